package ch.talterio.jfw;

/**
 * Texts under the names of the code-text helpers.
 */
public class Messages {

    private static final Messages INSTANCE = new Messages();

    public static Messages instance() {
        return INSTANCE;
    }

    public String getText(String key) {
        return Texts.getInstance().get(key);
    }

    // === Under the names of the 005 table rows
    public static Messages getInstance() {
        return INSTANCE;
    }

    public String getString(String key) {
        return getText(key);
    }

    public String getMessage(String key, Object[] params) {
        return Texts.getInstance().format(key, params);
    }

}
