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

}
