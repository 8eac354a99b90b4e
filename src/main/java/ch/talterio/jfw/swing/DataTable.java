/*
 * Search dialog table with no code beyond ui.DataTable and its serial version.
 */
package ch.talterio.jfw.swing;

/**
 * DataTable under the name of the search dialog's base.
 */
public class DataTable extends ch.talterio.jfw.ui.DataTable {

    private static final long serialVersionUID = 1L;

}
