/*
 * Choice-box model for the income page; the constructor hands the collection to CodeListModel,
 * which adds the entries in order and clears the selection.
 */
package ch.talterio.jfw.item;

import java.util.Collection;

import ch.talterio.jfw.model.CodeListModel;

/**
 * The entries of a choice box (CodeListModel) under the name of 010's income page.
 */
public class Caption extends CodeListModel {

    private static final long serialVersionUID = 1L;

    public Caption(Collection<?> entries) {
        super(entries);
    }

}
