package ch.talterio.wvtaxmodel;

/**
 * Marks a field of an income amount.
 */
public interface IncomeElement {
}
