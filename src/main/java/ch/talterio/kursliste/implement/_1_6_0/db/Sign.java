/*
 * Sign entity looked up by language and sign code. findSign returns only rows whose deleted column
 * is null and whose lang and sign equal the bound parameters.
 */
package ch.talterio.kursliste.implement._1_6_0.db;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQuery;

@Entity
@NamedQuery(name = "findSign", query = "SELECT c FROM Sign c WHERE c.deleted is null and c.lang = :lang and c.sign = :sign")
public class Sign {
	/**
	 * Sign codes that callers can bind to the :sign parameter of findSign; the class itself never
	 * reads them.
	 */
	public static final String SIGN_ERTRAG_NICHT_ERMITTELT = "(I)";
	public static final String SIGN_VST_UNTERLIEGT_AUSLAENDISCHES_EINKOMMEN = "(P)";
	public static final String SIGN_NIEDERLANDE_KEINE_STEUERANRECHNUNG = "(V)";
	public static final String SIGN_KAPITALEINLAGEPRINZIP = "KEP";
	
	@Id
	private Long id;
	
	private boolean deleted;
	
	private String sign;
	
	private String lang;
	
	private String name;

	public Long getId() {
		return id;
	}

	public boolean getDeleted() {
		return deleted;
	}

	public String getSign() {
		return sign;
	}
	
	public String getLang() {
		return lang;
	}

	public String getName() {
		return name;
	}
}
