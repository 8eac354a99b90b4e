/*
 * A dialog type that adds nothing to BaseDialog; its only constructor calls BaseDialog's
 * no-argument constructor.
 */
package ch.talterio.jfw.swing;

/**
 * A modal dialog with OK and cancel buttons (BaseDialog) under the name of the eStA file dialog.
 */
public class StandardDialog extends BaseDialog {

    private static final long serialVersionUID = 1L;

    public StandardDialog() {
        super();
    }

}
