package com.java4less.vision.pdf417;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.pdf417.PDF417ResultMetadata;
import com.java4less.vision.RImage;

/**
 * Stand-in for the java4less PDF417 reader (commercial, not served), with the members the program
 * calls: it reads every PDF417 symbol of an image with zxing, with the Macro PDF417 segment index
 * and count where the symbol has them.
 */
public class PDF417Reader {

    /** The symbols of the image; none found gives an empty array. */
    public PDF417Data[] read(RImage image) throws Exception {
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(image.getImage())));
        List<PDF417Data> found = new ArrayList<PDF417Data>();
        Result[] results;
        try {
            results = new com.google.zxing.pdf417.PDF417Reader().decodeMultiple(bitmap, hints);
        } catch (NotFoundException e) {
            results = new Result[0];
        }
        for (Result result : results) {
            // byte compaction gives one character a byte (ISO-8859-1)
            byte[] bytes = result.getText().getBytes(StandardCharsets.ISO_8859_1);
            int[] value = new int[bytes.length];
            for (int i = 0; i < bytes.length; i++) {
                value[i] = bytes[i] & 0xFF;
            }
            Object segment = null;
            Object count = null;
            Map<ResultMetadataType, Object> metadata = result.getResultMetadata();
            Object macro = metadata == null ? null : metadata.get(ResultMetadataType.PDF417_EXTRA_METADATA);
            if (macro instanceof PDF417ResultMetadata && ((PDF417ResultMetadata) macro).getSegmentCount() > 0) {
                segment = Integer.valueOf(((PDF417ResultMetadata) macro).getSegmentIndex());
                count = Integer.valueOf(((PDF417ResultMetadata) macro).getSegmentCount());
            }
            found.add(new PDF417Data(value, segment, count));
        }
        return found.toArray(new PDF417Data[0]);
    }

}
