/*
 * Keeps a key, name, code and object in the inherited ListEntry, so that one object can serve as
 * the entry type of several list, lookup and choice interfaces; A and B read the object and code
 * back.
 */
package ch.talterio.jfw.V;

/**
 * An entry of an ItemList: numeric key, name, code and the object it stands for (jfw.list.ListEntry).
 */
public class B extends ch.talterio.jfw.list.ListEntry implements ch.talterio.jfw.choice.ChoiceEntry,
		ch.talterio.jfw.collection.KeyedItem, ch.talterio.jfw.lookup.LookupItem, ch.talterio.jfw.model.CodeEntry,
		ch.talterio.jfw.collection.ListEntry, ch.talterio.jfw.item.KeyedItem, ch.talterio.jfw.list.KeyedEntry {

	public B(int key, String name, String code, Object object) {
		super(key, name, code, object);
	}

	/** The object, e.g. the Country or CurrencyNote_View. */
	public Object A() {
		return getObject();
	}

	/** The code, e.g. "CH" or "USD". */
	public String B() {
		return code();
	}
}
