/*
 * Code choice box for the income page that listens to its own selection changes. It takes its
 * entries and its converter under other method names.
 */
package ch.talterio.jfw.swing;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import ch.talterio.jfw.components.CodeComboBox;
import ch.talterio.jfw.item.Caption;
import ch.talterio.jfw.support.ComboSupport;

/**
 * The code choice box (CodeComboBox) under the name of 010's income page: its entries are its
 * caption, its converter its support; a subclass hears of the selection in itemStateChanged.
 */
public class CheckBoxField extends CodeComboBox implements ItemListener {

    private static final long serialVersionUID = 1L;

    public CheckBoxField() {
        super();
        // Because the box registers itself, a subclass only overrides itemStateChanged to react;
        // here the handler does nothing.
        addItemListener(this);
    }

    public void itemStateChanged(ItemEvent e) {
    }

    /** A changed choice is entered into the bound field (commitSelection). */
    public void setDirty(boolean dirty) {
        // Only true commits the selection; false leaves the bound field untouched.
        if (dirty) {
            commitSelection();
        }
    }

    public void setCaption(Caption caption) {
        setListModel(caption);
    }

    public void setSupport(ComboSupport support) {
        setConverter(support);
    }

}
