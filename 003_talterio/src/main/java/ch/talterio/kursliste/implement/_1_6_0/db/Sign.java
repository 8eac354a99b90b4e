/*
 * JPA entity for a sign code with its language and name. The named query findSign fetches one row
 * by language and sign, among rows whose deleted column is null.
 */
package ch.talterio.kursliste.implement._1_6_0.db;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQuery;

@Entity
@NamedQuery(name="findSign", query="SELECT c FROM Sign c WHERE c.deleted is null and c.lang = :lang and c.sign = :sign") 
public class Sign{

	public static final String	SIGN_ERTRAG_NICHT_ERMITTELT								= "(I)";
	public static final String	SIGN_VST_UNTERLIEGT_AUSLAENDISCHES_EINKOMMEN			= "(P)";
	public static final String	SIGN_KEINE_STEUERANRECHNUNG								= "(V)";
	public static final String	SIGN_KAPITALEINLAGEPRINZIP								= "KEP";	
	
	
	@Id
	private Long id;
	private boolean deleted;
	
	private String sign;
	private String lang;
	
	
	private String name;
	
	
	
	
	public Long getId() {
		return this.id;
	}

	public boolean getDeleted() {
		return this.deleted;
	}

	public String getSign() {
		return this.sign;
	}

	public String getLang() {
		return this.lang;
	}

	public String getName() {
		return this.name;
	}

}
