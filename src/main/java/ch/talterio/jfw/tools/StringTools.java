/*
 * Text checks that accept null: isNotEmpty counts any character, white space included, while
 * hasText ignores white space, so " " passes the first and fails the second; removeChar returns
 * null for null.
 */
package ch.talterio.jfw.tools;

/**
 * Text helpers.
 */
public class StringTools {

	/** True for a text with at least one character. */
	public static boolean isNotEmpty(String text) {
		return text != null && text.length() > 0;
	}

	/** True for a text with at least one character that is not white space. */
	public static boolean hasText(String text) {
		return text != null && text.trim().length() > 0;
	}

	// === eStA import: character removal
	/** The text without every occurrence of the character. */
	public static String removeChar(String text, char c) {
		return text == null ? null : text.replace(String.valueOf(c), "");
	}
}
