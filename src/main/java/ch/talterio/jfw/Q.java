package ch.talterio.jfw;

/**
 * The name under which the Kursliste reader looks up texts: hands on to Texts.
 */
public class Q {

	private static Q instance;

	public static synchronized Q 九() {
		if (instance == null) {
			instance = new Q();
		}
		return instance;
	}

	/** The text of the key; the key itself when there is none. */
	public String Ł(String key) {
		return Texts.getInstance().get(key);
	}
}
