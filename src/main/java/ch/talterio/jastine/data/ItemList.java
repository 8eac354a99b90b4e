package ch.talterio.jastine.data;

import ch.talterio.jastine.model.ValueTable;

/**
 * A code table as a list for the 002 table cells (ValueTable): its entries are
 * jfw.lists.ListEntry, whose getCode is the short code.
 */
public class ItemList extends ValueTable {

    private static final long serialVersionUID = 1L;

}
