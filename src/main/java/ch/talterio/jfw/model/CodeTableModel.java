/*
 * Choice-box model for the tax-value controller. Both constructors forward to KeyedListModel, so a
 * code table is wrapped as CodeItems and a null table gives an empty model.
 */
package ch.talterio.jfw.model;

import java.util.Collection;

import ch.talterio.jastine.data.CodeTable;
import ch.talterio.jfw.list.KeyedListModel;

/**
 * The entries of a choice box (KeyedListModel) under the name of the 003 tax-value controller.
 */
public class CodeTableModel extends KeyedListModel {

    private static final long serialVersionUID = 1L;

    public CodeTableModel(Collection<?> entries) {
        super(entries);
    }

    public CodeTableModel(CodeTable table) {
        super(table);
    }

}
