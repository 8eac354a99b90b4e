/*
 * CodeListModel under the name ValueTableComboModel; the constructor passes the entry collection
 * to the superclass unchanged.
 */
package ch.talterio.jfw.combo;

import java.util.Collection;

import ch.talterio.jfw.model.CodeListModel;

/**
 * CodeListModel under the name of the tax-value editor.
 */
public class ValueTableComboModel extends CodeListModel {

    private static final long serialVersionUID = 1L;

    public ValueTableComboModel(Collection<?> entries) {
        super(entries);
    }

}
