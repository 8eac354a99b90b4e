/*
 * Holds the configured table and column names of the liabilities in one array and hands each out
 * by its fixed position.
 */
package ch.talterio.common;

/**
 * The entry of the import configuration that names the table and the columns the liabilities of
 * an eStA are written to.
 */
public class LiabilitiesMapping extends ConfigEntry {

    private final String[] names;

    /**
     * @param names table, name, number, tax value, revenue, flag, statement number and statement
     *            id column, in this order
     */
    public LiabilitiesMapping(String... names) {
        // The array is stored without a length check: a getter whose index lies past the names
        // passed throws ArrayIndexOutOfBoundsException, e.g. getStatementIdColumn when only seven
        // names were given.
        this.names = names;
    }

    public String getTableName() {
        return names[0];
    }

    public String getNameColumn() {
        return names[1];
    }

    public String getNumberColumn() {
        return names[2];
    }

    public String getTaxValueColumn() {
        return names[3];
    }

    public String getRevenueColumn() {
        return names[4];
    }

    public String getFlagColumn() {
        return names[5];
    }

    public String getStatementNumberColumn() {
        return names[6];
    }

    public String getStatementIdColumn() {
        return names[7];
    }

}
