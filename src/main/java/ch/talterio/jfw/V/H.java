/*
 * An ItemList under the name H; it adds only a serial version.
 */
package ch.talterio.jfw.V;

import ch.talterio.jfw.collections.ItemList;

/**
 * ItemList under the name 003, 007 and 009 use.
 */
public class H extends ItemList {

	private static final long serialVersionUID = 1L;
}
