/*
 * Routes the text lookups and message boxes of several callers to Texts, MessageDialog and
 * MessageBox through one shared instance. Its methods keep no state of their own, so the many
 * names for one lookup all give the same result.
 */
package ch.talterio.jfw;

/**
 * Texts under the names of the code-text helpers.
 */
public class Messages {

    /**
     * Made once when the class loads; instance() and getInstance() both return it.
     */
    private static final Messages INSTANCE = new Messages();

    public static Messages instance() {
        return INSTANCE;
    }

    public String getText(String key) {
        return Texts.getInstance().get(key);
    }

    // === widgets: the names of the position dialog
    public static Messages getInstance() {
        return INSTANCE;
    }

    public String getString(String key) {
        return Texts.getInstance().get(key);
    }

    public String translate(String key) {
        return Texts.getInstance().get(key);
    }

    public String format(String key, Object[] params) {
        return Texts.getInstance().format(key, params);
    }

    public String formatMessage(String key, Object[] params) {
        return Texts.getInstance().format(key, params);
    }

    public String getMessage(String key, Object[] params) {
        return Texts.getInstance().format(key, params);
    }

    /** The text as HTML, for labels that wrap it. */
    public String getHtmlText(String key) {
        // Swing labels render text that starts with <html> as HTML, which lets a long text wrap
        // over several lines.
        return "<html>" + Texts.getInstance().get(key) + "</html>";
    }

    public String getLabelText(String key) {
        return Texts.getInstance().get(key);
    }

    // === eStA import: the message of the 001 import task
    public static void showMessage(String title, String message, String[] params) {
        MessageDialog.showMessage(title, message, params);
    }

    // === The 003 form controller, the 010 edit and income pages: Messages as their message box
    public static void show(String title, String message) {
        // Goes straight to MessageBox, while showMessage goes through MessageDialog, which picks
        // the error box for the title ERROR.
        MessageBox.showMessage(title, message);
    }

    public static void showError(String title, String message) {
        MessageDialog.showError(title, message);
    }

}
