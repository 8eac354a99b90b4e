/*
 * A singleton whose getImage asks the ResourceLocator singleton for the named file and returns its
 * answer unchanged.
 */
package ch.talterio.jfw;

import java.net.URL;

/**
 * The images of the buttons and forms, found by ResourceLocator.
 */
public class Images {

    private static final Images INSTANCE = new Images();

    public static Images getInstance() {
        return INSTANCE;
    }

    /** The address of the image file (for new ImageIcon(...)). */
    public URL getImage(String name) {
        return ResourceLocator.getInstance().getResource(name);
    }

}
