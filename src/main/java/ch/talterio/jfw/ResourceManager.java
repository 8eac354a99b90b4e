/*
 * Gives one shared instance whose methods hand on to Texts; formatText and formatMessage are the
 * same call, filling in the parameters through Texts.format.
 */
package ch.talterio.jfw;

/**
 * Texts under the names of the DA-1 tax-value form.
 */
public class ResourceManager {

    private static final ResourceManager INSTANCE = new ResourceManager();

    public static ResourceManager getInstance() {
        return INSTANCE;
    }

    public String getText(String key) {
        return Texts.getInstance().get(key);
    }

    public String formatText(String key, Object[] params) {
        return Texts.getInstance().format(key, params);
    }

    public String formatMessage(String key, Object[] params) {
        return Texts.getInstance().format(key, params);
    }

}
