/*
 * KlException subclass with a constructor that takes only a message and hands it straight to
 * KlException.
 */
package ch.talterio.kursliste;

import ch.talterio.kursliste.implement.KlException;

/**
 * A search of the Kursliste found no security.
 */
public class KlNothingFoundException extends KlException {

	private static final long serialVersionUID = 1L;

	public KlNothingFoundException(String message) {
		super(message);
	}
}
