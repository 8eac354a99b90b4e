/*
 * Looks a name up on the class path using absolute paths, so the result doesn't depend on this
 * class's package.
 */
package ch.talterio.jfw;

import java.net.URL;

/**
 * Finds the program's images and other files on the class path: first in the folder "images",
 * then at the top. The loader names of the parts (Images, ResourceProvider) hand on to it.
 */
public class ResourceLocator {

    private static final ResourceLocator INSTANCE = new ResourceLocator();

    public static ResourceLocator getInstance() {
        return INSTANCE;
    }

    /** The address of the file; null when there is none. */
    public URL getResource(String name) {
        URL url = ResourceLocator.class.getResource("/images/" + name);
        // Example: 'logo.png' is tried as /images/logo.png and then as /logo.png, and the first
        // one found wins.
        return url != null ? url : ResourceLocator.class.getResource("/" + name);
    }

}
