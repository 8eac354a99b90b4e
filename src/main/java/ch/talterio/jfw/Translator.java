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

}
