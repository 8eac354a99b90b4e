/*
 * Answers TableRow calls by reading and writing the fields of a tax-model DataTable, mapping each
 * view column to a field key by its index in the keys array. Column behaviour comes from a map of
 * ColumnRule per key. Subclasses fill it in the constructor hooks and can adjust it per row in the
 * row hooks, which isCellEditable calls before it decides. Values are converted between the
 * model's form and the table's: yes/no is stored as 1 or 0 and shown as Boolean, and Calendar
 * values are shown as Date. setDataTable or setTable must be called before any cell is accessed.
 */
package ch.talterio.tax.table;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import ch.talterio.jastine.elements.Element;
import ch.talterio.jastine.model.DataTable;
import ch.talterio.jastine.model.RowValidation;
import ch.talterio.securities.ui.HelpTopic;

/**
 * The rules of the rows of a table of the entry dialog, over a table of the tax model (a sub-table
 * of the position: WE0_TblErtraege, WM0_TblVeraenderungen). The constructor takes the column keys
 * in the order of the columns; a subclass fetches its table and sets the rules of its columns
 * (ColumnRule: editable, amount format, code table, year of a date).
 * <p>
 * Two sets of names stand for the same hooks and cell access; both are called: the rules at the
 * start ({@link #initDefaults()}, {@link #defineColumnRules()}), the rules of a row before its cells
 * are asked for ({@link #onRowChanged(int)}, {@link #updateColumnRules(int)}), the value of a cell
 * ({@link #getCellValue}, {@link #getValue}). A column without a rule is editable.
 */
public abstract class TableRowSource implements TableRow {

    private final String[] keys;
    /**
     * One rule per key; setting a key again replaces its rule, and a key without a rule gets
     * ColumnRule.DEFAULT.
     */
    private final Map<String, ColumnRule> rules = new HashMap<String, ColumnRule>();
    private DataTable table;
    /**
     * The row of the last getCell call, which getCellText reads back.
     */
    private int lastRow;

    public TableRowSource(String[] keys) {
        this.keys = keys;
        // Called from the constructor, so subclass fields are not yet initialized when the hooks
        // run; initDefaults runs first, then defineColumnRules.
        initDefaults();
        defineColumnRules();
    }

    // ==============================================================
    // === Table
    // ==============================================================
    public DataTable getDataTable() {
        return table;
    }

    public void setDataTable(DataTable table) {
        this.table = table;
    }

    public DataTable getTable() {
        return table;
    }

    /** The table as an element of the tax model. */
    public void setTable(ch.talterio.jastine.model.Element table) {
        setDataTable((DataTable) table);
    }

    // ==============================================================
    // === Hooks
    // ==============================================================
    /** Sets the rules of the columns at the start. */
    protected void initDefaults() {
    }

    /** Sets the rules of the columns at the start. */
    protected void defineColumnRules() {
    }

    /** Sets the rules of the columns for the values of the row. */
    protected void onRowChanged(int row) {
    }

    /** Sets the rules of the columns for the values of the row. */
    protected void updateColumnRules(int row) {
    }

    /** The first incomplete cell of the row; null when the row is complete. */
    public HelpTopic.ValidationError validateRow(int row) {
        return null;
    }

    /** Whether no field of the row holds a value. */
    public boolean isRowBlank(int row) {
        return table.getRowAt(row).isEmpty();
    }

    /** Whether the cells of the row may be edited at all. */
    public boolean isRowEditable(int row, int column) {
        return true;
    }

    // ==============================================================
    // === Columns
    // ==============================================================
    public void setColumnRule(String key, ColumnRule rule) {
        rules.put(key, rule);
    }

    public ColumnRule getColumnRule(String key) {
        ColumnRule rule = rules.get(key);
        return rule != null ? rule : ColumnRule.DEFAULT;
    }

    /** The index of the column of the key; -1 when the key is no column. */
    public int getColumnIndex(String key) {
        for (int i = 0; i < keys.length; i++) {
            // A linear search in which the first matching column wins when a key repeats.
            if (keys[i].equals(key)) {
                return i;
            }
        }
        return -1;
    }

    public String getColumnKey(int column) {
        return keys[column];
    }

    // ==============================================================
    // === Cells
    // ==============================================================
    /** The field of the row under the key; a key the row lacks gets a plain field. */
    protected Element getCell(int row, String key) {
        // Every cell read passes through here, so any cell access moves the row that getCellText
        // will use.
        lastRow = row;
        return table.getRowAt(row).getChildElement(key);
    }

    /** The value of the cell: Double for numbers and yes/no, String, Calendar for dates; null when empty. */
    public Object getValue(int row, String key) {
        Element cell = getCell(row, key);
        return cell == null ? null : cell.getObjectValue();
    }

    public Object getCellValue(int row, String key) {
        return getValue(row, key);
    }

    /** Whether the cell holds a value (a text other than empty). */
    public boolean hasValue(int row, String key) {
        Object value = getValue(row, key);
        return value != null && !"".equals(value);
    }

    /** A cell is valid when it holds a value, or is no column of the table, or is not editable; every cell of a blank row (no entry) is. */
    public boolean isCellValid(int row, String key) {
        int column = getColumnIndex(key);
        // The checks run cheapest first. For example, a filled-in row with an editable empty cell
        // is invalid, while the same cell in a blank row, or in a read-only column, is valid.
        return column < 0 || isRowBlank(row) || !isCellEditable(row, column) || hasValue(row, key);
    }

    /** The rules of the row apply; editable when the row, the column's rule and the field allow it. */
    public boolean isCellEditable(int row, int column) {
        // The row hooks run first so that the column rules reflect this row's values before they
        // are read.
        onRowChanged(row);
        updateColumnRules(row);
        Element cell = getCell(row, keys[column]);
        // All three must allow editing: the row, the column rule and the field, whose read-only
        // flag is consulted only when a field exists.
        return isRowEditable(row, column) && getColumnRule(keys[column]).isEditable()
                && (cell == null || !cell.isReadOnly());
    }

    public boolean isColumnDefaultEditable(int row, int column) {
        return getColumnRule(keys[column]).isEditable();
    }

    /** By the type of the key: N number (Double), B yes/no (Boolean), Dt date (Date), others text. */
    public Class getColumnClass(int row, int column) {
        // The first four characters of the key are skipped, so keys must be at least four
        // characters long or substring throws.
        String type = keys[column].substring(4);
        // Example: a fifth character N gives Double, B gives Boolean and Dt gives Date, while a D
        // followed by anything other than t gives String.
        return type.startsWith("N") ? Double.class : type.startsWith("B") ? Boolean.class
                : type.startsWith("Dt") ? Date.class : String.class;
    }

    public Format getColumnFormat(int row, int column) {
        return getColumnRule(keys[column]).getFormat();
    }

    public String getLookupKey(int row, int column) {
        return getColumnRule(keys[column]).getLookupKey();
    }

    public String getColumnDescription(int column) {
        return keys[column];
    }

    /** The rows have no widths of their own: the table definition gives them. */
    public int getColumnWidth(int column) {
        // Zero means the row has no width of its own; ChangesTable takes the widths from the
        // column definition instead.
        return 0;
    }

    public Object getColumnDefault(int column) {
        return null;
    }

    /** The text of the cell in the row last asked for. */
    public String getCellText(int column) {
        // Reads lastRow, so the result belongs to the row of the preceding cell access, not to any
        // row passed in here.
        Element cell = getCell(lastRow, keys[column]);
        return cell == null ? "" : cell.getText();
    }

    public RowValidation getRowValidation(final int row) {
        // The check runs when validate is called, not now, so it sees the row's values at that
        // time; a null error becomes a null message.
        return new RowValidation() {
            public String validate() {
                HelpTopic.ValidationError error = validateRow(row);
                return error == null ? null : error.getMessage();
            }
        };
    }

    /** The value of the cell as the table shows it: a date as Date, yes/no (1 or 0) as Boolean. */
    public Object getValueAt(int row, int column) {
        Object value = getValue(row, keys[column]);
        // Only exactly 1 shows as true; any other number, 0.5 included, shows as false.
        if (value instanceof Number && getColumnClass(row, column) == Boolean.class) {
            return Boolean.valueOf(((Number) value).doubleValue() == 1);
        }
        // Calendar values become Date for the editor; all other values pass through unchanged.
        return value instanceof Calendar ? ((Calendar) value).getTime() : value;
    }

    /**
     * Stores the value the user entered: yes/no as 1 or 0; a date outside the year of its column's
     * rule is not taken.
     */
    public void setValueAt(int row, int column, Object value) {
        if (value instanceof Boolean) {
            // Booleans are stored as a Double of 1 or 0, the form that getValueAt reads back.
            value = Double.valueOf(((Boolean) value).booleanValue() ? 1 : 0);
        }
        int year = getColumnRule(keys[column]).getYear();
        // When the rule sets a year, a date in any other year is dropped without notice and the
        // cell keeps its old value; a year of 0, or a value that is not a Date, skips the check.
        if (year != 0 && value instanceof Date
                && new ch.talterio.jfw.types.date.CalendarDate((Date) value).getYear() != year) {
            return;
        }
        getCell(row, keys[column]).setValue(value);
    }

    /**
     * The rule of a column: editable or not, amounts formatted as tax values, the code table of a
     * combo box, or the year its dates must lie in.
     */
    public static class ColumnRule {

        /**
         * The rule for keys that have none: editable, no amount format, no code table and any
         * year.
         */
        static final ColumnRule DEFAULT = new ColumnRule(true, false);

        private final boolean editable;
        private final boolean amount;
        private final String lookupKey;
        private final int year;

        public ColumnRule(boolean editable, boolean amount) {
            this.editable = editable;
            this.amount = amount;
            this.lookupKey = null;
            this.year = 0;
        }

        /** An editable column whose codes come from the code table. */
        public ColumnRule(String lookupKey) {
            this.editable = true;
            this.amount = false;
            this.lookupKey = lookupKey;
            this.year = 0;
        }

        /** An editable date column whose dates lie in the year. */
        public ColumnRule(int year) {
            this.editable = true;
            this.amount = false;
            this.lookupKey = null;
            this.year = year;
        }

        public boolean isEditable() {
            return editable;
        }

        /** Amounts as tax values (two decimals); null for the column's own format. */
        public Format getFormat() {
            // A new format is made on each call; for example, 1234.5 formats as 1,234.50 with
            // English symbols, the symbols following the default locale.
            return amount ? new DecimalFormat("#,##0.00") : null;
        }

        public String getLookupKey() {
            return lookupKey;
        }

        /** The year the dates of the column lie in; 0 for any. */
        public int getYear() {
            return year;
        }

    }

}
