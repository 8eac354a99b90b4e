package ch.talterio.jfw.gui;

/**
 * jfw.swing.StandardDialog (a dialog with OK and cancel, onOk) under the name of the 001 eStA
 * dialogs.
 */
public class OkCancelDialog extends ch.talterio.jfw.swing.StandardDialog {

    private static final long serialVersionUID = 1L;

}
