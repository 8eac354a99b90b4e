/*
 * CurrencyNote_View entities map the table of that name and are keyed by id plus language; the
 * named query selects all rows for one language. Three-letter currency codes map to numbers in
 * base 26 and back, and getId recomputes the key from the currency code. The nested
 * CurrencyNoteCHF builds a Swiss franc row in memory for a given locale.
 */
package ch.talterio.kursliste.implement._1_6_0.db;

import ch.talterio.kursliste.implement._1_6_0.ews.YearendBuilder;

import java.util.Locale;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.JoinColumn;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@NamedQuery(      name = "findAllCurrencyNotes",
               query = "SELECT c from CurrencyNote_View c " +
                       "WHERE c.lang = :lang")
@IdClass(IdLangPrimaryKey.class)
@Table(name ="CurrencyNote_View")
public class  CurrencyNote_View implements CurrencyWExRate {


  public static final String CURRENCY_SWITZERLAND = "CHF";
  public static final String CURRENCY_NAME_SWITZERLAND_DE = "Franken";
  public static final String CURRENCY_NAME_SWITZERLAND_FR = "Franc";
  public static final String CURRENCY_NAME_SWITZERLAND_IT = "Franco";
  
  
  
  // Maps a three-letter ISO code to a number (AAA = 1, AAB = 2, ...)
  public static Long convertIso2Id(String isoCode) {

    if (isoCode == null) {
      return null;
    }

    String iso = isoCode.toUpperCase();
    if (iso.length() != 3) {
      return null;
    }

    // Three base-26 digits plus one, so AAA is 1 and ZZZ is 17576; "CHF" gives 2*676 + 7*26 + 5 +
    // 1 = 1540.
    int result = (iso.charAt(0) - 'A')* A_TO_Z * A_TO_Z +
                 (iso.charAt(1) - 'A')* A_TO_Z +
                 (iso.charAt(2) - 'A') + 1;

    return new Long(result);
  }
  

  private static final int A_TO_Z = 26;
  
  
  /**
   * Evaluated during class initialisation; A_TO_Z is a compile-time constant, so its later
   * declaration does not matter, and the result is 1540.
   */
  public static final int CURRENCY_SWITZERLAND_ID = convertIso2Id(CURRENCY_SWITZERLAND).intValue(); 

  public static class CurrencyNoteCHF extends CurrencyNote_View{      
    public CurrencyNoteCHF(Locale locale) {
      super();
      this.id           = new Long (CURRENCY_SWITZERLAND_ID);
      this.country      = Country.COUNTRY_SWITZERLAND;
      this.currency     = CURRENCY_SWITZERLAND;
      this.denomination = new Integer(1);
      this.yearend      = YearendBuilder.createYearendForCHF();
      // Only "de", "fr" and "it" get a name; any other language leaves name null.
      this.lang         = locale.getLanguage(); 
      if ("de".equals(lang)){
        this.name         = CURRENCY_NAME_SWITZERLAND_DE;
      }
      if ("fr".equals(lang)){
        this.name         = CURRENCY_NAME_SWITZERLAND_FR;
      }
      if ("it".equals(lang)){
        this.name         = CURRENCY_NAME_SWITZERLAND_IT;
      }
    }
  }
  

  
  /**
   * Ignores the id field and returns null when currency is null or is not three characters long.
   */
  public  Long  getId() {
    return convertIso2Id(getCurrency());
  }
  
  public boolean getDeleted(){
    return this.deleted;
  }
  
  public String getCountry() {
    return country;
  }
  public String getCurrency() {
    return currency;
  }
  public int getDenomination() {
    return denomination;
  }
  public String getName() {
    return name;
  }
  public String getLang() {
    return lang;
  }
  
  public Yearend getYearend() {
    return yearend;
  }
  
  
  public static final String convertNumber2Iso(long number) {
    // Inverse of convertIso2Id for 1 to 17576: 1540 gives 1539%26 = 5 ('F'), then 59%26 = 7 ('H')
    // and 59/26 = 2 ('C').
    char pos3 = (char) ('A' + (number-1) % A_TO_Z);
    char pos2 = (char) ('A' + ((number-1)/A_TO_Z) % A_TO_Z );
    char pos1 = (char) ('A' + (((number-1)/A_TO_Z) / A_TO_Z)  );

    return (pos1 + "") + pos2 + pos3;
  }
  
  
  @Id  
  Long id;
  
  private boolean deleted;
  String country;
  @Id
  String lang;
  String currency;
  String name;
  Integer denomination;
  
  /**
   * The Yearend is linked through the yid column.
   */
  @JoinColumn(name="yid")
  Yearend yearend;

}
