package ch.talterio.jfw;

/**
 * The name under which the Kursliste reader and 011 look up texts: hands on to Texts.
 */
public class Q {

	private static Q instance;

	public static synchronized Q 九() {
		if (instance == null) {
			instance = new Q();
		}
		return instance;
	}

	/** The texts, under the name 011 uses. */
	public static Q 吸() {
		return 九();
	}

	/** The text of the key (a tooltip). */
	public String ł(String key) {
		return Ł(key);
	}

	/** The text of the key (a field label). */
	public String Ľ(String key) {
		return Ł(key);
	}

	/** The text of the key; the key itself when there is none. */
	public String Ł(String key) {
		return Texts.getInstance().get(key);
	}
}
