/*
 * Defines the table keyed WV0_TblWertschriftenBase with table name WV0_WERTSCHRIFTENBASE.
 * createRow builds its rows as WertschriftenBaseRow instances, and acceptsRow answers false for
 * every row and index.
 */
package ch.talterio.wvtaxmodel.fields;

import ch.talterio.jastine.elements.Row;
import ch.talterio.jastine.elements.TableDefinition;
import ch.talterio.wvtaxmodel.fields.securities.WertschriftenBaseRow;

public class WertschriftenBaseTable extends TableDefinition
{
    public static final String ROW_KEY = "WV0_RowWertschriften";
    
    // ==============================================================
    // === Constructors
    // ==============================================================
    public WertschriftenBaseTable()
    {
        super();
        setKey("WV0_TblWertschriftenBase");
        setTableName("WV0_WERTSCHRIFTENBASE");

        // optionale param.
        setOptions(15);
    }
    
    // ==============================================================
    // === Public Methods and Ifaces
    // ==============================================================
    public boolean acceptsRow(Row parm1, int parm2)
    {
        return false;
    }
    
    /**
     * The order is set key, attach to this table, then createElements. The row is returned already
     * attached and filled with its elements.
     */
    public Row createRow(String key)
    {
        WertschriftenBaseRow row = new WertschriftenBaseRow();
        row.setKey(key);
        row.attachTo(this);
        
        row.createElements();
        
        return row;
    }

    
}
