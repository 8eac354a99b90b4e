package ch.talterio.kursliste;

import ch.talterio.kursliste.implement._1_6_0.db.SECURITYGROUP;

import java.util.Collection;

/**
 * Container Klasse zur Suche nach Kursliste Titeln.
 */
public class KlSearchObject 
{

	// Daten
	private boolean isDA1 = false;
	/**
	 * Null until setSecurityGroups is called. The collection is stored as given and not copied.
	 */
	private Collection<SECURITYGROUP> searchSecurityGroups;
	private boolean ignoreWhereClause = false;
	/**
	 * For string criteria, null means the criterion is not used in the search.
	 */
	private String valorNumber = null;
	private String isin = null;
        private String uid = null;
	private String institutionName = null;
	private String currency = null;
	private String zinssatz = null;
	private Integer emissionsJahr = null;
	private Integer rueckzahlungsJahr = null;

	public KlSearchObject()
	{
	}

	public void setDA1( boolean isDA1In )                               { isDA1 = isDA1In; }
	public boolean isDA1()                                       { return isDA1; }
	/** Die zu durchsuchenden SecurityGroups. */
	public void  setSecurityGroups(Collection<SECURITYGROUP> searchSecurityGroups) { this.searchSecurityGroups = searchSecurityGroups; }
	public Collection<SECURITYGROUP> getSearchSecurityGroups()                                { return searchSecurityGroups; }
	/** Where Klausel wird ignoriert wenn diese auf true gesetzt wird. */
	public void setIgnoreWhereClause( boolean ignoreWhereClauseIn )     { ignoreWhereClause = ignoreWhereClauseIn; }
	public boolean isIgnoreWhereClause()                        { return ignoreWhereClause; }
	/** setzen Sie dieses Attribute um bei dieser Bedinung zu suchen oder lassen Sie es auf null
	 * wenn sie bei dieser Bedingung nicht suchen wollen. */
	public String getValorNumber()                              { return valorNumber; }
	/**
	 * An empty string is stored as null, and single quotes are removed, e.g. "12'345" becomes
	 * "12345". Input consisting only of quotes, such as "''", ends up as an empty string, not
	 * null.
	 */
	public void setValorNumber( String valorNumberIn )                  { 
          if ((valorNumberIn == null) || (valorNumberIn.length() == 0)) {
            this.valorNumber = null;
          } else {
            valorNumber = valorNumberIn.replaceAll("\\'", ""); 
          }
        }
	/** setzen Sie dieses Attribute um bei dieser Bedinung zu suchen oder lassen Sie es auf null
	 * wenn sie bei dieser Bedingung nicht suchen wollen. */
	public String getIsin()                                     { return isin; }
	/**
	 * Same rule as setValorNumber: an empty string becomes null and single quotes are removed.
	 */
	public void setIsin( String isinIn )                                { 
          if ((isinIn == null) || (isinIn.length() == 0)) {
            this.isin = null;
          } else {
            isin = isinIn.replaceAll("\\'", ""); 
          }
        }
        
	/** setzen Sie dieses Attribute um bei dieser Bedinung zu suchen oder lassen Sie es auf null
	 * wenn sie bei dieser Bedingung nicht suchen wollen. */
	public String getUid()                                     { return uid; }
	/**
	 * Same rule as setValorNumber: an empty string becomes null and single quotes are removed.
	 */
	public void setUid( String uidIn )                                { 
          if ((uidIn == null) || (uidIn.length() == 0)) {
            this.uid = null;
          } else {
            uid = uidIn.replaceAll("\\'", ""); 
          }
        }     
        
  /**
   * An empty string becomes null, but quotes are kept, unlike valor, ISIN and UID.
   */
  public void setCurrency(String currencyIn)
  {
    if ((currencyIn == null) || (currencyIn.length() == 0))
    {
      this.currency = null;
    }
    else
    {
      this.currency = currencyIn;
    }
  }
  public String getCurrency()                                 { return currency; }
        
	public String getInstitutionName()                          { return institutionName; }
	/**
	 * An empty string becomes null, but quotes are kept, unlike valor, ISIN and UID.
	 */
	public void setInstitutionName( String institutionNameIn )          {
          if ((institutionNameIn == null) || (institutionNameIn.length() == 0)) {
            this.institutionName = null;
          } else {
            institutionName = institutionNameIn; 
          }          
        }
        
  public Integer getEmissionsJahr()
  {
    return emissionsJahr;
  }
  
  /**
   * Stored as given. Null leaves the year criterion out.
   */
  public void setEmissionsJahr(Integer emissionsJahrIn)
  {
    emissionsJahr = emissionsJahrIn;
  }
  
  public Integer getRueckzahlungsJahr()
  {
    return rueckzahlungsJahr;
  }
  
  public void setRueckzahlungsJahr(Integer rueckzahlungsJahrIn)
  {
    rueckzahlungsJahr = rueckzahlungsJahrIn;
  }
   
  public String getZinssatz()
  {
    return zinssatz;
  }

  /**
   * Stored as given. An empty string is not turned into null here, unlike the other string
   * criteria.
   */
  public void setZinssatz(String zinssatzIn)
  {
    zinssatz = zinssatzIn;
  }

}
