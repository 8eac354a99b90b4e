/*
 * Gives one shared instance whose getResource passes the name to ResourceLocator, so the images
 * folder is searched first and then the top of the class path.
 */
package ch.talterio.jfw;

import java.net.URL;

/**
 * ResourceLocator under the name of the tax-value form.
 */
public class ResourceProvider {

    private static final ResourceProvider INSTANCE = new ResourceProvider();

    public static ResourceProvider getInstance() {
        return INSTANCE;
    }

    public URL getResource(String name) {
        return ResourceLocator.getInstance().getResource(name);
    }

}
