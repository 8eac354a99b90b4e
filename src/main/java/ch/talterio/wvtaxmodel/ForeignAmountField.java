package ch.talterio.wvtaxmodel;

/**
 * Marks a field of an amount in foreign currency.
 */
public interface ForeignAmountField {
}
