/*
 * Extends Exception directly, not KlException, so a catch of KlException does not catch it; its
 * message is always the same fixed key.
 */
package ch.talterio.kursliste;

/**
 * The Kursliste cannot be reached (no database, no connection to the web service); the message is
 * the key of the text for the user, as the search dialog shows it.
 */
public class KlNotAvailableException extends Exception {

	private static final long serialVersionUID = 1L;

	public KlNotAvailableException() {
		super("_Kursliste.KeineVerbindung");
	}
}
