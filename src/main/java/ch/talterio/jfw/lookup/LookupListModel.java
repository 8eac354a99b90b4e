/*
 * Model for the table cell editors' choice boxes; the constructor forwards the collection to
 * CodeListModel and adds nothing else.
 */
package ch.talterio.jfw.lookup;

import java.util.Collection;

import ch.talterio.jfw.model.CodeListModel;

/**
 * CodeListModel under the name of the table cell editors.
 */
public class LookupListModel extends CodeListModel {

    private static final long serialVersionUID = 1L;

    public LookupListModel(Collection<?> entries) {
        super(entries);
    }

}
