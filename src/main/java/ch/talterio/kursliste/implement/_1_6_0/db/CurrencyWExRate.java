package ch.talterio.kursliste.implement._1_6_0.db;

/**
 * A currency with its exchange rate: the name 005, 007 and 009 use for CurrencyNote_View.
 */
public interface CurrencyWExRate {

	/**
	 * The id of the Swiss franc (CHF). Calculated here rather than read from CurrencyNote_View's
	 * field: CurrencyNote_View initializes this interface (it has a default method) before its own
	 * fields, so a read of the field would give 0 when CurrencyNote_View is loaded first.
	 */
	int CURRENCY_SWITZERLAND_ID = CurrencyNote_View.convertIso2Id(CurrencyNote_View.CURRENCY_SWITZERLAND).intValue();

	Long getId();

	String getCurrency();

	/** The units of the currency that the rate is given for (1 or 100). */
	int getDenomination();

	/** The year-end data of the currency; null when the Kursliste has none. */
	Yearend getYearend();

	/** The year-end rate: the taxable value in CHF of the year-end data; null without one. */
	default Double getValue() {
		Yearend yearend = getYearend();
		return yearend == null || yearend.getTaxableValueCHF() == null ? null
				: Double.valueOf(yearend.getTaxableValueCHF().doubleValue());
	}
}
