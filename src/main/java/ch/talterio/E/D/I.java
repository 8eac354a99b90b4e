/*
 * A DataTableModel built from a definition, with its rows reached through a small view object.
 */
package ch.talterio.E.D;

import ch.talterio.tax.table.DataTableModel;

/**
 * The model of a table of the entry dialog (DataTableModel) under the obfuscated name of 007: Ⴎ
 * its rows, whose Ğ empties them.
 */
public class I extends DataTableModel {

    public I(F definition) {
        super(definition);
    }

    /** getSource */
    public Source Ⴎ() {
        // A new inner Source on each call holds no rows, so Ğ always clears whatever getSource()
        // gives at that moment.
        return new Source();
    }

    /** The rows of the table (getSource). */
    public class Source {

        /** clear */
        public void Ğ() {
            getSource().clear();
        }

    }

}
