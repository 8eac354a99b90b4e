/*
 * A LookupList whose getFromKey casts each found entry to CodeItem, so every stored entry must be
 * a CodeItem.
 */
package ch.talterio.jastine.model;

import ch.talterio.jfw.model.CodeItem;

/**
 * A code table of the master tables: its entries by code, with their type.
 */
public class ValueTable extends LookupList {

    private static final long serialVersionUID = 1L;

    /** The entry of the code; null when the table has none. */
    @Override
    public CodeItem getFromKey(int code) {
        return (CodeItem) super.getFromKey(code);
    }

}
