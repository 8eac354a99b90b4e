/*
 * List cell renderer for choice boxes that asks its owning box how to show each entry. A
 * CodeComboBox supplies both the text and the alignment; any other box gets the plain text form.
 */
package ch.talterio.jfw.render;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

import ch.talterio.jfw.components.CodeComboBox;

/**
 * Shows the entries of a choice box as the box's display mode says (code, text or both) and
 * in its alignment.
 */
public class CodeRenderer extends DefaultListCellRenderer {

    private static final long serialVersionUID = 1L;

    private final JComboBox<?> comboBox;

    public CodeRenderer(JComboBox<?> comboBox) {
        this.comboBox = comboBox;
    }

    @Override
    public Component getListCellRendererComponent(JList<?> list, Object value, int index,
            boolean isSelected, boolean cellHasFocus) {
        // The super call sets colours, font and focus border for the cell; only the text and
        // alignment are replaced afterwards.
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        // comboBox is final, so one renderer always takes the same branch and the alignment never
        // needs resetting.
        if (comboBox instanceof CodeComboBox) {
            CodeComboBox codes = (CodeComboBox) comboBox;
            setText(codes.displayText(value));
            setHorizontalAlignment(codes.getRendererAlignment());
        } else {
            setText(CodeComboBox.textOf(value, CodeComboBox.DISPLAY_TEXT));
        }
        // One label instance serves every cell, which is why each call sets the text again.
        return this;
    }

}
