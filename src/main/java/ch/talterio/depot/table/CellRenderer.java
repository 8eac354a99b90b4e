/*
 * Renders each table cell by building a new input widget chosen from the column's class and
 * filling it with the cell value, falling back to the standard Swing label for other classes. The
 * JTable must be an EntryTable, which supplies the list name, format and cell editability. The
 * widget is then colored for selection, a disabled table, a read-only cell or an editable cell,
 * while check boxes of read-only cells take a shorter path. The last returned widget and the last
 * combo box are kept in fields so that destruct can release them.
 */
package ch.talterio.depot.table;

import ch.talterio.jastine.data.ItemList;
import ch.talterio.jastine.Locales;
import ch.talterio.jfw.Destructible;
import ch.talterio.jfw.lists.ListEntry;
import ch.talterio.jfw.lists.ListModel;
import ch.talterio.jfw.util.Conversions;
import ch.talterio.jfw.widgets.BehaviorField;
import ch.talterio.jfw.widgets.CheckBoxInput;
import ch.talterio.jfw.widgets.ComboInput;
import ch.talterio.jfw.widgets.DateInput;
import ch.talterio.jfw.widgets.NumberInput;
import ch.talterio.jfw.widgets.TextInput;

import java.awt.Color;
import java.awt.Component;
import java.text.Format;
import java.util.Date;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

public class CellRenderer extends DefaultTableCellRenderer
    implements TableCellRenderer, Destructible
{
    /**
     * Last component returned; destruct releases it.
     */
    private JComponent component = null;

    private TextInput      textField      = null;
    private NumberInput    numberField    = null;
    private CheckBoxInput  checkBox       = null;
    private DateInput      dateField      = null;
    private ComboInput     comboBox       = null;
    
    @Override
    public Component getTableCellRendererComponent(javax.swing.JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        Format format;
        // The class is asked per column, while the list name, editability and format are asked per
        // cell.
        Class classtype = table.getColumnClass(column);
        String listname = ((EntryTable)table).getListName(row, column);
        boolean  editable = ((EntryTable)table).isCellEditable(row, column);
        boolean  tableEditable = ((EntryTable)table).isEnabled();

        format = ((EntryTable)table).getCellFormat(row, column);
        component = createComponent(classtype, value, listname, format);
        
        // Classes other than String, Double, Boolean and Date give no widget, so the default
        // renderer shows the value's text, with null shown as an empty string.
        if(component == null) {
        		component = (JComponent)super.getTableCellRendererComponent(table, value != null ? value.toString() : "", isSelected, hasFocus, row, column);
        }
        
		// This early return skips the border and opacity settings applied to all other cells.
		if (component instanceof JCheckBox && !editable) {
            // In diesem Spezialfall soll das CheckBox ohne veraenderte Darstellung nur disabled sein
            ((JCheckBox) component).setEnabled(false);
            if (isSelected && !hasFocus) {
                // In "Selected Mode" den Hintergrund umfaerben
                component.setBackground(new Color(182, 202, 234));
            }
            return (Component) component;
        }

		// Fuer Cells
		if (isSelected && !hasFocus) {
			component.setBackground(new Color(182, 202, 234)); // In "Selected Mode" den Hintergrund umfaerben
		} else {
			// Reached only when the cell is not selected-without-focus; a disabled table takes
			// precedence over cell editability, and widgets that are not a BehaviorField keep
			// their colors.
			if (!tableEditable) {
				if (component instanceof BehaviorField) {
					// Tabelle deaktiviert
					((BehaviorField) component).setBehavior(4);
					component.setBackground(UIManager.getColor("TextField.disabledBackground"));
				}
			} else if (!editable) {
				if (component instanceof BehaviorField) {
					// Zelle nicht editierbar
					((BehaviorField) component).setBehavior(1);
					component.setBackground(UIManager.getColor("TextField.disabledBackground"));
				}
			} else {
				if (component instanceof BehaviorField) {
					// Zelle editierbar
					((BehaviorField) component).setBehavior(0);
					component.setBackground(UIManager.getColor("TextField.background"));
				}
			}
		}

		component.setBorder(new EmptyBorder(1, 1, 1, 1)); // Innerhalb der Zelle keinen sichtbaren Border anzeigen

		component.setOpaque(true);
		return component;
    }
    
    
    
    /**
     * The four checks are independent, but a class equals at most one of them, so at most one
     * widget is built; null tells the caller to fall back.
     */
    private JComponent createComponent(
        Class classtype,
        Object value,
        String listname,
        Format format)
    {
        JComponent component = null;
        
        /* Text ----------------------------------- */
        if(classtype == String.class){
            component = createTextComponent(value);
        }
        /* Zahlen ----------------------- */
        if(classtype == Double.class){
            component = createNumberComponent(value, listname, format);
        }
        /* Checkbox ----------------------------------- */
        if(classtype == Boolean.class){
            component = createCheckBoxComponent(value);
        }
        /* Datum ----------------------------------- */
        if(classtype == Date.class){
            component = createDateComponent(value);
        }
        
        return component;
    }

    /**
     * The cast requires a String or null value.
     */
    private JComponent createTextComponent(Object value){
        textField = new TextInput();
        textField.setStringValue( (String)value );
        
        return textField;
    }

    /**
     * A non-null list name, even an empty one, turns a numeric cell into a combo box. The first
     * list entry decides the label and editor modes: a null or empty code selects mode 2, any
     * other code mode 3, and an empty list leaves the combo's defaults.
     */
    private JComponent createNumberComponent(Object value, String listname, Format format){
        JComponent component;
        
        if(listname != null){
            component = createComboComponent(value, listname);
            if (listname != null) {
                ItemList itemList = Locales.getInstance().getListRegistry().getList(listname);
                if (itemList.getSize() > 0) {
                    ListEntry entry = (ListEntry) itemList.get(0);
                    if (entry.getCode() == null || entry.getCode().equals("")) {
                        ((ComboInput) component).setLabelMode(2);
                        ((ComboInput) component).setEditorMode(2);
                    } else {
                        ((ComboInput) component).setLabelMode(3);
                        ((ComboInput) component).setEditorMode(3);
                    }
                }
            }
        } else {
            component = createFormattedComponent(value, format);
        }
        
        return component;
    }
    
    /**
     * An empty list name gets an empty model instead of a registry lookup.
     */
    private JComponent createComboComponent(Object value, String listname){
        comboBox = new ComboInput();

        if(listname.length() > 0) {
            ListModel model = new ListModel(Locales.getInstance().getListRegistry().getList(listname));
            comboBox.setListModel( model );
        } else {
            comboBox.setModel( new DefaultComboBoxModel() );
        }
        
        if(value != null){
            // The value must be a Double; the id is truncated toward zero, so 3.7 selects id 3 and
            // -1.5 selects id -1.
            comboBox.setSelectedId( (int)((Double)value).doubleValue() );
        } else {
            comboBox.setSelectedValue( null );
        }
        
        return comboBox;
    }
    
    private JComponent createFormattedComponent(Object value, Format format){

        numberField = new NumberInput();
        numberField.setHorizontalAlignment(SwingConstants.RIGHT);
        numberField.setValue( value );
        
        // With a null value the format is not set, so the widget keeps its own.
        if ( format != null && value != null) {
            numberField.setFormat(format);
        }
        
        return numberField;
    }
    
    private JComponent createCheckBoxComponent(Object value){
        checkBox = new CheckBoxInput();

        // Numeric values are converted with Conversions.toBoolean first; other values go to
        // CheckBoxSupport unchanged.
        if( value instanceof Double){
        	value = Conversions.toBoolean((Double)value);
        }

        CheckBoxSupport.setValue(checkBox, value);
        
        return checkBox;
    }
    
    /**
     * The cast requires a Date or null value.
     */
    private JComponent createDateComponent(Object value){
        dateField = new DateInput();
        dateField.setDate( (Date)value );
        
        return dateField;
    }
    
    @Override
    public void destruct(){
        // Komponenten freigeben
        if(comboBox != null)
            comboBox.destruct();
        // Only the most recent component is released, and only if it is Destructible.
        if(component != null && component instanceof Destructible)
            ((Destructible)component).destruct();
            
        component = null;
    }
}
