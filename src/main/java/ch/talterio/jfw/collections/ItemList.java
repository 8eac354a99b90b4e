/*
 * Keeps B entries in insertion order on top of ArrayList. The add overloads for jfw.list.ListEntry
 * turn any other entry into a B through entryOf, copying its key, name, code and object.
 * getFromKey finds an entry by its key with a linear scan.
 */
package ch.talterio.jfw.collections;

import ch.talterio.jfw.V.B;
import ch.talterio.jfw.list.ListEntry;

import java.util.ArrayList;

/**
 * A list of entries with a numeric key, in the order they were added: the lists of the
 * Kursliste (countries, currency notes). The other names of the parts (KeyedList, jfw.V.H)
 * extend it. A jfw.list.ListEntry that is added is kept as an entry B with the same key, name,
 * code and object.
 */
public class ItemList extends ArrayList<B> {

	private static final long serialVersionUID = 1L;

	public boolean add(ListEntry entry) {
		// entryOf returns a B, so this calls ArrayList's add(B) and not itself; a B passed in is
		// stored as the same object, and null is stored as null.
		return add(entryOf(entry));
	}

	public void add(int index, ListEntry entry) {
		add(index, entryOf(entry));
	}

	private static B entryOf(ListEntry entry) {
		return entry == null || entry instanceof B ? (B) entry
				: new B(entry.getKey(), entry.toString(), entry.code(), entry.getObject());
	}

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
