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

	@OneToOne
	@JoinColumn(name = "yid")
	private Yearend yearend;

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
}
