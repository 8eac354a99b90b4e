/*
 * The search dialog's choice model; the constructor only passes the entries to CodeListModel.
 */
package ch.talterio.jfw.model;

import java.util.Collection;

/**
 * CodeListModel under the name of the search dialog.
 */
public class ComboModel extends CodeListModel {

    private static final long serialVersionUID = 1L;

    public ComboModel(Collection<?> entries) {
        super(entries);
    }

}
