/*
 * Adds one more label to the heading-page fields of A, the one for the account number.
 */
package ch.talterio.F.B;

/**
 * The heading page of an account of 009 (007 E.B.K): ℝ the label of its account number.
 */
public interface K extends A {

    ch.talterio.jfw.P.K ℝ();

}
