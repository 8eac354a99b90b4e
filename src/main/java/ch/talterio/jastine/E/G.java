/*
 * Adds table operations to K's names for a TableElement: row iteration, column sums, and adding
 * and removing column listeners. Each default casts this to TableElement and makes one call. An
 * implementer that is not a TableElement therefore gets ClassCastException from every default.
 */
package ch.talterio.jastine.E;

import java.util.Iterator;

import ch.talterio.jastine.elements.Element;
import ch.talterio.jastine.elements.TableElement;

/**
 * TableElement under the obfuscated names of 011_B.
 */
public interface G extends K {

    private TableElement table() {
        return (TableElement) this;
    }

    int getRowCount();

    g getRowAt(int index);

    /** rows */
    default Iterator<?> ī() {
        return table().rows();
    }

    /** rows (009) */
    default Iterator<?> į() {
        return ī();
    }

    /** clear (009): the table is emptied; a table has no value of its own to read */
    @Override
    default Object ě() {
        // This replaces K's read. On a table, calling it empties the rows and returns null instead
        // of reading a value, so callers must not use it as a plain read.
        table().clear();
        return null;
    }

    /** sumColumn */
    default double V(String column) {
        return table().sumColumn(column);
    }

    /** sumColumn over the rows the definition accepts for the code */
    default double A(String column, int code) {
        // Unlike V, this sums only the rows the table accepts for the given code.
        return table().sumColumn(column, code);
    }

    /** addColumnListener */
    default void B(Element listener, String column) {
        table().addColumnListener(listener, column);
    }

    /** removeColumnListener */
    default void A(Element listener, String column) {
        table().removeColumnListener(listener, column);
    }

}
