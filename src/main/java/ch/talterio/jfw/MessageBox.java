/*
 * Every box goes through JOptionPane, with the active window as parent and the texts passed
 * through TextKeys.text. The wait window is the one shared state: showWait replaces any open one
 * and hideWait closes it, both locked on the class.
 */
package ch.talterio.jfw;

import java.awt.Component;
import java.awt.KeyboardFocusManager;

import javax.swing.JOptionPane;

import ch.talterio.jfw.components.TextKeys;

/**
 * The message boxes of the program: title and message are text keys or texts; the box shows
 * over the active window.
 */
public class MessageBox {

    private static javax.swing.JDialog waitDialog;

    public static void showError(String title, String message) {
        show(title, message, JOptionPane.ERROR_MESSAGE);
    }

    public static void showMessage(String title, String message) {
        show(title, message, JOptionPane.INFORMATION_MESSAGE);
    }

    /** An information with the message's parameters filled in ({0}, {1}, ...). */
    public static void show(String title, String message, Object[] params) {
        // The message is formatted by Texts first, and the result still passes through
        // TextKeys.text in show.
        show(title, Texts.getInstance().format(message, params), JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * A question with the given answers (texts); gives the index of the chosen answer, -1 when
     * the box was closed. messageType and optionType as in JOptionPane.
     */
    public static int showOptions(String title, String message, int messageType, int optionType,
            Object[] options, Object initial) {
        // This method takes messageType before optionType, while JOptionPane wants them the other
        // way round, hence the swap.
        return JOptionPane.showOptionDialog(parent(), TextKeys.text(message), TextKeys.text(title),
                optionType, messageType, null, options, initial);
    }

    /** Shows a small window with the message (a text key) while the program works. */
    public static synchronized void showWait(String message) {
        // Closes any wait window still open, so repeated calls leave only the newest one.
        hideWait();
        JOptionPane pane = new JOptionPane(TextKeys.text(message), JOptionPane.INFORMATION_MESSAGE,
                JOptionPane.DEFAULT_OPTION, null, new Object[0]);
        waitDialog = pane.createDialog(parent(), "");
        // Non-modal, so setVisible returns at once and the caller goes on working while the window
        // shows.
        waitDialog.setModal(false);
        // The user cannot close it; only hideWait takes it away.
        waitDialog.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        waitDialog.setVisible(true);
    }

    /** Takes the wait window away. */
    public static synchronized void hideWait() {
        if (waitDialog != null) {
            waitDialog.dispose();
            waitDialog = null;
        }
    }

    private static void show(String title, String message, int type) {
        JOptionPane.showMessageDialog(parent(), TextKeys.text(message), TextKeys.text(title), type);
    }

    private static Component parent() {
        // Null when no window of this program is active; JOptionPane then uses its default frame.
        return KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
    }

}
