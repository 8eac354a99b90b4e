package ch.talterio.jfw.gui;

/**
 * jfw.swing.FileChooser under the name of the 001 eStA dialogs.
 */
public class FileChooser extends ch.talterio.jfw.swing.FileChooser {

    private static final long serialVersionUID = 1L;

}
