/*
 * Wraps a StatementStatus behind a private constructor, which makes CHANGED the only instance.
 * toText passes the statement number on to the status's formatted text.
 */
package ch.talterio.model;

/**
 * The origin marks of WV0_CAusEStA (StatementStatus) under the name of 010's edit page.
 */
public final class ChangeState {

    public static final ChangeState CHANGED = new ChangeState(StatementStatus.CHANGED);

    private final StatementStatus status;

    private ChangeState(StatementStatus status) {
        this.status = status;
    }

    /** The mark with the number of the statement (getText). */
    public String toText(int number) {
        return status.getText(number);
    }

}
