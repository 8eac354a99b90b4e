/*
 * Assets panel list model with no code of its own; construction goes through ListModelAdapter to
 * CodeListModel.
 */
package ch.talterio.jfw.model;

import java.util.Collection;

/**
 * ListModelAdapter under the name of the 002 assets panel.
 */
public class ListModel extends ch.talterio.jfw.list.ListModelAdapter {

    private static final long serialVersionUID = 1L;

    public ListModel(Collection<?> entries) {
        super(entries);
    }

}
