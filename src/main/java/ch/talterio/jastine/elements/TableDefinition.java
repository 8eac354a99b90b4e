/*
 * A concrete table that builds plain Row objects with no elements of their own, keyed and attached
 * to this table. It accepts every row for any filtered-sum code, so both sumColumn forms give the
 * same total.
 */
package ch.talterio.jastine.elements;

/**
 * The definition of a table: its key, the database table it is kept in, its options, the rows it
 * creates and the rows a filtered sum takes. Without a row class its rows are plain rows.
 */
public class TableDefinition extends TableElement {

    private String tableName;
    private int options;

    public TableDefinition() {
    }

    public TableDefinition(String key) {
        setKey(key);
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public int getOptions() {
        return options;
    }

    public void setOptions(int options) {
        this.options = options;
    }

    @Override
    public Row createRow(String key) {
        Row row = new Row();
        row.setKey(key);
        // attachTo only sets the parent; addRow and insertRow attach the row again and put it in
        // the list.
        row.attachTo(this);
        row.createElements();
        return row;
    }

    @Override
    public boolean acceptsRow(Row row, int code) {
        // Accepting every row makes sumColumn(column, code) equal sumColumn(column).
        return true;
    }

}
