/*
 * Checked KlException raised for search criteria that cannot be used; its message goes unchanged
 * to KlException, which holds it as the text for the user.
 */
package ch.talterio.kursliste;

import ch.talterio.kursliste.implement.KlException;

/**
 * The search criteria do not make a search (no security group chosen, nothing to search for).
 */
public class KlInvalidSearchKriteriumException extends KlException {

	private static final long serialVersionUID = 1L;

	public KlInvalidSearchKriteriumException(String message) {
		super(message);
	}
}
