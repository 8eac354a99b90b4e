package ch.talterio.kursliste;

import ch.talterio.jastine.model.SecurityEntry;
import ch.talterio.jfw.types.date.CalendarDate;
import ch.talterio.jfw.collections.ItemList;
import ch.talterio.kursliste.implement.KlException;
import ch.talterio.kursliste.implement._1_6_0.db.Country;
import ch.talterio.kursliste.implement._1_6_0.db.CurrencyNote_View;
import ch.talterio.kursliste.implement._1_6_0.db.CurrencyWExRate;
import ch.talterio.kursliste.implement._1_6_0.db.ExchangeRate;
import ch.talterio.kursliste.implement._1_6_0.db.PaSta;
import ch.talterio.kursliste.implement._1_6_0.db.Security_View;
import ch.talterio.kursliste.implement._1_6_0.db.Sign;

import java.util.Collection;
import java.util.Locale;

/**
 * Read access to the Kursliste. Compare getDataSource results with the DATASOURCE_ constants using
 * equals, because they are strings. AbstractKurslistenReader supplies the currency and country
 * code mapping and the supplementary text; all data lookups are left to implementations.
 */
public interface IKlKurslistenReader {
  
  /** Keine Datenquelle vorhanden */
  static final String DATASOURCE_NONE = "0";
  /** Datenquelle Kursliste */
  static final String DATASOURCE_KURSLISTE = "1";  
  /** Datenquelle EWS */
  static final String DATASOURCE_EWS = "2";  
  
	/**
	 * Schliesst die DB Verbindung.
	 */
	public void shutdown();

	/**
	 * Liefert zurueck ob eine Verbindung zur DB vorhanden ist.
	 * @return 	true 	Verbindung vorhanden.
	 * 		false	Keine Verbindung.
	 */
	public boolean isConnected();

	/** Liefert die Version der Kursliste. */
	public String getVersion();

	/** Liefert die Version der Kursliste ohne Datum. */
	public String getVersionDateless();

	/** Liefert die Datenquelle, siehe DATASOURCE_* Konstanten. */
	public String getDataSource();

	/**
	 * Liefert zurueck welches Jahr von der Kursliste bearbeitet wird.
	 */
	public int getJahr();
        
        /** Liefert das Erzeugungsdatum der Kursliste */
        public String getErzeugungsDatum();
        
        /** Prueft ob das Jahr verfuegbar ist */
        public boolean isAvailable(final int jahr);

	/**
	 * Sucht Titel gemaess den Suchkriterien.
	 * @param 	searchObject Suchkriterien
	 * @return 	Collection mit den gefunden Security_View.
	 */
	public Collection<Security_View> getValorsBy(KlSearchObject searchObject) throws KlException, KlNotAvailableException;

	/**
	 * Berechnet die IUP Werte.
	 * @return 	true 	Der Titel hat IUP.
	 * 	false 	Der Titel hat kein IUP.
	 */
	public boolean calculateIUP(SecurityEntry ca) throws KlException,KlNotAvailableException;

	/**
	 * @return 	Liste mit CurrencyNote_View.
	 */
	public ItemList getAllCurrencyNotes(Locale locale) throws KlNotAvailableException;

	/**
	 * Liest die Waehrungsbezeichnung im Detail ein.
	 * @param	isoCode 	Waehrungssymbol
	 * @return 	CurrencyNote_View
	 */
	public CurrencyNote_View getCurrencyNoteByIsoCode(Locale locale, String isoCode) throws KlNotAvailableException;
	/**
	 * Variant without a Locale. Which language it uses is up to the implementation.
	 */
	public CurrencyNote_View getCurrencyNoteByIsoCode(String isoCode) throws KlNotAvailableException;

	/**
	 * Liest die Waehrungsbezeichnung im Detail ein.
	 * @param	currencyNoteId 	Id der Waehrung
	 * @return 	CurrencyNote_View
	 */
	public CurrencyNote_View getCurrencyNoteById(Locale locale, int currencyNoteId) throws KlNotAvailableException;
	/**
	 * Variant without a Locale. Which language it uses is up to the implementation.
	 */
	public CurrencyNote_View getCurrencyNoteById(int currencyNoteId) throws KlNotAvailableException;

	/** getAllCurrencyNotes under the name 005 to 010 call. */
	public default ItemList getAllCurrencies(Locale locale) throws KlNotAvailableException {
		return getAllCurrencyNotes(locale);
	}

	/** getCurrencyNoteById under the name 005 to 010 call. */
	public default CurrencyWExRate getCurrencyById(int currencyNoteId) throws KlNotAvailableException {
		return getCurrencyNoteById(currencyNoteId);
	}
	
	/**
	 * @return 	Liste mit Country.
	 */
	public ItemList getAllCountries(Locale locale) throws KlNotAvailableException;
        
        /** Alle Laender ohne Schweiz */
	public ItemList getAllCountriesNoSwitzerland(Locale locale) throws KlNotAvailableException;

	/**
	 * Returns a primitive long, so a missing country cannot be signalled by null here.
	 */
	public long getCountryIdByIsoCode(Locale locale, String isoCode) throws KlNotAvailableException;

	/**
	 * Liest das Country.
	 */
	public Country getCountryByIsoCode(Locale locale, String isoCode) throws KlNotAvailableException;
	/**
	 * Variant without a Locale. Which language it uses is up to the implementation.
	 */
	public Country getCountryByIsoCode(String isoCode) throws KlNotAvailableException;

	/**
	 * Liest das Sign.
	 */
	public Sign getSign(Locale locale, String code) throws KlNotAvailableException;

	/**
	 * Liest das ExchangeRate.
	 * @param isoCode Den ISO Code fuer den Wechselkurs.
	 * @param date Das Datum auf welches der Wechselkurs sich zu beziehen hat.
	 */
	public ExchangeRate getExchangeRateBy(String isoCode,
										 CalendarDate date) throws
			KlNotAvailableException;

	/**
	 * Liest den Wert des Wechselkurses.
	 *
	 * @param isoCode Den ISO Code fuer den Wechselkurs.
	 * @param date Das Datum auf welches der Wechselkurs sich zu beziehen hat.
	 */
	public double getExchangeRateValueBy(String isoCode, CalendarDate date) throws KlNotAvailableException;

	/**
	 * @return 	Den neuesten Waehrungscode zum isoCode.
	 */
	public String getNewerCurrencyCode(String isoCode);

	/**
	 * Rechnet einen Wert von der alten in die neue Waehrung um.
	 *
	 * @param oldCode
	 * @param newCode
	 */
	public double transformCurrencyValue( String oldCode, String newCode, double value );

	/**
	 * @return 	Den neuesten Laendercode zum isoCode.
	 */
	public String getNewerCountryCode(String isoCode);

	/**
	 * Looks up the PaSta entry for a country ISO code. The return value may be null when none
	 * exists, so check it before use.
	 */
	public PaSta getPaStaByCountry ( String isoCode );

	/**
	 * Returns the same PaSta type as getPaStaByCountry, but for licence fees.
	 */
	public PaSta getLizenzgebuehrenByCountry ( String isoCode );

        
	/**
	 * @param isoCode
	 * @param column
	 */
	public double getPaStaValue ( String isoCode, int column );

	/**
	 * The explained flag selects between the short and the explained message for the same isoCode
	 * and column as getPaStaValue.
	 */
	public String getPaStaMessage ( String isoCode, int column, boolean explained );

        /** Baut den Zusatztext fuer einen Titel zusammen */
	public String buildZusatzText4Security(Security_View security)  throws KlNotAvailableException;

}
