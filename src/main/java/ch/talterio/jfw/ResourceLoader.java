/*
 * Gives one shared instance whose getResource passes the name to the getImage it inherits from
 * Images and returns that URL.
 */
package ch.talterio.jfw;

/**
 * Images under the name of the 003 security page.
 */
public class ResourceLoader extends Images {

    private static final ResourceLoader INSTANCE = new ResourceLoader();

    public static ResourceLoader getInstance() {
        return INSTANCE;
    }

    // === the 002 tax-value panel
    public java.net.URL getResource(String name) {
        return getImage(name);
    }

}
