/*
 * Read-only JPA entity over the Security_View table, with one year-end row and with lists of
 * payments and legends joined through foreign keys in those tables. Besides the getters, the
 * methods whose names start with an underscore derive values from the loaded fields: the type
 * numbers of the tax model from the group and type strings, the quotation kind from the year-end
 * data, and sign and income checks over the payments. The two type-number getters share one lookup
 * that returns both numbers as a pair.
 */
package ch.talterio.kursliste.implement._1_6_0.db;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.OrderBy;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A security of the Kursliste with its year-end tax value and its payments. The search
 * (KlKurslistenReader.buildSQLClause) names these field names in JPQL. institutionName4Search
 * holds the institution name in lower case, without accents and punctuation.
 */
@Entity
@Table(name = "Security_View")
public class Security_View {

	@Id
	private Long id;

	/** A SECURITYGROUP name, e.g. "SHARE". */
	private String securityGroup;

	private String securityType;

	private Integer valorNumber;

	private String isin;

	private String uid;

	private String institutionName;

	/**
	 * No getter reads this field; it exists for the search queries, which name it in JPQL.
	 */
	private String institutionName4Search;

	private String institutionAppendix;

	private String securityName;

	private String securityAppendix;

	private String town;

	/** ISO code of the country, e.g. "CH". */
	private String country;

	/** ISO code of the currency, e.g. "CHF". */
	private String currency;

	private BigDecimal interestRate;

	private boolean interestTypeVariable;

	@Temporal(TemporalType.DATE)
	private Date issueDate;

	@Temporal(TemporalType.DATE)
	private Date redemptionDate;

	private BigDecimal parValue;

	private boolean iup;

	private boolean bfp;

	/**
	 * Owning side of the one-to-one link: the yid column of this table points at the Yearend row,
	 * and the field is null when no row is linked.
	 */
	@OneToOne
	@JoinColumn(name = "yid")
	private Yearend yearend;

	/**
	 * Loaded from the Payment_View rows whose securityId equals this id, sorted by payment date;
	 * the helper methods below treat a null list and an empty list alike as no payments.
	 */
	@OneToMany
	@JoinColumn(name = "securityId")
	@OrderBy("paymentDate")
	private List<Payment_View> payments;

	@OneToMany(targetEntity = Legend.class)
	@JoinColumn(name = "securityId")
	private List<ILegend> legends;

	public Long getId() {
		return id;
	}

	public String getSecurityGroup() {
		return securityGroup;
	}

	public String getSecurityType() {
		return securityType;
	}

	public Integer getValorNumber() {
		return valorNumber;
	}

	public String getIsin() {
		return isin;
	}

	public String getUid() {
		return uid;
	}

	public String getInstitutionName() {
		return institutionName;
	}

	public String getInstitutionAppendix() {
		return institutionAppendix;
	}

	public String getSecurityName() {
		return securityName;
	}

	public String getSecurityAppendix() {
		return securityAppendix;
	}

	public String getTown() {
		return town;
	}

	public String getCountry() {
		return country;
	}

	public String getCurrency() {
		return currency;
	}

	public BigDecimal getInterestRate() {
		return interestRate;
	}

	public boolean isInterestTypeVariable() {
		return interestTypeVariable;
	}

	public Date getIssueDate() {
		return issueDate;
	}

	public Date getRedemptionDate() {
		return redemptionDate;
	}

	public BigDecimal getParValue() {
		return parValue;
	}

	public boolean isIup() {
		return iup;
	}

	public boolean isBfp() {
		return bfp;
	}

	public Yearend getYearend() {
		return yearend;
	}

	public List<Payment_View> getPayments() {
		return payments;
	}

	public List<ILegend> getLegends() {
		return legends;
	}

	// === Derived values of the search (004 search, 003 KlSecurityVariantResolver)

	/**
	 * The Wertschriftart of the tax model for the group and type: share 1 (participation
	 * certificate 3, bonus certificate 4), fund 2, derivative 6, bond 11 (option bond 13,
	 * convertible 14), option 12, coins and bullion 15; -1 for other groups.
	 */
	public int _getTranslatedWertschriftArt() {
		return translated()[0];
	}

	/** The Wertschrifttyp of the tax model for the group and type; -1 where there is none. */
	public int _getTranslatedWertschriftTyp() {
		return translated()[1];
	}

	/**
	 * Index 0 holds the Wertschriftart and index 1 the Wertschrifttyp. A null type is treated as
	 * empty, so the equals checks need no null guard. An unknown type in a known group takes the
	 * group's default pair: a SHARE of type SHARE_BEARERCERT gives {1, 1}, and a BOND of type
	 * BOND_OPTION gives {13, 9}. A null or unknown group, CURRNOTE included, gives {-1, -1}. Each
	 * call builds a new array, so each of the two getters runs the whole lookup.
	 */
	private int[] translated() {
		String type = securityType == null ? "" : securityType;
		if ("SHARE".equals(securityGroup)) {
			return "SHARE_PARTCERT".equals(type) ? new int[] {3, 3}
					: "SHARE_BONUS".equals(type) ? new int[] {4, 2} : new int[] {1, 1};
		} else if ("FUND".equals(securityGroup)) {
			return new int[] {2, 4};
		} else if ("DEVT".equals(securityGroup)) {
			return "DEVT_FUNDSIMILARASSET".equals(type) ? new int[] {6, 13}
					: "DEVT_INDEXBASKET".equals(type) ? new int[] {6, 14} : new int[] {6, 16};
		} else if ("BOND".equals(securityGroup)) {
			return "BOND_CONVERTIBLE".equals(type) ? new int[] {14, 10}
					: "BOND_OPTION".equals(type) ? new int[] {13, 9} : new int[] {11, 11};
		} else if ("OPTION".equals(securityGroup)) {
			return new int[] {12, 12};
		} else if ("COINBULL".equals(securityGroup)) {
			return new int[] {15, -1};
		}
		return new int[] {-1, -1};
	}

	/** The Wertart of the tax model for the year-end quote: 1 in percent, 2 per piece. */
	public int _getTranslatedWertArt() {
		// A missing year-end row, or any quotation type other than PERCENT, gives 2, so per piece
		// is the default.
		return yearend != null && "PERCENT".equals(yearend.getQuotationType()) ? 1 : 2;
	}

	/** Whether a payment carries the sign (its code, e.g. "(P)"). */
	public boolean _existSignInPayments(String sign) {
		if (payments != null) {
			for (Payment_View payment : payments) {
				// The sign argument must not be null, because equals is called on it; payments
				// whose sign is null never match, and deleted payments are searched too.
				if (sign.equals(payment.getSign())) {
					return true;
				}
			}
		}
		return false;
	}

	/** Whether the security has no income in the year: no payment that is not deleted. */
	public boolean _containsNoErtrag() {
		if (payments != null) {
			for (Payment_View payment : payments) {
				// A single payment that is not marked deleted is enough to return false; a null
				// list, an empty list or a list of deleted payments only gives true.
				if (!payment.isDeleted()) {
					return false;
				}
			}
		}
		return true;
	}
}
