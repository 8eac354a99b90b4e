package ch.talterio.jfw;

/**
 * Images under the name of the 003 security page.
 */
public class ResourceLoader extends Images {

    private static final ResourceLoader INSTANCE = new ResourceLoader();

    public static ResourceLoader getInstance() {
        return INSTANCE;
    }

}
