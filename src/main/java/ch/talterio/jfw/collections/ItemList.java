package ch.talterio.jfw.collections;

import ch.talterio.jfw.V.B;

import java.util.ArrayList;

/**
 * A list of entries with a numeric key, in the order they were added: the lists of the
 * Kursliste (countries, currency notes). The other names of the parts (KeyedList, jfw.V.H)
 * extend it.
 */
public class ItemList extends ArrayList<B> {

	private static final long serialVersionUID = 1L;

	public int getSize() {
		return size();
	}

	/** The first entry with the key; null when there is none. */
	public B getFromKey(int key) {
		for (B entry : this) {
			if (entry.getKey() == key) {
				return entry;
			}
		}
		return null;
	}
}
