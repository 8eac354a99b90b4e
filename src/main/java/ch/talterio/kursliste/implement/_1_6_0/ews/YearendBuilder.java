package ch.talterio.kursliste.implement._1_6_0.ews;

import ch.talterio.kursliste.implement._1_6_0.db.Yearend;

import java.math.BigDecimal;

/**
 * Builds Yearend entities that the database does not hold.
 */
public class YearendBuilder extends AbstractEntityBuilder {

	/**
	 * The year-end of the Swiss franc: one franc is worth one franc.
	 */
	public static Yearend createYearendForCHF() {
		Yearend yearend = new Yearend();
		setField(yearend, "quotationType", "PIECE");
		setField(yearend, "exchangeRate", BigDecimal.ONE);
		setField(yearend, "taxableValueCHF", BigDecimal.ONE);
		return yearend;
	}
}
