/*
 * Pairs a JTable with the ValidationError found in it, so that a caller can both show the error's
 * message and put the table's selection on the faulty cell. PositionDialog takes the first such
 * topic from its pages, calls select and then shows getMessage in a warning.
 */
package ch.talterio.securities.ui;

import javax.swing.JTable;

/**
 * The place of an error in a table of the entry dialog: the table and the cell a row check found
 * incomplete, with its message. select() selects the cell so that the user sees it.
 */
public class HelpTopic {

    private final JTable table;
    private final ValidationError error;

    public HelpTopic(JTable table, ValidationError error) {
        this.table = table;
        this.error = error;
    }

    public JTable getTable() {
        return table;
    }

    public ValidationError getError() {
        return error;
    }

    public String getMessage() {
        return error.getMessage();
    }

    /** Selects the cell of the error and scrolls it into view. */
    public void select() {
        // A column of -1 becomes 0, so row 2 with column -1 selects cell (2, 0). With toggle and
        // extend both false, the selection is replaced by that one cell.
        table.changeSelection(error.getRow(), Math.max(error.getColumn(), 0), false, false);
    }

    /**
     * The error a row check of a table reports: its message, the row (from 0) and the column (-1
     * when the key is no column of the table).
     */
    public static class ValidationError {

        private final String message;
        private final int row;
        private final int column;

        public ValidationError(String message, int row, int column) {
            this.message = message;
            this.row = row;
            this.column = column;
        }

        public String getMessage() {
            return message;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

    }

}
