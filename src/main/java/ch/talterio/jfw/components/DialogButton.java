/*
 * Closes the enclosing BaseDialog from its own action listener: each click asks the dialog's onOk
 * or onCancel hook, chosen by the ok flag. Only when that hook answers true does it record OK or
 * CANCEL as the return value and close the window.
 */
package ch.talterio.jfw.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

import ch.talterio.jfw.swing.BaseDialog;

/**
 * An OK or cancel button of a dialog: asks its window (onOk, onCancel) and closes it with
 * OK or CANCEL when the window agrees.
 */
public class DialogButton extends ActionButton {

    private static final long serialVersionUID = 1L;

    public DialogButton(String keyOrText, final boolean ok) {
        super(keyOrText);
        addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // A button outside any BaseDialog, or not yet in a window, ignores the click.
                if (SwingUtilities.getWindowAncestor(DialogButton.this) instanceof BaseDialog) {
                    BaseDialog window = (BaseDialog) SwingUtilities.getWindowAncestor(DialogButton.this);
                    if (ok ? window.onOk() : window.onCancel()) {
                        // The return value is set before close, so it already holds the choice
                        // when the window closes.
                        window.setReturnValue(ok ? BaseDialog.OK : BaseDialog.CANCEL);
                        window.close();
                    }
                }
            }
        });
    }

}
