package ch.talterio.jastine.model;

/**
 * A row of a table under the name the eStA security builder uses (one of
 * ch.talterio.jastine.elements.Row).
 */
public interface CharacterRow {
}
