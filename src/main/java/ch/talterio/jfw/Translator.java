/*
 * Gives one shared instance whose methods hand on to Texts. getText and translate with a key look
 * the key up; getFormattedText, format, formatText, formatMessage and translate with parameters
 * fill them in through Texts.format.
 */
package ch.talterio.jfw;

/**
 * Texts under the translator's names.
 */
public class Translator {

    private static final Translator INSTANCE = new Translator();

    public static Translator getInstance() {
        return INSTANCE;
    }

    public String getText(String key) {
        return Texts.getInstance().get(key);
    }

    public String getFormattedText(String key, String[] params) {
        return Texts.getInstance().format(key, params);
    }

    // === widgets: the names of the info panels
    public String translate(String key) {
        return Texts.getInstance().get(key);
    }

    public String format(String key, Object[] params) {
        return Texts.getInstance().format(key, params);
    }

    // === the 002 tax-value panel
    public String formatText(String key, String[] params) {
        return Texts.getInstance().format(key, params);
    }

    public String formatMessage(String key, Object[] params) {
        return Texts.getInstance().format(key, params);
    }

    // === The 003 tax-value controller
    public String translate(String key, String[] params) {
        // Unlike translate with only a key, this overload fills in parameters; the two differ only
        // in the added array.
        return Texts.getInstance().format(key, params);
    }

}
