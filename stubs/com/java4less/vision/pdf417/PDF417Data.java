package com.java4less.vision.pdf417;

/**
 * Stand-in for a PDF417 symbol found by the java4less reader (commercial, not served): its bytes
 * and its Macro PDF417 fields (segment index and segment count).
 */
public class PDF417Data {

    public static final int MACROPDF_SEGMENT = 0;
    public static final int MACROPDF_SEGMENT_COUNT = 1;

    private final int[] value;
    private final Object[] macroFields;

    public PDF417Data(int[] value, Object segment, Object segmentCount) {
        this.value = value;
        this.macroFields = new Object[] {segment, segmentCount};
    }

    /** The field of the Macro PDF417 control block; null when the symbol has none. */
    public Object getMacroPDFField(int field) {
        return macroFields[field];
    }

    /** The data, one byte (0..255) an element. */
    public int[] getValue() {
        return value;
    }

}
