/*
 * Code table entry for table cells; it is built from a code entry like CodeItem, and getCode
 * returns the inherited B() value.
 */
package ch.talterio.jfw.lists;

import ch.talterio.jfw.model.CodeItem;

/**
 * An entry of a code table (CodeItem) under the name of the 002 table cells: getCode is its short
 * code.
 */
public class ListEntry extends CodeItem {

    public ListEntry(ch.talterio.jfw.code.CodeEntry entry) {
        super(entry);
    }

    public String getCode() {
        return B();
    }

}
