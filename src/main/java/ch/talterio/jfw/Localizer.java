/*
 * A singleton whose methods only delegate to the Texts singleton: getText and getMessage both call
 * get, and formatText calls format with the parameters.
 */
package ch.talterio.jfw;

/**
 * Texts under the name of the 001 eStA progress dialog: hands on to Texts.
 */
public class Localizer {

    private static final Localizer INSTANCE = new Localizer();

    public static Localizer getInstance() {
        return INSTANCE;
    }

    public String getText(String key) {
        return Texts.getInstance().get(key);
    }

    public String getMessage(String key) {
        return Texts.getInstance().get(key);
    }

    public String formatText(String key, String[] params) {
        return Texts.getInstance().format(key, params);
    }

}
