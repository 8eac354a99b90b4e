package com.java4less.vision;

/**
 * Stand-in for a barcode found by the java4less 1D reader (commercial, not served): its text.
 */
public class BarcodeData {

    private final String value;

    public BarcodeData(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
