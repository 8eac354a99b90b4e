/*
 * Gives text lookups under several short names, all going to Texts, plus a message box through
 * MessageDialog. The shared instance is made lazily on the first call to 九, 吸, 倪 or 亮, which all
 * return it.
 */
package ch.talterio.jfw;

/**
 * The name under which the Kursliste reader and 011 look up texts: hands on to Texts.
 */
public class Q {

	private static Q instance;

	/**
	 * Synchronized so that two threads calling at the same time can't each build an instance.
	 */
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

	// The names of 006 (倪) and 008 (亮) for the texts, and of 007 for the error box.

	/** The texts, under the name 006 uses. */
	public static Q 倪() {
		return 九();
	}

	/** The texts, under the name 008 uses. */
	public static Q 亮() {
		return 九();
	}

	/** The text of the key (006). */
	public String ń(String key) {
		return Ł(key);
	}

	/** The text of the key with its parameters filled in (006). */
	public String E(String key, Object[] params) {
		return Texts.getInstance().format(key, params);
	}

	/** The error box of 007 and 009: the texts of the title and message keys (MessageDialog). */
	public static void B(String titleKey, String messageKey) {
		// Calls the two-argument showMessage that MessageDialog inherits, not the three-argument
		// one with its ERROR check.
		MessageDialog.showMessage(titleKey, messageKey);
	}

}
