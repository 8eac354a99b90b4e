/*
 * Code list model that only forwards its entry collection to CodeListModel, which adds the entries
 * in order and clears the selection.
 */
package ch.talterio.jfw.list;

import ch.talterio.jfw.model.CodeListModel;

import java.util.Collection;

/**
 * CodeListModel under the name of the 003 security page.
 */
public class ListModelAdapter extends CodeListModel {

    private static final long serialVersionUID = 1L;

    public ListModelAdapter(Collection<?> entries) {
        super(entries);
    }

}
