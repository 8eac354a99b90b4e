/*
 * Adds short names to TitleBar: Þ sets the title and ἕ returns the panel that getIconPanel gives.
 * Both hand on to the inherited methods.
 */
package ch.talterio.jfw.P;

import javax.swing.JPanel;

import ch.talterio.jfw.components.TitleBar;

/**
 * The title bar of a dialog (TitleBar) under the obfuscated name of 007: Þ sets its title, ἕ is
 * the panel of its icon.
 */
public class b extends TitleBar {

    private static final long serialVersionUID = 1L;

    /** setTitle */
    public void Þ(String title) {
        setTitle(title);
    }

    /** getIconPanel */
    public JPanel ἕ() {
        return getIconPanel();
    }

}
