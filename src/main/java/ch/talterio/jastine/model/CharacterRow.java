package ch.talterio.jastine.model;

import ch.talterio.jastine.elements.Row;

/**
 * A row of a table under the names the eStA importers use (one of
 * ch.talterio.jastine.elements.Row), as CharacterTable hands it out.
 */
public class CharacterRow {

    private final Row row;

    public CharacterRow(Row row) {
        this.row = row;
    }

    public Row getRow() {
        return row;
    }

}
