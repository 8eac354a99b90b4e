/*
 * Supplies the per-cell editor of a ChangesTable. Each edit start builds a new control from the
 * cell's column class, lookup key and format, and keeps it in currentComponent; the value is read
 * back from that same control when the edit ends. isCellEditable decides how many clicks start an
 * edit, and getTableCellEditorComponent builds and wires the control. stopCellEditing checks typed
 * input before AbstractCellEditor tells the table, and getCellEditorValue turns the control's
 * state into the cell value. The table passed in must be a ChangesTable, because its lookup key
 * and cell format are read through casts.
 */
package ch.talterio.tax.table;

import ch.talterio.jastine.JastineContext;
import ch.talterio.jfw.controls.DateField;
import ch.talterio.jfw.controls.InputField;
import ch.talterio.jfw.controls.LookupComboBox;
import ch.talterio.jfw.controls.TextDisplayField;
import ch.talterio.jfw.controls.TextField;
import ch.talterio.jfw.controls.TitledComboBox;
import ch.talterio.jfw.convert.ValueConverter;
import ch.talterio.jfw.lookup.LookupListModel;
import ch.talterio.jfw.tools.Converter;
import ch.talterio.jfw.validation.ValidationState;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.text.Format;
import java.util.Calendar;
import java.util.Date;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.table.TableCellEditor;

/**
 * Edits each cell of a ChangesTable with a freshly built control chosen as the ValueCellRenderer
 * chooses it: by column class and lookup key, numbers and dates in the cell's format. A choice or a
 * tick ends the edit at once; a text is taken when the edit ends and, when it is no number or date,
 * keeps the edit open.
 */
public class ValueCellEditor extends AbstractCellEditor implements TableCellEditor {
    /**
     * The control of the edit in progress. It is replaced on every getTableCellEditorComponent
     * call and read by getCellEditorValue and stopCellEditing, and it is null until the first edit
     * starts.
     */
    private JComponent currentComponent = null;

    /** Ends the edit: Enter in a text, a choice, a tick. */
    private final ActionListener stopEditing = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            // One listener is shared by all controls, and it goes through this editor's
            // stopCellEditing, so a typed text is still checked before the edit ends.
            stopCellEditing();
        }
    };

    /**
     * Choices and check boxes open on the first click, text fields on the second.
     */
    @Override
    public boolean isCellEditable(EventObject event) {
        // Only mouse events are counted; a key stroke, any other event, or null (which is no
        // MouseEvent) starts an edit at once.
        if (event instanceof MouseEvent) {
            MouseEvent mouse = (MouseEvent) event;
            // The cast assumes the editor sits on a ChangesTable, which is the source of its own
            // mouse events.
            ChangesTable table = (ChangesTable) mouse.getSource();
            int row = table.rowAtPoint(mouse.getPoint());
            int column = table.columnAtPoint(mouse.getPoint());
            boolean oneClick = table.getLookupKey(row, column) != null
                    || table.getColumnClass(column) == Boolean.class;
            // Example: one click on a Double cell without lookup key gives 1 >= 2, false, so no
            // edit starts; the second click of a double-click gives 2 >= 2.
            return mouse.getClickCount() >= (oneClick ? 1 : 2);
        }
        return true;
    }

    @Override
    public Component getTableCellEditorComponent(JTable table,
                                                 Object value,
                                                 boolean isSelected,
                                                 int row,
                                                 int column) {
        // lookup key of the cell, if any
        String key = ((ChangesTable) table).getLookupKey(row, column);
        // A new control is built for every edit, so nothing carries over from the cell edited
        // before. A Double column with a lookup key, for example, gets a combo box, not a number
        // field.
        currentComponent = createComponent(table.getColumnClass(column), value, key,
                ((ChangesTable) table).getCellFormat(row, column));
        // The black border marks the cell being edited; stopCellEditing swaps it for a red one
        // when the text is not taken.
        currentComponent.setBorder(new LineBorder(Color.black));
        // Tab goes to the table, which ends the edit and moves on to the next cell
        currentComponent.setFocusTraversalKeysEnabled(false);
        // The combo box and check box builders add stopEditing themselves; here it is added to
        // input fields.
        if (currentComponent instanceof InputField) {
            // Enter ends the edit
            ((InputField) currentComponent).addActionListener(stopEditing);
        }
        return currentComponent;
    }

    /**
     * The code of the chosen entry, the tick, or the value of the text (a date as Date).
     */
    @Override
    public Object getCellEditorValue() {
        // Anything that is neither LookupComboBox nor TitledComboBox is read as an InputField.
        if (currentComponent instanceof LookupComboBox)
            return ValueConverter.keyOf(((LookupComboBox) currentComponent).getSelectedItem());
        if (currentComponent instanceof TitledComboBox)
            return Boolean.valueOf(((TitledComboBox) currentComponent).isSelected());
        Object value = ((InputField) currentComponent).getValue();
        // A Calendar from a date field becomes a Date, so the value matches the Date column class;
        // numbers and text pass unchanged.
        return value instanceof Calendar ? ((Calendar) value).getTime() : value;
    }

    /**
     * A text that is no number or date of the cell's format is not taken: the edit stays open
     * with a red border.
     */
    @Override
    public boolean stopCellEditing() {
        if (currentComponent instanceof InputField) {
            ((InputField) currentComponent).commitInput();
            if (ValidationState.isInvalid(currentComponent)) {
                currentComponent.setBorder(new LineBorder(Color.red));
                // Returning false keeps the editor in the table, so the text can be corrected.
                return false;
            }
        }
        // Only now are the table's listeners told that the edit stopped; JTable then reads the new
        // value through getCellEditorValue.
        return super.stopCellEditing();
    }

    /**
     * At most one check matches since a column has one class; any other class gets a text field.
     */
    private JComponent createComponent(Class columnClass, Object value, String key, Format format) {
        JComponent cmp;
        // The lookup check comes before the plain Double case, so a Double cell with a key shows
        // its code table instead of a number.
        if (columnClass == Double.class && key != null)
            cmp = createComboBox(value, key);
        else if (columnClass == Double.class)
            cmp = createNumberField(value, format);
        else if (columnClass == Boolean.class)
            cmp = createCheckBox(value);
        else if (columnClass == Date.class)
            cmp = createDateField(value, format);
        else
            cmp = createTextComponent(value);
        return cmp;
    }

    private JComponent createTextComponent(Object value) {
        TextDisplayField textField = new TextDisplayField();
        textField.setValue(value);
        return textField;
    }

    /**
     * The entries of the code table; the cell's value selects the entry of its code.
     */
    private JComponent createComboBox(Object value, String key) {
        LookupComboBox comboBox = new LookupComboBox();
        // This client property tells the Swing combo box UI that it works as a table cell editor,
        // which changes how it handles keys.
        comboBox.putClientProperty("JComboBox.isTableCellEditor", Boolean.TRUE);
        // The entries come from the application's lookup manager under the cell's key.
        comboBox.setLookupModel(new LookupListModel(
                JastineContext.getInstance().getLookupManager().getLookupList(key)));
        comboBox.setSelectedValue(value);
        // the choice ends the edit; added after the selection above
        comboBox.addActionListener(stopEditing);
        return comboBox;
    }

    private JComponent createNumberField(Object value, Format format) {
        TextField numberField = new TextField();
        numberField.setHorizontalAlignment(SwingConstants.RIGHT);
        // The cell's format decides how the number is shown and which typed text counts as a
        // number.
        numberField.setFormat(format);
        numberField.setValue(value);
        return numberField;
    }

    private JComponent createCheckBox(Object value) {
        TitledComboBox checkBox = new TitledComboBox();
        // A Double cell value is turned into a Boolean through Converter.toBoolean; any other
        // value goes to CheckBoxSupport unchanged.
        if (value instanceof Double)
            value = Converter.toBoolean((Double) value);
        CheckBoxSupport.setValue(checkBox, value);
        checkBox.setHorizontalAlignment(SwingConstants.CENTER);
        // the tick ends the edit
        checkBox.addActionListener(stopEditing);
        return checkBox;
    }

    private JComponent createDateField(Object value, Format format) {
        DateField dateField = new DateField();
        dateField.setFormat(format);
        // The cast requires the value of a Date column to be a Date or null.
        dateField.setDate((Date) value);
        return dateField;
    }

}
