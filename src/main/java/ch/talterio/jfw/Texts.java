/*
 * Loads the resource bundle once, on the first getInstance, and answers text lookups and
 * formatting from it; the lookup with a locale loads a bundle on each call instead. A missing key
 * never fails: get turns MissingResourceException into the key itself, and format works on that
 * result.
 */
package ch.talterio.jfw;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The texts of the program (labels, tool tips, messages) from the resource bundle "texts", in
 * German. A key without a text gives the key itself. Parameters are filled in as {0}, {1}, ...
 * The other text names of the parts (TextProvider, Translator, Messages, ...) hand on to it.
 */
public class Texts {

    private static Texts instance;

    private final ResourceBundle bundle;

    protected Texts() {
        // getBundle uses the default locale and throws MissingResourceException when no bundle is
        // found, so the first getInstance fails in that case.
        bundle = ResourceBundle.getBundle("texts");
    }

    public static synchronized Texts getInstance() {
        if (instance == null) {
            instance = new Texts();
        }
        return instance;
    }

    public String get(String key) {
        try {
            return bundle.getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }

    public String format(String key, Object[] params) {
        // Single quotes are doubled so that MessageFormat prints them as they stand: "l'an {0}"
        // with 5 gives "l'an 5". Without the doubling, the quote would vanish and {0} would stay
        // unfilled.
        return MessageFormat.format(get(key).replace("'", "''"), params);
    }

    // === widgets: the text of a key in another language
    /** The text of the key in the language of the locale (texts_fr, ...); the key when none. */
    public String get(String key, java.util.Locale locale) {
        try {
            return ResourceBundle.getBundle("texts", locale).getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }

    // === the 002 security panel, the 010 edit and income pages: the names they read texts by
    public static Texts instance() {
        return getInstance();
    }

    public String getText(String key) {
        return get(key);
    }

    public String formatText(String key, String[] params) {
        return format(key, params);
    }

    public String text(String key) {
        return get(key);
    }

    public String getLocalizedText(String key, java.util.Locale locale) {
        return get(key, locale);
    }

}
