/*
 * Shows messages and yes/no questions through the MessageBox dialogs, with the button texts and
 * error texts taken from Texts.
 */
package ch.talterio.jfw;

import javax.swing.JOptionPane;

/**
 * MessageBox under the name of the position dialog's pages.
 */
public class MessageDialog extends MessageBox {

    // === eStA import: a message with parameters, a yes/no question
    /** A message with its parameters filled in; title "ERROR" shows it as an error. */
    public static void showMessage(String title, String message, String[] params) {
        // A null title takes the else branch. Only the error branch fills in the parameters here;
        // the other branch hands message and parameters on as they are.
        if ("ERROR".equals(title)) {
            showError(title, Texts.getInstance().format(message, params));
        } else {
            show(title, message, params);
        }
    }

    /**
     * A question with the buttons of the kind (3: yes and no); the index of the answer (0 yes), -1
     * when the box was closed.
     *
     * @param defaultButton the index of the answer the question starts on
     */
    public static int show(String title, String message, int buttons, int defaultButton) {
        // Kind 3 gives Yes and No, and any other kind gives OK alone. defaultButton indexes this
        // array, so kind 3 takes 0 or 1 (1 starts on No) and any other kind takes only 0.
        Object[] options = buttons == 3 ? new Object[] {Texts.getInstance().get("_buttonYes"), Texts.getInstance().get("_buttonNo")}
                : new Object[] {Texts.getInstance().get("_buttonOk")};
        return showOptions(title, message, JOptionPane.QUESTION_MESSAGE, JOptionPane.DEFAULT_OPTION, options, options[defaultButton]);
    }

}
