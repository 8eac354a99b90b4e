/*
 * Read-only JPA view of one payment row, filled by the persistence provider. Only gratis has a
 * setter, and it changes just the loaded object. Legends come from the Legend rows whose paymentId
 * matches this id.
 */
package ch.talterio.kursliste.implement._1_6_0.db;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A payment (dividend, interest, distribution) of a security in the tax year. sign holds the
 * code of a Sign, e.g. "KEP" or "(I)".
 */
@Entity
@Table(name = "Payment_View")
public class Payment_View {

	@Id
	private Long id;

	@Temporal(TemporalType.DATE)
	private Date paymentDate;

	@Temporal(TemporalType.DATE)
	private Date exDate;

	private String currency;

	private String paymentType;

	/** The payment per unit in CHF. */
	private BigDecimal paymentValueCHF;

	/** The interest rate in percent (bonds). */
	private BigDecimal percent;

	/**
	 * Security_View._existSignInPayments compares it with a code; a null sign never matches there,
	 * because equals is called on the code that is passed in.
	 */
	private String sign;

	private String variant;

	private boolean capitalGain;

	private boolean gratis;

	private boolean withHoldingTax;

	private boolean taxEvent;

	/**
	 * Deleted payments stay in the list; Security_View._containsNoErtrag skips them when it looks
	 * for income.
	 */
	private boolean deleted;

	/**
	 * The list is typed by the ILegend interface, so targetEntity tells JPA which entity to load;
	 * the join column is in the Legend table.
	 */
	@OneToMany(targetEntity = Legend.class)
	@JoinColumn(name = "paymentId")
	private List<ILegend> legends;

	public Date getPaymentDate() {
		return paymentDate;
	}

	public Date getExDate() {
		return exDate;
	}

	public String getCurrency() {
		return currency;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public BigDecimal getPaymentValueCHF() {
		return paymentValueCHF;
	}

	public BigDecimal getPercent() {
		return percent;
	}

	public String getSign() {
		return sign;
	}

	public String getVariant() {
		return variant;
	}

	public boolean isCapitalGain() {
		return capitalGain;
	}

	public boolean isGratis() {
		return gratis;
	}

	/** Marks the payment as paid in shares; in memory only. */
	public void setGratis(boolean gratis) {
		this.gratis = gratis;
	}

	public boolean isWithHoldingTax() {
		return withHoldingTax;
	}

	public boolean isTaxEvent() {
		return taxEvent;
	}

	public boolean isDeleted() {
		return deleted;
	}

	public List<ILegend> getLegends() {
		return legends;
	}
}
