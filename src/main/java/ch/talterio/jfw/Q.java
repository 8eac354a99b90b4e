package ch.talterio.jfw;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The program's texts: keys such as "_Kursliste.NoMatch" looked up in the bundle "texts" of the
 * default locale.
 */
public class Q {

	private static Q instance;

	private final ResourceBundle texts = ResourceBundle.getBundle("texts");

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

	/** The text of the key; the key itself when the bundle has none. */
	public String Ł(String key) {
		try {
			return texts.getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}
}
