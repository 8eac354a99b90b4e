package ch.talterio.jfw;

import java.awt.Component;
import java.awt.KeyboardFocusManager;

import javax.swing.JOptionPane;

/**
 * The message boxes of the program: title and message are text keys, the message with its
 * parameters ({0}, {1}, ...); the box shows over the active window.
 */
public class MessageBox {

    public static void show(String title, String message, Object[] params) {
        JOptionPane.showMessageDialog(parent(), Texts.getInstance().format(message, params),
                Texts.getInstance().get(title), JOptionPane.INFORMATION_MESSAGE);
    }

    static Component parent() {
        return KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
    }

}
