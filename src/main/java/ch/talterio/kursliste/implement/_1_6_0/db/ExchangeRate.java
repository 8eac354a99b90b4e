/*
 * JPA entity of one exchange-rate row that is read only through its getters; the named query
 * selects rows by currency code and date, and the date is mapped as a day without time.
 */
package ch.talterio.kursliste.implement._1_6_0.db;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQuery;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The exchange rate of a currency on a date: value CHF for denomination units of the currency.
 */
@Entity
@NamedQuery(name = "findExchangeRateByCurrencyAndDate",
		query = "SELECT e FROM ExchangeRate e WHERE e.currency = :currency and e.date = :date")
public class ExchangeRate {

	@Id
	private Long id;

	private String currency;

	/**
	 * Mapped to the RATE_DATE column and stored as a date without a time of day.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "RATE_DATE")
	private Date date;

	// VALUE is a keyword of H2.
	@Column(name = "RATE_VALUE")
	private BigDecimal value;

	/**
	 * The number of currency units that value is given for; with a value of 2.5 and a denomination
	 * of 100, one unit is worth 0.025 CHF.
	 */
	private Integer denomination;

	public String getCurrency() {
		return currency;
	}

	public Date getDate() {
		return date;
	}

	public BigDecimal getValue() {
		return value;
	}

	public Integer getDenomination() {
		return denomination;
	}
}
