/*
 * Dialog always created with modality 2, APPLICATION_MODAL, over the given owner window.
 */
package ch.talterio.jfw.swing;

import java.awt.Window;

/**
 * A modal dialog (BaseDialog) under the name of the eStA progress dialog.
 */
public class ModalDialog extends BaseDialog {

    private static final long serialVersionUID = 1L;

    public ModalDialog(Window owner) {
        super(owner, 2);
    }

}
