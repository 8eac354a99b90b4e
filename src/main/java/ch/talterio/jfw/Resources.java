package ch.talterio.jfw;

/**
 * Texts under the names of the resource bundle of the dialog and its tables: hands on to Texts.
 */
public class Resources {

    private static final Resources INSTANCE = new Resources();

    public static Resources getInstance() {
        return INSTANCE;
    }

    public String getString(String key) {
        return Texts.getInstance().get(key);
    }

    public String getLocalizedString(String key) {
        return getString(key);
    }

    public String getMessage(String key, Object[] params) {
        return Texts.getInstance().format(key, params);
    }

    public String format(String key, Object[] params) {
        return getMessage(key, params);
    }

}
