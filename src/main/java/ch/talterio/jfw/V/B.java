package ch.talterio.jfw.V;

/**
 * An entry of an ItemList: numeric key, name, code and the object it stands for.
 */
public class B implements ch.talterio.jfw.choice.ChoiceEntry, ch.talterio.jfw.collection.KeyedItem,
		ch.talterio.jfw.lookup.LookupItem, ch.talterio.jfw.model.CodeEntry, ch.talterio.jfw.collection.ListEntry,
		ch.talterio.jfw.item.KeyedItem {

	private final int key;
	private final String name;
	private final String code;
	private final Object object;

	public B(int key, String name, String code, Object object) {
		this.key = key;
		this.name = name;
		this.code = code;
		this.object = object;
	}

	public int getKey() {
		return key;
	}

	/** The object, e.g. the Country or CurrencyNote_View. */
	public Object A() {
		return object;
	}

	/** The object, as the choice lists ask for it. */
	public Object getObject() {
		return object;
	}

	public Object getValue() {
		return object;
	}

	/** The code, e.g. "CH" or "USD". */
	public String B() {
		return code;
	}

	@Override
	public String toString() {
		return name;
	}
}
