/*
 * CodeListModel under the name ChoiceListModel; the constructor passes the entry collection to the
 * superclass unchanged.
 */
package ch.talterio.jfw.choice;

import java.util.Collection;

import ch.talterio.jfw.model.CodeListModel;

/**
 * CodeListModel under the name of the form controllers.
 */
public class ChoiceListModel extends CodeListModel {

    private static final long serialVersionUID = 1L;

    public ChoiceListModel(Collection<?> entries) {
        super(entries);
    }

}
