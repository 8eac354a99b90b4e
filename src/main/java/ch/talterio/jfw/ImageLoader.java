/*
 * A singleton that adds nothing to Images; its getInstance returns an ImageLoader, not the Images
 * instance.
 */
package ch.talterio.jfw;

/**
 * Images under the name of the 004 row buttons.
 */
public class ImageLoader extends Images {

    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

}
