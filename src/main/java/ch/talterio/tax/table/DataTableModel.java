/*
 * Adapts a jastine DataTable to a Swing-style table model by holding one TableRow object per
 * source row. The constructor builds the row list from the source's row count. Cell calls go to
 * the TableRow at that index, while column-wide questions ask the row at index 0. An edit is
 * passed to its row, then reported to this model's listeners and, as a dirty flag, to the
 * definition's listener. Once a listener is attached, delete and insert events from the source's
 * table model keep the row list in step.
 */
package ch.talterio.tax.table;

import ch.talterio.jastine.model.RowValidation;
import ch.talterio.jastine.model.TableDataModel;
import ch.talterio.jastine.model.CellValidation;
import ch.talterio.jastine.model.DataTable;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.text.Format;
import java.util.Vector;

import javax.swing.event.EventListenerList;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import org.apache.log4j.Logger;

public class DataTableModel implements TableDataModel, TableModelListener {
	static final Logger logger = Logger.getLogger("wvgui.table.TaxTableTableModel");

	protected EventListenerList listeners = new EventListenerList();
        Vector rows = new Vector();
	private TableDefinition definition = null;
	private DataTable source = null;
	private PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

	public DataTableModel(TableDefinition definition) {
		this.definition = definition;
		int rowCount = 0;
			try {
				// The row class is instantiated once only to reach its DataTable. If that fails,
				// the error is logged and rowCount stays 0.
				this.source = ( (TableRowSource) definition.getRowClass().newInstance()).getDataTable();
                                rowCount = this.source.getRowCount();
			}
			catch (Exception ex) {
				DataTableModel.logger.error("Error in TxTableModel (will continue): ", ex);
			}
		for (int i = 0; i < rowCount; i++) {
			TableRow row = createRow();
			rows.add(row);
		}
        // make sure there is at least one row in each table (it is assumed everywhere in the model)
        if (this.getRowCount() == 0){
            // An empty table gets one blank TableRow and one appended source row, so both stay the
            // same length and the row-0 lookups below always find a row.
            TableRow row = createRow();
			rows.add(row);
            source.appendRow();
        }
	}

	public void setDefinition(TableDefinition definition) {
		this.definition = definition;
	}

	public TableDefinition getDefinition() {
		return this.definition;
	}

	public DataTable getSource() {
		return this.source;
	}

	/**
	 * Each call makes a new instance of the definition's row class. If that fails, it logs the
	 * error and returns null, and the caller stores that null in rows.
	 */
	private TableRow createRow() {
		TableRow row = null;
			try {
				row = (TableRow) this.definition.getRowClass().newInstance();
			}
    		catch (Exception ex) {
				DataTableModel.logger.error(ex);
			}


		return row;
	}

	public int getColumnCount() {
		return this.definition.getColumnCount();
	}

		public int getRowCount() {
		return this.rows.size();
	}

	public TableRow getRow(int i) {
		return (TableRow) this.rows.get(i);
	}
	public boolean isCellEditable(int row, int col) {
		return ( (TableRow) this.rows.get(row)).isCellEditable(row, col);
  	}

	/**
	 * Column metadata comes from the row at index 0, called with row argument 0. This relies on
	 * the constructor's rule of at least one row.
	 */
	public Class getColumnClass(int column) {
		return ( (TableRow) this.rows.get(0)).getColumnClass(0, column);
	}

	public Format getColumnFormat(int column) {
		return ( (TableRow) this.rows.get(0)).getColumnFormat(0, column);
	}

	public String getColumnDescription(int column) {
 		return ( (TableRow) this.rows.get(0)).getColumnDescription(column);
	}
	public boolean isColumnDefaultEditable(int column) {
 		return ( (TableRow) this.rows.get(0)).isColumnDefaultEditable(0, column);
	}

	public int getColumnWidth(int column) {
		return ( (TableRow) this.rows.get(0)).getColumnWidth(column);
	}

	public Object getColumnDefault(int column) {
		return ((TableRow) this.rows.get(0)).getColumnDefault(column);
	}

	public String getCellText(int row, int column) {
		return ( (TableRow) this.rows.get(row)).getCellText(column);
	}

	public RowValidation getRowValidation(int row) {
		return
				 ( (TableRow) this.rows.get(row)).getRowValidation(row);
	}
	public CellValidation getCellValidation(int row, int column) {
		return null;
	}

	public String getColumnName(int column) {
		return this.definition.getColumnHeaders()[column];
	}

	public Object getValueAt(int row, int column) {
		return ( (TableRow) this.rows.get(row)).getValueAt(row, column);
	}

	public void setValueAt(Object value, int row, int col) {
		((TableRow)this.rows.get(row)).setValueAt(row, col, value);
		// Listeners hear of the change only after the row has stored the value. The definition's
		// listener, if there is one, then gets a DirtyFlagChanged event with the new value true.
		this.fireDataChanged();
		if (this.definition.getListener() != null)
		this.definition.getListener().propertyChange(new PropertyChangeEvent(this, "DirtyFlagChanged",
																			 null, new Boolean(true)));
	}

	public void fireDataChanged() {
		this.fireTableChanged(new TableModelEvent(this));
	}

	/**
	 * This changes the header text of the table model
	 */
	public void fireHeaderChanged() {
		this.fireTableChanged(new TableModelEvent(this, TableModelEvent.HEADER_ROW));
	}

	/**
	 * Walks the EventListenerList's type/listener pairs from the end in steps of two, so the
	 * listener added last is told first. With two listeners the array has four slots, and indices
	 * 2 then 0 are checked.
	 */
	public void fireTableChanged(TableModelEvent e) {
		// Guaranteed to return a non-null array
		Object[] al = this.listeners.getListenerList();
		// Process the listeners last to first, notifying
		// those that are interested in the event
		for (int i = al.length - 2; i >= 0; i -= 2) {
			if (al[i] == TableModelListener.class) {
				( (TableModelListener) al[i + 1]).tableChanged(e);
			}
		}
	}

	/**
	 * Adds a listener to the list that's notified each time a change
	 * to the data model occurs.
	 * @param l 		the TableModelListener
	 */
	public void addTableModelListener(TableModelListener l) {
		if (l != null) {
			// Only the first non-null listener hooks this model onto the source's table model, so
			// each source event arrives once however many listeners are added.
			if (this.listeners.getListenerCount() == 0)
				this.source.getTableModel().addTableModelListener(this);
		}
		this.listeners.add(TableModelListener.class, l);
	}

	/**
	 * Removes a listener from the list that's notified each time a
	 * change to the data model occurs.
	 * @param l 		the TableModelListener
	 */
	public void removeTableModelListener(TableModelListener l) {
		this.listeners.remove(TableModelListener.class, l);
		// Removing the last listener detaches the model from the source, undoing the hook made in
		// addTableModelListener.
		if (this.listeners.getListenerCount() == 0) {
			this.source.getTableModel().removeTableModelListener(this);
		}

	}

	public String toString() {
		return "DataVector::" + this.definition.getTitle() + " ";
	}
	
        public void removeChangeListener(PropertyChangeListener l){
            this.changeSupport.removePropertyChangeListener(l);
        }

	/**
	 * Filter from model to controller events.
	 * @param evt
	 */
    public void tableChanged(TableModelEvent evt) {
        // Each DELETE event removes only the event's first row.
        if (evt.getType() == TableModelEvent.DELETE){
            this.rows.remove(evt.getFirstRow());
            this.fireDataChanged();
        }
            
        // The new row is appended at the end, whatever index the insert event names.
        if (evt.getType() == TableModelEvent.INSERT){
            TableRow row = createRow();
            this.rows.add(row);
            this.fireDataChanged();
        }
    }
}
