/*
 * Wraps a tax-model row as the position model, handing the row unchanged to the PositionModel
 * constructor.
 */
package ch.talterio.jastine.data;

import ch.talterio.jastine.elements.Row;

/**
 * The tax model of the position the entry dialog edits (core.PositionModel) under the name of the
 * 003 prior-year and statement buttons (core.AppContext.getTransaction).
 */
public class Transaction extends ch.talterio.core.PositionModel {

    public Transaction(Row row) {
        super(row);
    }

}
