/*
 * Dialog base that resolves an owner window and maps a modality number onto Dialog.ModalityType.
 * Titles are translated through TextKeys. The return value starts as CANCEL and changes only
 * through setReturnValue; onOk and onCancel only answer whether closing is allowed. Whoever
 * handles the buttons must therefore store OK before hiding the dialog.
 */
package ch.talterio.jfw.swing;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import ch.talterio.jfw.Destructible;
import ch.talterio.jfw.components.TextKeys;

/**
 * A dialog of the program over a window or a form: a title (a text key), a modality (its
 * number: 0 modeless, 2 application modal), and showDialog, which shows it and gives the value
 * it was closed with ({@link #OK} when onOk accepted the OK button, {@link #CANCEL} otherwise).
 * The dialog names of the parts (StandardDialog, ModalDialog) extend it.
 */
public class BaseDialog extends JDialog implements Destructible {

    private static final long serialVersionUID = 1L;

    public static final int OK = 1;
    public static final int CANCEL = 2;

    private int returnValue = CANCEL;

    public BaseDialog() {
        // Ordinal 2 is APPLICATION_MODAL, so the default dialog has no owner and blocks every
        // window of the application.
        this((Window) null, Dialog.ModalityType.APPLICATION_MODAL.ordinal());
    }

    /** A dialog over the window of the form. */
    public BaseDialog(Component parentForm, int modality) {
        // A window is its own owner, any other component uses its window ancestor, and null stays
        // null; a component not yet inside a window also gives null.
        this(parentForm instanceof Window ? (Window) parentForm
                : parentForm == null ? null : SwingUtilities.getWindowAncestor(parentForm), modality);
    }

    public BaseDialog(Window owner, int modality) {
        // The number indexes ModalityType.values(): 0 modeless, 1 document, 2 application, 3
        // toolkit modal; any other number throws ArrayIndexOutOfBoundsException.
        super(owner, Dialog.ModalityType.values()[modality]);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(TextKeys.text(title));
    }

    /** Shows the dialog next to its owner; a modal one returns when it is closed. */
    public int showDialog() {
        setLocationRelativeTo(getOwner());
        // For a modal dialog setVisible blocks until the dialog is hidden; a modeless one returns
        // at once with the value stored so far.
        setVisible(true);
        return returnValue;
    }

    public void setReturnValue(int returnValue) {
        this.returnValue = returnValue;
    }

    public int getReturnValue() {
        return returnValue;
    }

    /** The OK button was pressed: true closes the dialog with OK. */
    public boolean onOk() {
        return true;
    }

    /** The cancel button was pressed: true closes the dialog with CANCEL. */
    public boolean onCancel() {
        return true;
    }

    /** Lets go of the dialog and what it holds. */
    public void destruct() {
        dispose();
    }

    /** Shuts the dialog. */
    public void close() {
        setVisible(false);
        dispose();
    }

}
