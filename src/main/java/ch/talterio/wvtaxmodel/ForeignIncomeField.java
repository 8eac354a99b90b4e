package ch.talterio.wvtaxmodel;

/**
 * ForeignAmountField under the name of the form fields.
 */
public interface ForeignIncomeField extends ForeignAmountField {
}
