/*
 * Holds the one origin mark of rows written by eStA and builds its per-statement text through
 * SecuritySignifier.withNumber.
 */
package ch.talterio.estat;

import ch.talterio.securities.SecuritySignifier;

/**
 * The origin marks (WV0_CAusEStA) of rows written by an eStA import, numbered by the statement
 * ("°#03"): the marks of securities.SecuritySignifier.
 */
public enum StatementTypes {

    ESTA(SecuritySignifier.ESTA);

    private final SecuritySignifier signifier;

    private StatementTypes(SecuritySignifier signifier) {
        this.signifier = signifier;
    }

    /** The mark of a row of the statement with that number. */
    public String getCode(int statementNumber) {
        return signifier.withNumber(statementNumber);
    }

    /**
     * Same value as getCode; both names give the numbered mark.
     */
    public String getId(int statementNumber) {
        return getCode(statementNumber);
    }

}
