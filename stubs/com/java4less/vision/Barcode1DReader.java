package com.java4less.vision;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

/**
 * Stand-in for the java4less 1D barcode reader (commercial, not served), with the members the
 * program calls: it finds the Code 39 and Code 128 barcodes of an image with zxing.
 */
public class Barcode1DReader {

    public static final int CODE39 = 1;
    public static final int CODE128 = 2;

    private int symbologies = CODE39 | CODE128;

    public void setSymbologies(int symbologies) {
        this.symbologies = symbologies;
    }

    /** The barcodes of the image; none found gives an empty array. */
    public BarcodeData[] scan(RImage image) {
        List<BarcodeFormat> formats = new ArrayList<BarcodeFormat>();
        if ((symbologies & CODE39) != 0) {
            formats.add(BarcodeFormat.CODE_39);
        }
        if ((symbologies & CODE128) != 0) {
            formats.add(BarcodeFormat.CODE_128);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(image.getImage())));
        List<BarcodeData> found = new ArrayList<BarcodeData>();
        try {
            for (Result result : new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(bitmap, hints)) {
                found.add(new BarcodeData(result.getText()));
            }
        } catch (NotFoundException e) {
            // no barcode in the image
        }
        return found.toArray(new BarcodeData[0]);
    }

}
