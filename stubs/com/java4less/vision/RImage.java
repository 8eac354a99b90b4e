package com.java4less.vision;

import java.awt.image.BufferedImage;

/**
 * Stand-in for the image of the java4less barcode reader (commercial, not served): holds the
 * image the readers scan.
 */
public class RImage {

    private final BufferedImage image;

    public RImage(BufferedImage image) {
        this.image = image;
    }

    public BufferedImage getImage() {
        return image;
    }

}
