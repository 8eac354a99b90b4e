package ch.talterio.kursliste;

/**
 * The Kursliste cannot be reached (no database, no connection to the web service).
 */
public class KlNotAvailableException extends Exception {

	private static final long serialVersionUID = 1L;
}
