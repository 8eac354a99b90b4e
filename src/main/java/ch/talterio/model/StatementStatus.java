/*
 * Each state holds a text key. getText formats that key with the statement number through the
 * shared Texts instance, so one key serves every numbered statement.
 */
package ch.talterio.model;

import ch.talterio.jfw.Texts;

/**
 * The state of an e-tax statement taken into a position, with the text the position keeps in
 * WV0_CAusEStA: CHANGED when the user edited the position after the import.
 */
public enum StatementStatus {

    CHANGED("_EStA.Geaendert");

    private final String key;

    StatementStatus(String key) {
        this.key = key;
    }

    /** The text of the state for the statement of that number. */
    public String getText(int number) {
        return Texts.getInstance().format(key, new Object[] {Integer.valueOf(number)});
    }

}
