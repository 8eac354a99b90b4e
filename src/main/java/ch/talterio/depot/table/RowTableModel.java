/*
 * Adapts a DataTable to Swing's table model by keeping one TableRow delegate per table row, each
 * created reflectively from the metadata's row type. Cell queries go to the delegate of their row,
 * while column-wide queries such as class, format, key, width and totals go to the delegate at
 * index 0. The model listens to the DataTable's own model only while it has listeners of its own,
 * and relays inserts and deletes from there into its delegate list before notifying those
 * listeners. Writes also tell the metadata's listener that the dirty flag changed.
 */
package ch.talterio.depot.table;

import ch.talterio.jastine.data.CellInfo;
import ch.talterio.jastine.data.DataTable;
import ch.talterio.jastine.data.DataTableModel;
import ch.talterio.jastine.data.PathAccessor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.text.Format;
import java.util.Vector;

import javax.swing.event.EventListenerList;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import org.apache.log4j.Logger;

public class RowTableModel implements DataTableModel, TableModelListener {
	static final Logger LOGGER = Logger.getLogger("wvgui.table.TaxTableTableModel");
	
	protected EventListenerList listeners = new EventListenerList();
	/**
	 * One delegate per row, at the row's index; an entry is null where instantiation failed.
	 */
	Vector rows = new Vector();
    private ColumnMetadata metadata = null;

    private DataTable   			 table = null;
    private PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
    
    
    
    public RowTableModel(ColumnMetadata metadata){
        super();
        
        this.metadata = metadata;

        int numRows = 0;
        
        try {
        	// A throwaway instance of the row type provides the table, so the type must be an
        	// AbstractTableRow with a no-argument constructor whose construction attaches a table;
        	// on failure the error is logged and numRows stays 0.
        	table = ((AbstractTableRow)metadata.getType().newInstance()).getTable();
        	numRows = table.getRowCount(); 
        } catch (Exception e) {
            LOGGER.error("Error in TxTableModel (will continue): ", e );
        }        
        
        for(int row = 0; row < numRows; row++){
            TableRow rowDelegat = createRow();
            rows.add( rowDelegat );
        }

    	// Guarantees at least one row, so the index-0 column queries have a delegate, and the
    	// table gets a matching new row. This model has not subscribed to the table's model yet,
    	// so this addRow is not relayed through tableChanged.
    	if (getRowCount() == 0) {
    		TableRow rowDelegat = createRow();
            rows.add( rowDelegat );	
            
            table.addRow();
    	}
    }

    public void setMetadata(ColumnMetadata metadata)
	{
		this.metadata = metadata;
	}
	public ColumnMetadata getMetadata()
	{
		return metadata;
	}

    public DataTable getTable(){
        return table;
    }

    /**
     * Returns null after logging when the type cannot be instantiated.
     */
    private TableRow createRow(){
        TableRow rowDelegat = null;

        try {
            rowDelegat = (TableRow)metadata.getType().newInstance();
        } catch (Exception e) {
            LOGGER.error(e);
        }
        return rowDelegat;
    }
    

    @Override
    public int getColumnCount(){
        return metadata.getColumnCount();
    }
    
    @Override
    public int getRowCount(){
        return rows.size();
    }
    
    public TableRow getRow(int row){
        return ((TableRow)rows.get(row));
    }
    

     
    @Override
    public boolean isCellEditable(int row, int col){
        return ((TableRow)rows.get(row)).isCellEditable(row, col);
    }

    /**
     * @see javax.swing.table.TableModel#getColumnClass(int)
     */
    @Override
    public Class getColumnClass(int col){
        // Relies on row 0 existing; the row passed on to the delegate is 0 as well.
        return ((TableRow)rows.get(0)).getColumnClass(0, col);
    }
    

    public Format getColumnFormat(int col){
        return ((TableRow)rows.get(0)).getFormat(0, col);
    }

    public String getColumnKey(int col){
        return ((TableRow)rows.get(0)).getColumnKey(col);
    }

    public boolean isColumnEditable(int col){
        return ((TableRow)rows.get(0)).isColumnEditable(0, col);
    }

    public int getColumnWidth(int col){
        return ((TableRow)rows.get(0)).getColumnWidth(col);
    }
    
    
    public Object getNumericValue(int column){
        return ((TableRow)rows.get(0)).getNumericValue(column);
    }
    

    public String getLabel(int row, int column){
        return ((TableRow)rows.get(row)).getColumnLabel(column);
    }

    
    public PathAccessor getRowState(int row){
        return ((TableRow)rows.get(row)).getRowState(row);
    }
    
    
    
    @Override
    public String getColumnName(int col){
        return metadata.getHeaders()[col];
    }
    
    
    @Override
    public Object getValueAt(int row, int col){
        Object value = ((TableRow)rows.get(row)).getValueAt(row, col);
        
        return value;
    }


    /**
     * After the delegate handles the write, every listener gets a full data-changed event, then
     * the metadata listener, if any, receives "DirtyFlagChanged" with old value null and new value
     * true.
     */
    @Override
    public void setValueAt(Object aValue, int row, int col)
    {
        ((TableRow)rows.get(row)).setValueAt(row, col, aValue);

        fireTableDataChanged();
        
        if( metadata.getListener() != null ){
            metadata.getListener().propertyChange(new PropertyChangeEvent(this, "DirtyFlagChanged", null, new Boolean(true)));
        }
    }
    
    /**
     * Fires a table data changed notification. 
     *
     * @see TableModelEvent
     * @see EventListenerList
     */
    public void fireTableDataChanged() { 
        fireTableChanged(new TableModelEvent(this));
    }

    /**
     * Fires a table structure changed notification. 
     *
     * @see TableModelEvent
     * @see EventListenerList
     */
    public void fireTableStructureChanged() { 
        fireTableChanged(new TableModelEvent(this, TableModelEvent.HEADER_ROW));    
    }


    /**
     * Forwards the given notification event to all
     * <code>TableModelListeners</code>that registered
     * themselves as listeners for this table model.
     *
     * @param e the event to be forwarded
     *
     * @see #addTableModelListener
     * @see #removeTableModelListener
     * @see javax.swing.event.TableModelEvent
     * @see EventListenerList
     */
    public void fireTableChanged(TableModelEvent e) {
	    // Guaranteed to return a non-null array
		Object[] listenerList = listeners.getListenerList();
		// Process the listeners last to first, notifying
		// those that are interested in this event
		for (int i = listenerList.length-2; i>=0; i-=2) {
		    if (listenerList[i]==TableModelListener.class) {
				((TableModelListener)listenerList[i+1]).tableChanged(e);
		    }
		}
    }
    
	@Override
	public void addTableModelListener(TableModelListener l) {
        // The first non-null listener subscribes this model to the table's model;
        // EventListenerList ignores a null listener, so null never counts.
        if(l != null && listeners.getListenerCount() == 0){
            table.getTableModel().addTableModelListener(this);    
        }
		listeners.add(TableModelListener.class, l);
	}

	@Override
	public void removeTableModelListener(TableModelListener l) {
        listeners.remove(TableModelListener.class, l);
        // Unsubscribes once the last listener is gone.
        if(listeners.getListenerCount() == 0){
            table.getTableModel().removeTableModelListener(this);
        }
    }
    
    @Override
    public String toString(){
        return "DataVector::" + metadata.getName() + " ";
    }

    public void removeChangeListener(PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(listener);
    }

	public CellInfo getCellInfo(int row, int column) {
	    return null;
	}
    

    
    @Override
    public void tableChanged(TableModelEvent e){
        // A delete removes only the delegate at the event's first row, and an insert appends one
        // delegate at the end whatever its position; other event types are not relayed.
        if(e.getType() == TableModelEvent.DELETE){
            rows.remove(e.getFirstRow());
            fireTableDataChanged();
        }
        
        if(e.getType() == TableModelEvent.INSERT){
            TableRow rowDelegat = createRow();
            rows.add( rowDelegat );
            fireTableDataChanged();
        }
    }    
}
