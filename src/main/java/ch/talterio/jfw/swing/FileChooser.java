/*
 * The program's file chooser, a plain JFileChooser that opens on the user's default directory.
 */
package ch.talterio.jfw.swing;

import javax.swing.JFileChooser;

/**
 * The file chooser of the program (JFileChooser).
 */
public class FileChooser extends JFileChooser {

    private static final long serialVersionUID = 1L;

    public FileChooser() {
        super();
    }

}
