/*
 * A tabbed pane for the entry dialog that adds nothing to TabbedPane.
 */
package ch.talterio.E;

import ch.talterio.jfw.components.TabbedPane;

/**
 * The tabs of the entry dialog (TabbedPane) under the obfuscated name of 007.
 */
public class M extends TabbedPane {

    private static final long serialVersionUID = 1L;

}
