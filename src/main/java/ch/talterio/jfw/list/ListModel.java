/*
 * Security panel list model with no behaviour of its own; entries pass through ListModelAdapter to
 * CodeListModel.
 */
package ch.talterio.jfw.list;

import java.util.Collection;

/**
 * ListModelAdapter under the name of the 002 security panel.
 */
public class ListModel extends ListModelAdapter {

    private static final long serialVersionUID = 1L;

    public ListModel(Collection<?> entries) {
        super(entries);
    }

}
