/*
 * A RowAccessor under another name; when built without a row, it must be attached before any
 * lookup.
 */
package ch.talterio.jastine.model;

/**
 * The row of a security in the tax model as the Kursliste contract takes it for the IUP
 * calculation (003 names it Transaks, 011 jastine.E.CA): a RowAccessor on the position.
 */
public class SecurityEntry extends RowAccessor {

    public SecurityEntry() {
    }

    public SecurityEntry(ch.talterio.jastine.elements.Row row) {
        super(row);
    }
}
