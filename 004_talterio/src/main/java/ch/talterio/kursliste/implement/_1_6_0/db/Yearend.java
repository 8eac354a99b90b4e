/*
 * Year-end figures mapped as a JPA entity: an id, a deleted flag, a quotation type, and BigDecimal
 * values for percent, exchange rate and CHF taxable value, several of them in plain, Net and
 * NetNet forms with previous-year counterparts. The class has only getters and no constructor
 * besides the default one. Values therefore reach the fields through the persistence provider,
 * which uses field access because @Id sits on a field.
 */
package ch.talterio.kursliste.implement._1_6_0.db;

import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class Yearend {
	@Id
	private Long id;

	/**
	 * As a primitive boolean this reads false, never null, on an instance whose field was not set.
	 */
	private boolean deleted;

	private String quotationType;

	/**
	 * Unlike the two booleans, the BigDecimal fields can hold null when no value was set.
	 */
	private BigDecimal percent;

	private BigDecimal exchangeRate;

	private BigDecimal taxableValueCHF;

	private BigDecimal taxableValueCHFBL;

	/**
	 * Read through getUndefined rather than an is-prefixed accessor, unlike deleted.
	 */
	private boolean undefined;

	private BigDecimal percentNet;

	private BigDecimal percentNetNet;

	private BigDecimal taxableValueCHFNet;

	private BigDecimal taxableValueCHFNetNet;

	/**
	 * The previousYear fields repeat the percent and taxable value trio for the prior year, each
	 * in plain, Net and NetNet form; there is no previous-year exchange rate, BL, Note or Middle
	 * value.
	 */
	private BigDecimal previousYearPercent;

	private BigDecimal previousYearPercentNet;

	private BigDecimal previousYearPercentNetNet;

	private BigDecimal previousYearTaxableValueCHF;

	private BigDecimal previousYearTaxableValueCHFNet;

	private BigDecimal previousYearTaxableValueCHFNetNet;

	private BigDecimal taxableValueCHFNote;

	private BigDecimal taxableValueCHFMiddle;
	
	public Long getId() {
		return id;
	}

	public boolean isDeleted() {
		return deleted;
	}

	public String getQuotationType() {
		return quotationType;
	}

	public BigDecimal getPercent() {
		return percent;
	}

	public BigDecimal getExchangeRate() {
		return exchangeRate;
	}

	public BigDecimal getTaxableValueCHF() {
		return taxableValueCHF;
	}

	public BigDecimal getTaxableValueCHFBL() {
		return taxableValueCHFBL;
	}

	public boolean getUndefined() {
		return undefined;
	}

	public BigDecimal getPercentNet() {
		return percentNet;
	}

	public BigDecimal getPercentNetNet() {
		return percentNetNet;
	}

	public BigDecimal getTaxableValueCHFNet() {
		return taxableValueCHFNet;
	}

	public BigDecimal getTaxableValueCHFNetNet() {
		return taxableValueCHFNetNet;
	}

	public BigDecimal getPreviousYearPercent() {
		return previousYearPercent;
	}

	public BigDecimal getPreviousYearPercentNet() {
		return previousYearPercentNet;
	}

	public BigDecimal getPreviousYearPercentNetNet() {
		return previousYearPercentNetNet;
	}

	public BigDecimal getPreviousYearTaxableValueCHF() {
		return previousYearTaxableValueCHF;
	}

	public BigDecimal getPreviousYearTaxableValueCHFNet() {
		return previousYearTaxableValueCHFNet;
	}

	public BigDecimal getPreviousYearTaxableValueCHFNetNet() {
		return previousYearTaxableValueCHFNetNet;
	}

	public BigDecimal getTaxableValueCHFNote() {
		return taxableValueCHFNote;
	}

	public BigDecimal getTaxableValueCHFMiddle() {
		return taxableValueCHFMiddle;
	}
}
