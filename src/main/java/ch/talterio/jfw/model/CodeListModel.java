/*
 * Combo box model that copies a collection's entries in iteration order and starts with nothing
 * selected; the other choice models here build on it.
 */
package ch.talterio.jfw.model;

import java.util.Collection;

import javax.swing.DefaultComboBoxModel;

/**
 * The entries of a choice box: a code table, a lookup list or a Kursliste list (countries,
 * currencies), in their order. The model names of the parts (ChoiceListModel, LookupListModel,
 * ValueTableComboModel) extend it.
 */
public class CodeListModel extends DefaultComboBoxModel<Object> {

    private static final long serialVersionUID = 1L;

    public CodeListModel() {
        super();
    }

    public CodeListModel(Collection<?> entries) {
        super();
        // A null collection yields an empty model.
        if (entries != null) {
            for (Object entry : entries) {
                // DefaultComboBoxModel selects the first non-null element added while nothing is
                // selected, hence the clearing afterwards; duplicates are kept as separate
                // entries.
                addElement(entry);
            }
        }
        // a new list starts without a selection; the bound field selects its entry
        setSelectedItem(null);
    }

}
