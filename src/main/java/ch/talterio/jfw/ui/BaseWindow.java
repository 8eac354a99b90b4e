package ch.talterio.jfw.ui;

import java.awt.Frame;
import java.awt.Window;

import javax.swing.JDialog;

import ch.talterio.jfw.components.TextKeys;

/**
 * A window of the program over its main window: a dialog with a title (a text key) that
 * close() shuts. The dialog names of the parts extend it.
 */
public class BaseWindow extends JDialog {

    private static final long serialVersionUID = 1L;

    public BaseWindow() {
        this((Window) null, null, true);
    }

    public BaseWindow(Window owner, String title, boolean modal) {
        super(owner, TextKeys.text(title), modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    public BaseWindow(Frame owner, String title, boolean modal) {
        this((Window) owner, title, modal);
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(TextKeys.text(title));
    }

    /** Shuts the window. */
    public void close() {
        setVisible(false);
        dispose();
    }

}
