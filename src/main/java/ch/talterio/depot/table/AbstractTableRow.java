/*
 * Base for row delegates that reach the cells of a DataTable through a PathAccessor, addressing
 * each cell by a path built from a row index and a column key. The constructor gives each key a
 * default ColumnState and then calls defineColumns, so a subclass can adjust those states.
 * attachTable must run before any value, type, format, flag, row-count or binding method, since
 * they all use the table or rowCache set there. Editability combines AppSession locks with the
 * per-column visible flag, while widths and labels come from the ColumnState objects.
 */
package ch.talterio.depot.table;

import ch.talterio.app.AppSession;
import ch.talterio.depot.table.rows.ExemptEntryRow;
import ch.talterio.depot.table.rows.ExemptRow;
import ch.talterio.depot.table.rows.ExemptValueRow;
import ch.talterio.jastine.data.DataRow;
import ch.talterio.jastine.data.DataSource;
import ch.talterio.jastine.data.DataTable;
import ch.talterio.jastine.data.PathAccessor;
import ch.talterio.jfw.TextFormat;
import ch.talterio.jfw.binding.Binder;
import ch.talterio.kursliste.implement._1_6_0.db.CurrencyWExRate;

import java.text.Format;
import java.util.Hashtable;

import org.apache.log4j.Logger;

public abstract class AbstractTableRow implements TableRow
{
    static final Logger LOGGER = Logger.getLogger( "wvgui.table.AbstractRow" );
    
    private DataTable     table          = null;
    private PathAccessor	  rowCache 		= null;

    private Hashtable columnStates = new Hashtable();
    private String[] columnKeys;
    
    private int   offset         = 0;
    private DataSource binding = null;
    
    /**
     * Cell path template: {0} receives the row index and {1} the column key, in that order in
     * every call below.
     */
    private String pathFormat   = "rowAt[{0}].child({1})";
    
    /**
     * Default states exist before defineColumns runs; it runs inside this constructor, before the
     * subclass's own field initializers.
     */
    public AbstractTableRow(String[] keys){
        super();
        this.columnKeys = keys;
        initColumnStates();
        defineColumns();
    }
    

    private void initColumnStates(){
        for(int i = 0; i < columnKeys.length; i++){
            columnStates.put(columnKeys[i], new ColumnState());
        }
    }
    
    /*
     * Ungueltig ist eine editierbare Zelle einer nicht markierten Zeile, wenn ihr
     * Dirty Flag gesetzt ist, sie aber keinen Inhalt hat.
     */
    protected boolean isValidCell(int row, String cellKey) {
    	// Für diesen Table nicht!
    	int index = indexOfColumn(cellKey);
    	// A key unknown to indexOfColumn gives -1, and the cell counts as valid.
    	if (index < 0)
    		return true;
 
    	// Nicht-Editable Cell können nicht Flagged sein.
    	if (!isCellEditable(row, index))
    		return true;
    	
    	// Ist die Zeile schon markiert?
    	if (isRowFlagged(row)) 
    		return true;
    	
    	// Prüfe den Inhalt
    	Object value = rowCache.getValue( TextFormat.format( pathFormat, new Object[]{new Integer(row), cellKey} ) );
    	
    	boolean flagged = rowCache.isDirty( TextFormat.format( pathFormat, new Object[]{new Integer(row), cellKey} ) );
    	// wenn nichts enthalten, aber dirty flag gesetzt: 
    	if (flagged && value == null  ||
    	   (flagged && value != null && value.toString().length() == 0 ))
    	{		
    		// Example: a dirty cell holding null or "" yields false, while a dirty cell holding
    		// "0" or a clean empty cell yields true.
    		return false;
    	}
    	return true;
    }
    
    /**
     * Returns null for a key that was neither passed to the constructor nor added by
     * setColumnState.
     */
    protected ColumnState getColumnState(String key) {
        return (ColumnState)(columnStates.get(key));
    }
    
    protected void setColumnState(String key, ColumnState state) {
        columnStates.put(key, state);
    }
    
    
    protected abstract void defineColumns();
    
    protected abstract void markRowDirty(int row);


    /**
     * The first matching check decides: a locked session blocks all cells; exempt row types follow
     * only the column's visible flag; other rows are blocked once entry is closed, the
     * exchange-rate column is blocked for the Swiss currency id, the income-type column follows
     * only the income-selection lock regardless of visibility, and any other column is editable
     * when visible. The ColumnState editable flag is read only by isColumnEditable.
     */
    @Override
    public boolean isCellEditable(int row, int col){

    	// Bei gesperrter Session ist nichts editierbar
		if (AppSession.getInstance().isLocked())
			return false;

		// Diese Zeilentypen sind von den weiteren Einschraenkungen ausgenommen
		if (this instanceof ExemptRow || this instanceof ExemptEntryRow || this instanceof ExemptValueRow) {
			return getColumnState(getKeyAt(col)).visible;
		} else {
			if (AppSession.getInstance().isEntryClosed())
				return false;

			// Bei Schweizer Währung darf der Währungskurs nicht editiert werden
			if (AppSession.getInstance().getCurrencyId() == CurrencyWExRate.CURRENCY_SWITZERLAND_ID
					&& "WE0_NWaehrungKurs".equals(getKeyAt(col)))
				return false;

			// Vorauswahl von Erträgen ist eingeschränkt
			if ("WE0_NErtragTypAuswahl".equals(getKeyAt(col))) {
				return !AppSession.getInstance().isIncomeSelectionLocked();
			}

			return getColumnState(getKeyAt(col)).visible;
		}
    }
    
    @Override
    public Class getColumnClass(int row, int col){
    	return rowCache.getType(TextFormat.format( pathFormat, new Object[]{new Integer(row), columnKeys[col]} ));
    }
    
    
    @Override
    public Object getValueAt(int row, int col){
        Object value = readValue( row, columnKeys[col] );
        markRowDirty( row );
        return value;
    }

    @Override
    public void setValueAt(int row, int col, Object value){
        markRowDirty( row );
    }

    
    
    protected Object readValue(int row, String cellKey) {
    	return rowCache.getValue( TextFormat.format( pathFormat, new Object[]{new Integer(row), cellKey} ) );
    }
    
    @Override
    public Format getFormat(int row, int col){
        return rowCache.getFormat( TextFormat.format( pathFormat, new Object[]{new Integer(row), columnKeys[col]} ) );
    }
    

    /**
     * Each call replaces the stored DataSource with a new one over rowCache, so attachBinding acts
     * on the column bound most recently; bindColumn must run first, as binding starts out null.
     */
    public void bindColumn(int row, int col, Binder binder){
        binding = new DataSource();
        binding.setAccessor(rowCache);
        binder.bind(binding, TextFormat.format( pathFormat, new Object[]{new Integer(row), columnKeys[col]} ));
    }

    public void attachBinding(Binder binder)
    {
    	binding.attach( binder, -1 );
    }
    

    @Override
    public int getColumnWidth(int col) {
        return getColumnState(getKeyAt(col)).getWidth();
    }

    @Override
    public boolean isColumnEditable(int row, int col) {
        ColumnState state = getColumnState(getKeyAt(col));
        return state.editable;
    }
    
    /**
     * Builds a separate accessor rooted at the single DataRow; the local rowCache shadows the
     * field, which stays rooted at the whole table.
     */
    @Override
    public PathAccessor getRowState(int row){
        DataRow rowState = table.getRowAt(row);
        PathAccessor rowCache = new PathAccessor();
        rowCache.setRoot( rowState );
        return rowCache;
    }
    
    @Override
    public int getRowCount(){
        return table.getRowCount();
    }
    
    protected void attachTable( DataTable table ){
        this.table = table;
        this.rowCache = new PathAccessor();
        rowCache.setRoot(table);
    }
    
    public DataTable getTable(){
        return table;
    }

    /**
     * Returns the table's total for the column's key, boxed as a Double; no row is involved.
     */
    @Override
    public Object getNumericValue(int col) {
        return Double.valueOf( table.getTotal( getKeyAt(col)) );
    }


    @Override
    public String getColumnLabel(int col) {
        return getColumnState( getKeyAt(col) ).getLabel();
    }
    
    /**
     * Uses the rowAt[n] prefix of pathFormat without the child part; the node found must be a
     * DataRow for the cast to succeed.
     */
    @Override
    public boolean isRowFlagged(int row){
    	DataRow tablRow = (DataRow)rowCache.getNode( "rowAt["+row+"]" );
        return tablRow.isFlagged();
    }
    
    protected String getKeyAt(int column){
        return columnKeys[column];
    }

    @Override
    public String getColumnKey(int column){
        return getKeyAt(column);
    }    
    
    
    /**
     * Per-column settings: visible defaults to true, editable to false, label to null, and width
     * to the session's default column width; each constructor overrides only the fields it takes.
     */
    protected class ColumnState{
        private boolean visible = true;
        private boolean editable = false;
        private String label = null;
        
        private int width = AppSession.getInstance().getSettings().getDefaultColumnWidth();
        
        public ColumnState(){
            super();
        }

        public ColumnState(String _label){
            super();
            label = _label;
        }
        
        public ColumnState(int _width){
            super();
            width = _width;
        }
        
        public ColumnState(boolean _visible, boolean _editable){
            super();
            visible = _visible;
            editable = _editable;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public boolean isVisible() {
            return visible;
        }

        public void setEditable(boolean editable) {
            this.editable = editable;
        }

        public boolean isEditable() {
            return editable;
        }

        public String getLabel() {
            return label;
        }

        public int getWidth() {
            return width;
        }

    }
    
    /**
     * Linear search by equals; the first matching key wins, and -1 means not found, which
     * isValidCell treats as a column to skip.
     */
    public int indexOfColumn(String columnKey){
        for(int i = 0; i < columnKeys.length; i++){
            if(columnKeys[i].equals(columnKey)){
                return i;
            }
        }
        
        return -1;
    }
}
