/*
 * Table-cell choice model whose constructor passes the entries unchanged to CodeListModel, so
 * filling and the cleared selection happen there.
 */
package ch.talterio.jfw.lists;

import java.util.Collection;

import ch.talterio.jfw.model.CodeListModel;

/**
 * The entries of a choice box (CodeListModel) under the name of the 002 table cells.
 */
public class ListModel extends CodeListModel {

    private static final long serialVersionUID = 1L;

    public ListModel(Collection<?> entries) {
        super(entries);
    }

}
