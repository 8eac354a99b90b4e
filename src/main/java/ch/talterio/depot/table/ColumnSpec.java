/*
 * Holds the metadata of a table's columns: the row type, keys, headers, widths, optional
 * descriptions and editor classes, plus a listener handed to the table model. The constructor
 * keeps each original header text as a column name and replaces headers that have a help text with
 * that text wrapped in HTML.
 */
package ch.talterio.depot.table;

import ch.talterio.jfw.HelpTexts;

import java.beans.PropertyChangeListener;

public class ColumnSpec implements ColumnMetadata
{
    String      name        = null;
    private Class       type        = null;
    private int[]       widths;
    private String[]    columnNames;
    private String[]    headers;
    private String[]    descriptions;

    private Class[]     editorClasses;
    
    
    
    private PropertyChangeListener listener;
    
    /**
     * Constructor for ColumnSpec.
     */
    public ColumnSpec(String name, Class type, String[] headers, int[] widths, PropertyChangeListener listener)
    {   
        this.type = type;
        this.name = name;

        columnNames = new String[headers.length];

        // The caller's array is kept and altered in place: for a header "A" with help text "Rate",
        // columnNames[0] stays "A" while headers[0], and so the caller's array, becomes
        // "<html>Rate</html>"; headers without help text stay unchanged.
        this.headers = headers;
        for(int i = 0; i < headers.length; i++){
            columnNames[i] = headers[i];
            String help = HelpTexts.getInstance().getHelpText(headers[i]);
            if (help != null)
            	this.headers[i] = "<html>" + help + "</html>";
        }
        
        this.widths = widths;

        this.listener = listener;
	}

    @Override
    public Class getType(){
        return type;
    }
    public void setType(Class string) {
        type = string;
    }
    @Override
    public String[] getDescriptions(){
        return descriptions;
    }

    public void setDescriptions(String[] strings) {
        descriptions = strings;
    }

    @Override
    public String[] getColumnNames(){
        return columnNames;
    }

    @Override
    public String[] getHeaders(){
        return headers;
    }

    public void setHeaders(String[] strings) {
        headers = strings;
    }

    @Override
    public int[] getWidths() {
        return widths;
    }

    public void setWidths(int[] _is) {
        widths = _is;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String string) {
        name = string;
    }

    @Override
    public Class[] getEditorClasses() {
        return editorClasses;
    }

    public void setEditorClasses(Class[] _class) {
        editorClasses = _class;
    }

    /**
     * Counted from headers, so setHeaders can change it while columnNames keeps its constructor
     * length.
     */
    @Override
    public int getColumnCount() {
        return headers.length;
    }

	@Override
	public PropertyChangeListener getListener() {
		return listener;
	}
}
