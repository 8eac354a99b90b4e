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

    // === eStA import: the names of the import dialogs and of the 001 import task
    public static Messages getInstance() {
        return INSTANCE;
    }

    public String getString(String key) {
        return Texts.getInstance().get(key);
    }

    /** The text as HTML (lines kept), for a label that wraps. */
    public String getHtmlText(String key) {
        return "<html>" + Texts.getInstance().get(key).replace("\n", "<br>") + "</html>";
    }

    public String getLabelText(String key) {
        return Texts.getInstance().get(key);
    }

    public static void showMessage(String title, String message, String[] params) {
        MessageDialog.showMessage(title, message, params);
    }

}
