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

    public static void showError(String title, String message) {
        show(title, message, JOptionPane.ERROR_MESSAGE);
    }

    public static void showMessage(String title, String message) {
        show(title, message, JOptionPane.INFORMATION_MESSAGE);
    }

    private static void show(String title, String message, int type) {
        JOptionPane.showMessageDialog(parent(), TextKeys.text(message), TextKeys.text(title), type);
    }

    private static Component parent() {
        return KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
    }

}
