/*
 * Country rows are JPA entities keyed by id plus language. The named query lists one language's
 * rows whose deleted column is null, sorted by name. Two-letter country codes map to numbers in
 * base 26 and back, and getId derives its value from the country code rather than from the stored
 * id.
 */
package ch.talterio.kursliste.implement._1_6_0.db;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.NamedQuery;

@Entity
@IdClass(IdLangPrimaryKey.class)
@NamedQuery(name="findAllCountriesForLang", query="SELECT c FROM Country c WHERE c.lang = :lang and c.deleted is null order by c.name ASC")		
public class Country {  
  
  private static final int A_TO_Z = 26;
  
  // Maps a two-letter ISO code to a number (AA = 1, AB = 2, ...)
  public static Long convertIso2Id(String isoCode){
    if (isoCode ==null){
      return null;
    }

    String iso = isoCode.toUpperCase();
    if (iso.length() != 2){
      return null;
    }
    // Base-26 value plus one, so AA is 1 and ZZ is 676; for "CH", C=2 and H=7 give 2*26+7+1 = 60,
    // the value of COUNTRY_SWITZERLAND_ID.
    int result = (iso.charAt(0) - 'A') * A_TO_Z + (iso.charAt(1) - 'A') + 1;
    
    return new Long (result);
  }
  
  
  public final String convertNumber2Iso(long number){
    // Inverse of convertIso2Id for 1 to 676: 60 gives 59/26 = 2 ('C') and 59%26 = 7 ('H').
    char pos1 = (char) ('A' + ((number-1) / A_TO_Z));
    char pos2 = (char) ('A' + ((number-1) % A_TO_Z));
    return (pos1 + "") + pos2;
  }

  
  
  
  
  
  @Id
  private Long id;  
  
  private boolean deleted;
  
  private String country;

  private String currency;
  
  @Id
  private String lang;
  
  private String name;

  /**
   * Returns null when country is null or is not two characters long.
   */
  public Long getId() {
    return convertIso2Id(getCountry());
  }

  public boolean isDeleted() {
    return deleted;
  }

  public String getCountry() {
    return country;
  }

  public String getCurrency() {
    return currency;
  }

  public String getLang() {
    return lang;
  }

  public String getName() {
    return name;
  }

  public static int getaToZ() {
    return A_TO_Z;
  }
  
 
  
  
  
  
  public static final String COUNTRY_SWITZERLAND = "CH";
  public static final double COUNTRY_SWITZERLAND_ID = 60 ;
  
  
  public static final String COUNTRY_USA = "US";
  public static final double COUNTRY_USA_ID = 539 ;
  
  
  public static final String COUNTRY_NIEDERLANDE = "NL";
  public static final double COUNTRY_NIEDERLANDE_ID = 350 ;
  
  
}
