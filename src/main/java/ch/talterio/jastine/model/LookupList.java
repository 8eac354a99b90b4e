/*
 * An ItemList subtype for lookups; the fixed serialVersionUID keeps serialized lists compatible.
 */
package ch.talterio.jastine.model;

import ch.talterio.jfw.collections.ItemList;

/**
 * The entries of a code table as a list for choice boxes and table cells (CodeItem entries).
 */
public class LookupList extends ItemList {

    private static final long serialVersionUID = 1L;

}
