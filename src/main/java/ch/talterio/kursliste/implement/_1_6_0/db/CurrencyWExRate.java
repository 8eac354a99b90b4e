package ch.talterio.kursliste.implement._1_6_0.db;

/**
 * A currency with its exchange rate: the name 005, 007 and 009 use for CurrencyNote_View.
 */
public interface CurrencyWExRate {

	/** The id of the Swiss franc (CHF). */
	int CURRENCY_SWITZERLAND_ID = CurrencyNote_View.CURRENCY_SWITZERLAND_ID;

	Long getId();

	String getCurrency();
}
