/*
 * Composite key that compares id and lang by value, as JPA requires of a composite key, so two
 * keys with the same id and language are equal and have the same hash code.
 */
package ch.talterio.kursliste.implement._1_6_0.db;

import java.io.Serializable;
import java.util.Objects;

/**
 * Key of the rows held once per language: the id and the language.
 */
public class IdLangPrimaryKey implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String lang;

	@Override
	public boolean equals(Object other) {
		// Also false for null, since instanceof fails on null; fields that are null compare equal
		// to null fields through Objects.equals.
		if (!(other instanceof IdLangPrimaryKey)) {
			return false;
		}
		IdLangPrimaryKey key = (IdLangPrimaryKey) other;
		return Objects.equals(id, key.id) && Objects.equals(lang, key.lang);
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, lang);
	}
}
