/*
 * Creates Yearend entities outside the database in three ways: a fixed one for the Swiss franc, a
 * copy of the service's year-end value, and one marked undefined. Each method starts from a fresh
 * entity and sets only the fields it names, so every other field keeps the entity's default.
 */
package ch.talterio.kursliste.implement._1_6_0.ews;

import ch.talterio.kursliste.implement._1_6_0.db.Yearend;

import java.math.BigDecimal;

/**
 * Builds Yearend entities that the database does not hold: from the service's year-end value, for
 * the Swiss franc, and a stand-in while the year has no year-end rates yet.
 */
public class YearendBuilder extends AbstractEntityBuilder {

	/**
	 * The year-end of the Swiss franc: one franc is worth one franc.
	 */
	public static Yearend createYearendForCHF() {
		Yearend yearend = new Yearend();
		// With quotation PIECE, ShortTableModel.taxValue shows taxableValueCHF, which is 1 here.
		setField(yearend, "quotationType", "PIECE");
		setField(yearend, "exchangeRate", BigDecimal.ONE);
		setField(yearend, "taxableValueCHF", BigDecimal.ONE);
		return yearend;
	}

	/**
	 * The year-end of the service's value; null for none.
	 */
	public static Yearend createYearend(ch.admin.estv.xmlns.ictax._1_6_0.kursliste.Yearend value) {
		if (value == null) {
			return null;
		}
		Yearend yearend = new Yearend();
		// quotationType is an enum in the service value, and its value() string is stored. A
		// missing one stays null, which taxValue treats like a percent quotation.
		setField(yearend, "quotationType", value.getQuotationType() == null ? null : value.getQuotationType().value());
		setField(yearend, "percent", value.getPercent());
		setField(yearend, "exchangeRate", value.getExchangeRate());
		setField(yearend, "taxableValueCHF", value.getTaxableValueCHF());
		setField(yearend, "undefined", value.isUndefined());
		return yearend;
	}

	/**
	 * The year-end of a currency note while the running year has none: quoted per piece, with an
	 * undefined value.
	 */
	public static Yearend createFAKEYearendForTestKusrliste() {
		Yearend yearend = new Yearend();
		setField(yearend, "quotationType", "PIECE");
		// Only the quotation and the undefined flag are set; the exchange rate and the taxable
		// value stay unset.
		setField(yearend, "undefined", true);
		return yearend;
	}
}
