/*
 * Gives one shared instance for texts and files: text lookups and formatting go to Texts, and file
 * lookups go to ResourceLocator.
 */
package ch.talterio.jfw;

import java.util.Locale;

/**
 * Texts under the names of the position dialog and the row rules.
 */
public class Resources {

    private static final Resources INSTANCE = new Resources();

    public static Resources getInstance() {
        return INSTANCE;
    }

    public String getString(String key) {
        return Texts.getInstance().get(key);
    }

    /** The text of the key in the language of the locale. */
    public String getLocalizedString(String key, Locale locale) {
        // Loads the bundle for the given locale, falling back as ResourceBundle does; a missing
        // key comes back as the key.
        return Texts.getInstance().get(key, locale);
    }

    public String getLocalizedString(String key) {
        // Without a locale, it uses the bundle that Texts loaded for the default locale, not any
        // locale given in an earlier call.
        return getString(key);
    }

    public String format(String key, Object[] params) {
        return Texts.getInstance().format(key, params);
    }

    public String getMessage(String key, Object[] params) {
        return Texts.getInstance().format(key, params);
    }

    /** The address of an image or other file (see ResourceLocator). */
    public java.net.URL getResource(String name) {
        return ResourceLocator.getInstance().getResource(name);
    }

}
