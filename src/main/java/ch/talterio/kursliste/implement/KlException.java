/*
 * Checked base of the Kursliste lookup errors, built either from a message alone or from a message
 * together with the cause.
 */
package ch.talterio.kursliste.implement;

/**
 * A Kursliste lookup failed; the message is the text for the user.
 */
public class KlException extends Exception {

	private static final long serialVersionUID = 1L;

	public KlException(String message) {
		super(message);
	}

	public KlException(String message, Throwable cause) {
		super(message, cause);
	}
}
