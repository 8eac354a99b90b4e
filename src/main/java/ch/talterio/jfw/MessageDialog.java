package ch.talterio.jfw;

import javax.swing.JOptionPane;

/**
 * MessageBox under the name of the eStA import: a message with parameters, and a question.
 */
public class MessageDialog extends MessageBox {

    /** A message; title "ERROR" shows it as an error. */
    public static void showMessage(String title, String message, String[] params) {
        JOptionPane.showMessageDialog(parent(), Texts.getInstance().format(message, params), Texts.getInstance().get(title),
                "ERROR".equals(title) ? JOptionPane.ERROR_MESSAGE : JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * A question with the buttons of the kind (3: yes and no); the index of the button chosen
     * (0 yes), -1 for none.
     *
     * @param defaultButton the index of the button the question starts on
     */
    public static int show(String title, String message, int buttons, int defaultButton) {
        Object[] options = buttons == 3 ? new Object[] {Texts.getInstance().get("_buttonYes"), Texts.getInstance().get("_buttonNo")}
                : new Object[] {Texts.getInstance().get("_buttonOk")};
        return JOptionPane.showOptionDialog(parent(), Texts.getInstance().get(message), Texts.getInstance().get(title),
                JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[defaultButton]);
    }

}
