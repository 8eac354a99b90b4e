/*
 * Defines the liability table's definition name, database table name and entity id, and exposes
 * the column keys as constants so other code refers to the columns by name instead of by literal
 * strings.
 */
package ch.talterio.wvtaxmodel.fields;

import ch.talterio.jastine.elements.TableDefinition;

/**
 * The table of the liabilities (Schuldenverzeichnis) an eStA fills: one row a liability account,
 * with its creditor, account number, debt (tax value), interest (revenue) and the eStA it comes
 * from. Its rows are plain rows; their fields are the columns below.
 */
public class SchuldenTable extends TableDefinition {

    public static final String ENTITY = "SV0_Schulden";
    public static final String NAME = "SV0_CGlaeubiger";
    public static final String NUMBER = "SV0_CKontoNr";
    public static final String TAX_VALUE = "SV0_NSchuld";
    public static final String REVENUE = "SV0_NSchuldzinsen";
    public static final String FLAG = "SV0_BESteuerAuszug";
    public static final String STATEMENT_NUMBER = "SV0_NESteuerAuszugNr";
    public static final String STATEMENT_ID = "SV0_CESteuerAuszugId";

    public SchuldenTable() {
        // The definition is named SV0_TblSchulden; the table name and the entity id set after it
        // are separate values.
        super("SV0_TblSchulden");
        setTableName("SV0_SCHULDEN");
        setEntityId(ENTITY);
    }

}
