package ch.talterio.jfw.gui;

import java.awt.Window;

/**
 * jfw.swing.ModalDialog under the name of the 001 eStA progress dialog.
 */
public class BaseDialog extends ch.talterio.jfw.swing.ModalDialog {

    private static final long serialVersionUID = 1L;

    public BaseDialog(Window owner) {
        super(owner);
    }

}
