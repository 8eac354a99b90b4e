/*
 * Renders each table cell with a newly built jfw control chosen by the column class, then styles
 * it by selection, table enablement and cell editability. The table must be a ChangesTable, which
 * supplies the lookup key, cell format, editability and enabled state. String, Double, Boolean and
 * Date columns get a text display, a lookup combo box or number field, a TitledComboBox or a
 * DateField. Any other class falls back to the default label renderer. The last control of each
 * kind stays in a field so that destruct can release it.
 */
package ch.talterio.tax.table;

import ch.talterio.jastine.model.LookupList;
import ch.talterio.jastine.JastineContext;
import ch.talterio.jfw.Destructible;
import ch.talterio.jfw.controls.TitledComboBox;
import ch.talterio.jfw.controls.TextDisplayField;
import ch.talterio.jfw.controls.DateField;
import ch.talterio.jfw.controls.InputField;
import ch.talterio.jfw.controls.TextField;
import ch.talterio.jfw.controls.LookupComboBox;
import ch.talterio.jfw.lookup.LookupItem;
import ch.talterio.jfw.lookup.LookupListModel;
import ch.talterio.jfw.tools.Converter;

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

public class ValueCellRenderer extends DefaultTableCellRenderer implements TableCellRenderer, Destructible {
    private JComponent currentComponent = null;
    private TextDisplayField textField = null;
    private TextField numberField = null;
    private TitledComboBox checkBox = null;
    private DateField dateField = null;
    private LookupComboBox comboBox = null;

    /**
     * Augmented inherited method
     */
    @Override
    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int column) {
        // The column class picks the control, not the value's class, so a null value still gets
        // its column's control.
        Class columnClass = table.getColumnClass(column);
        // lookup key of the cell, if any
        String key =
                ( (ChangesTable) table).getLookupKey(row, column);
        boolean cellEditable = ( (ChangesTable) table).isCellEditable(row, column);
        boolean enabled = ( (ChangesTable) table).isEnabled();

        // find appropriate control based on value's class
        currentComponent = createComponent(columnClass, value, key, ((ChangesTable) table).getCellFormat(row, column));
        // for all other column type rely on default behaviour
        if (currentComponent == null) {
            // The default renderer gets the value's toString, or an empty string for null.
            currentComponent = (JComponent) super.
                    getTableCellRendererComponent(
                            table, value != null ? value.toString() : "",
                            isSelected, hasFocus, row, column);
        }

        // for checkboxes - non editable is special
        if (currentComponent instanceof JCheckBox && !cellEditable) {
            // A non-editable JCheckBox is disabled and returned at once, so it skips the
            // backgrounds, behaviours and border set below.
            currentComponent.setEnabled(false);

            // add selection color
            if (isSelected && !hasFocus) {
                // A selected cell without focus gets a fixed light blue background. A focused
                // selected cell keeps its own background.
                currentComponent.setBackground(
                        new Color(0xb6, 0xca, 0xea));
            }
            return currentComponent;
        } else

                // add selection color
        if (isSelected && !hasFocus) {
            currentComponent.setBackground(
                    new Color(0xb6, 0xca, 0xea));
        }
        // make every non editable cell grey
        else if (!enabled) {
            // A disabled table takes priority over cell editability: its InputFields get behaviour
            // 4 and the disabled text-field background, even for editable cells.
            if (currentComponent instanceof InputField) {
                ( (InputField) currentComponent).setBehavior(4);
                currentComponent.setBackground(
                        (Color) UIManager.getColor("TextField.disabledBackground"));
            }
        }
        else
        if (!cellEditable) {
            // In an enabled table, non-editable InputFields get behaviour 1 and editable ones get
            // behaviour 0, each with the matching UIManager background. Controls that are not
            // InputFields keep their colours.
            if (currentComponent instanceof InputField) {
                ( (InputField) currentComponent).setBehavior(1);
                currentComponent.setBackground(
                        (Color) UIManager.getColor("TextField.disabledBackground"));
            }
        } else {
            if (currentComponent instanceof InputField) {
                ( (InputField) currentComponent).setBehavior(0);
                currentComponent.setBackground(
                        (Color) UIManager.getColor("TextField.background"));
            }
        }
        // Every path except the non-editable JCheckBox one ends here with a one-pixel empty border
        // and an opaque control.
        currentComponent.setBorder(new EmptyBorder(1, 1, 1, 1));
        currentComponent.setOpaque(true);
        return currentComponent;
    }

    /**
     * The checks are separate ifs, but the classes are distinct, so at most one creator runs. A
     * null result means no match.
     */
    private JComponent createComponent(Class columnClass, Object value, String key, Format format ) {
        JComponent cmp = null;

        // add component for text
        if (columnClass == String.class)
            cmp = createTextComponent(value);

        // add component for number values
        if (columnClass == Double.class)
            cmp = createDoubleComponent(value, key, format);

        // add component for checkboxes
        if (columnClass == Boolean.class)
            cmp = createCheckBox(value);

        if (columnClass == Date.class)
            cmp = createDateField(value);
        return cmp;
    }

    private JComponent createTextComponent(Object value) {
        textField = new TextDisplayField();
        textField.setDisplayText( (String) value);
        return textField;
    }

    private JComponent createDoubleComponent(Object value, String key, Format format) {
        JComponent cmp = null;

        // A non-null key, even an empty one, makes the cell a combo box. Only a null key gives a
        // number field.
        if (key != null) {
            // add combo box
            cmp = createComboBox(value, key);
            // set justification
            if (key != null) {
                // Alignment follows the first lookup item: 3 when its value is non-null and not
                // the empty string, otherwise 2. An empty list leaves the alignment unset.
                LookupList list = JastineContext.getInstance().
                        getLookupManager().getLookupList(key);
                // if we have nummeric values, right align - other wise  left aligne
                if (list.getSize() > 0) {
                    LookupItem item = (LookupItem) list.
                            get(0);
                    if (item.getValue() != null &&
                        !item.getValue().equals("")) {
                        ( (LookupComboBox) cmp).setEditorAlignment(3);
                        ( (LookupComboBox) cmp).setRendererAlignment(3);
                    } else {
                        ( (LookupComboBox) cmp).setEditorAlignment(2);
                        ( (LookupComboBox) cmp).setRendererAlignment(2);
                    }
                }
            }
        } else {
            // add number field
            cmp = createNumberField(value, format);
        }
        return cmp;
    }

    private JComponent createComboBox(Object value, String key) {
        JComponent cmp;
        comboBox = new LookupComboBox();
        // An empty key gets an empty DefaultComboBoxModel instead of a lookup list.
        if (key.length() > 0) {
            comboBox.setLookupModel(new LookupListModel(
                    JastineContext.getInstance().
                    getLookupManager().getLookupList(key)));
        }
        else {
			comboBox.setModel(new DefaultComboBoxModel());
        }
        // set the selection after the model
        if (value != null)
        	comboBox.setSelectedCode((int)((Double)value).doubleValue());
        else
        	comboBox.setSelectedValue(null);
        // The code selected above is the Double truncated to int, so 3.0 selects 3 and 2.9 selects
        // 2. A null value selects nothing.
        cmp = comboBox;
		return cmp;
	}

	private JComponent createNumberField(Object value, Format format) {
		JComponent cmp;
		numberField = new TextField();
		numberField.setHorizontalAlignment(SwingConstants.RIGHT);
		numberField.setValue(value);
		// The format is applied only when both the format and the value are non-null.
		if (format != null && value != null)
			numberField.setFormat(format);
		cmp = numberField;
		return cmp;
	}

	private JComponent createCheckBox(Object value) {
		JComponent cmp;
		checkBox = new TitledComboBox();
		// A Double value is converted to a Boolean through Converter before CheckBoxSupport sets
		// the box.
		if (value instanceof Double)
			value = Converter.toBoolean( (Double) value);
		CheckBoxSupport.setValue(checkBox, value);
		cmp = checkBox;
		return cmp;
	}

	private JComponent createDateField(Object value) {
		JComponent cmp;
		dateField = new DateField();
		dateField.setDate( (Date) value);
		cmp = dateField;
		return cmp;
	}

	/**
	 * Implementation of ch.talterio.jfw.Destructible interface
	 */
	@Override
	public void destruct() {
		// destruct combo box
		if (comboBox != null) {
			// The most recent combo box is released even when another control is the current one.
			comboBox.destruct();
		}
		// destruct current component
		if (currentComponent != null &&
			currentComponent instanceof Destructible) {
			( (Destructible) currentComponent).destruct();
		}
		// Clearing the reference leaves nothing to release until the next render call builds a new
		// current component.
		currentComponent = null;
	}

}
