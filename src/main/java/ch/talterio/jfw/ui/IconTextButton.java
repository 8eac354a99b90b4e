/*
 * Clicks do nothing until both setTextDialog(true) and bind have been called. showText then reads
 * the value at the path from the DataNode and shows it in a wrapping text area. Only in edit
 * behaviour, and only on OK, does it write the area's text back to the same path.
 */
package ch.talterio.jfw.ui;

import ch.talterio.jastine.data.DataNode;
import ch.talterio.jfw.components.ActionButton;
import ch.talterio.jfw.components.Behavior;
import ch.talterio.jfw.components.TextKeys;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * A button with an icon and a text (the "Weiteres" button of the 003 security page). With the
 * text dialog on, a click shows the text of the bound field in a dialog; while the button's
 * behaviour is 0 (edit) the text can be changed there and OK takes it into the field.
 */
public class IconTextButton extends ActionButton {

    private static final long serialVersionUID = 1L;

    private boolean textDialog;
    private DataNode model;
    private String path;

    public IconTextButton(Icon icon) {
        super();
        setIcon(icon);
        addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (textDialog && model != null) {
                    showText();
                }
            }
        });
    }

    public void setTextDialog(boolean textDialog) {
        this.textDialog = textDialog;
    }

    public void bind(DataNode model, String path) {
        this.model = model;
        this.path = path;
    }

    private void showText() {
        Object text = model.getValue(path);
        // A null value shows as empty text and any other value through toString, in an area of 8
        // rows by 40 columns.
        JTextArea area = new JTextArea(text == null ? "" : text.toString(), 8, 40);
        area.setLineWrap(true);
        area.setWrapStyleWord(true);
        boolean editable = getBehavior() == Behavior.EDIT;
        area.setEditable(editable);
        // The button's own text, passed through TextKeys, titles the dialog; outside edit only an
        // OK button is offered.
        int answer = JOptionPane.showConfirmDialog(this, new JScrollPane(area), TextKeys.text(getText()),
                editable ? JOptionPane.OK_CANCEL_OPTION : JOptionPane.DEFAULT_OPTION,
                JOptionPane.PLAIN_MESSAGE);
        if (editable && answer == JOptionPane.OK_OPTION) {
            // The new text replaces the value in full even when unchanged, and a value that was
            // read as another type is written back as a String.
            model.setValue(path, area.getText(), true);
        }
    }

}
