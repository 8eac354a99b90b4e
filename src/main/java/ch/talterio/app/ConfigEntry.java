/*
 * Holds one unchangeable delete rule of the upload store as three names: the table, the column
 * whose value marks a row, and the column naming that row's upload. The constructor checks
 * nothing, so null names are kept as given.
 */
package ch.talterio.app;

/**
 * A delete rule of the upload store: the rows of the table whose criteria column holds a value
 * belong to the upload named in their reference column.
 */
public class ConfigEntry {

    private final String tableName;
    private final String criteriaColumn;
    private final String referenceColumn;

    public ConfigEntry(String tableName, String criteriaColumn, String referenceColumn) {
        this.tableName = tableName;
        this.criteriaColumn = criteriaColumn;
        this.referenceColumn = referenceColumn;
    }

    public String getTableName() {
        return tableName;
    }

    public String getCriteriaColumn() {
        return criteriaColumn;
    }

    public String getReferenceColumn() {
        return referenceColumn;
    }

}
