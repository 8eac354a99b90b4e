package ch.talterio.kursliste.implement._1_6_0.ews;

import ch.talterio.context.AppContext;
import ch.talterio.jastine.model.SecurityEntry;
import ch.talterio.jfw.util.date.JfwCalendar;
import ch.talterio.jfw.Application;
import ch.talterio.jfw.list.ListEntry;
import ch.talterio.jfw.list.KeyedList;
import ch.talterio.jfw.tools.ProxyTools;
import ch.talterio.jfw.types.date.CalendarDate;
import ch.talterio.kursliste.KlNotAvailableException;
import ch.talterio.kursliste.KlNothingFoundException;
import ch.talterio.kursliste.KlSearchObject;
import ch.talterio.kursliste.implement.AbstractKurslistenReader;
import ch.talterio.kursliste.implement.KlException;
import ch.talterio.kursliste.implement._1_6_0.db.Country;
import ch.talterio.kursliste.implement._1_6_0.db.CurrencyNote_View;
import ch.talterio.kursliste.implement._1_6_0.db.ExchangeRate;
import ch.talterio.kursliste.implement._1_6_0.db.KlKurslistenReader;
import ch.talterio.kursliste.implement._1_6_0.db.PaSta;
import ch.talterio.kursliste.implement._1_6_0.db.Security_View;
import ch.talterio.kursliste.implement._1_6_0.db.Sign;
import ch.admin.estv.xmlns.ews._1_1_0.ews_service.CalcSecurityRequest;
import ch.admin.estv.xmlns.ews._1_1_0.ews_service.CalcSecurityResponse;
import ch.admin.estv.xmlns.ews._1_1_0.ews_service.Ews;
import ch.admin.estv.xmlns.ews._1_1_0.ews_service.EwsService;
import ch.admin.estv.xmlns.ews._1_1_0.ews_service.SearchCountryRequest;
import ch.admin.estv.xmlns.ews._1_1_0.ews_service.SearchCountryResponse;
import ch.admin.estv.xmlns.ews._1_1_0.ews_service.SearchExchangeRateRequest;
import ch.admin.estv.xmlns.ews._1_1_0.ews_service.SearchExchangeRateResponse;
import ch.admin.estv.xmlns.ews._1_1_0.ews_service.SearchSecurityRequest;
import ch.admin.estv.xmlns.ews._1_1_0.ews_service.SearchSecurityResponse;
import ch.admin.estv.xmlns.ictax._1_6_0.kursliste.SecurityGroupESTV;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.net.URL;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;
import javax.xml.ws.soap.SOAPFaultException;

import org.apache.log4j.Logger;

/**
 * <p>
 * Die <code>EWertschriftenReader16</code>-Klasse ist für den Zugriff auf die
 * eWertschriften zustaendig.
 */
public class EWertschriftenReader16 extends AbstractKurslistenReader
{
    /**
     * These values are read once, when the reader is created.
     */
    final String SERVICE_USERNAME = AppContext.getInstance().getConfig().getServiceUsername();
    final String SERVICE_PW = AppContext.getInstance().getConfig().getServicePassword();
    final String SERVICE_DOMAIN = AppContext.getInstance().getConfig().getServiceDomain();
    final BigInteger SERVICE_MAX_COUNT = AppContext.getInstance().getConfig().getServiceMaxCount(); // max.
                                                                                            // Anzahl
                                                                                            // Security,
                                                                                            // welche
                                                                                            // importiert
                                                                                            // werden
                                                                                            // sollen
    final BigInteger SERVICE_MAX_RESULTS = new BigInteger("100");
    final BigInteger SERVICE_STARTS_WITH = new BigInteger("1"); // gibt an,
                                                                                                        // ab welcher
                                                                                                        // Security
                                                                                                        // begonnen
                                                                                                        // werden
                                                                                                        // soll
    final String COMPATIBLE_KURSLISTE = "1.6.0";
    final String COMPATIBLE_KURSLSITE_SERVICE = "1.6.0";
    final String COMPATIBLE_EWS = "1.1.0";
    final String COMPATIBLE_EWS_SERVICE = "1.1.0";

    /** Liste mit allen CurrencyNotes */
    private KeyedList allCurrencyNotes = null;
    /** Liste mit allen Lands */
    private KeyedList allCountries = null;
    /** Liste mit allen Lands ohne Schweiz */
    private KeyedList allCountriesExceptSwiss = null;
    /** Map mit Signs <lang, Map<signCode,sign>> */
    private HashMap<String, HashMap<String, Sign>> signs = new HashMap<String, HashMap<String, Sign>>();
    /** EWS Service für die Kursdaten */
    private EwsService ewsService = null;
    /** Einfache EWS Schnittstelle (Security, Currency, Country) */
    private Ews ews = null;
    /** Logger */
    static Logger logger = Logger.getLogger("kursliste.implement.eWertschriftenReader16");
    /** Reader für die Daten der Datenbank */
    private KlKurslistenReader dbReader;

    /**
     * <p>
     * Konstruktor.
     * </p>
     */
    public EWertschriftenReader16(KlKurslistenReader dbReader)
    {
        // dbReader answers the PaSta and Lizenzgebühren lookups; everything else goes to the
        // service.
        this.dbReader = dbReader;
    }

    /**
     * Liefert immer <code>true</code>.
     */
    @Override
    public boolean isConnected()
    {
        return true;
    }

    /**
     * Verfùgt einen kontrollierten Shutdown des Webservices. (Kann leer
     * implementiert werden)
     */
    @Override
    public void shutdown()
    {
    }

    /**
     * Gibt ie Version der Implementation als String zurueck
     * 
     * @see AbstractKurslistenReader#getVersion()
     */
    @Override
    public String getVersion()
    {
        // Includes the current timestamp, so the value differs on every call. getVersionDateless
        // returns the stable part.
        return "1.6.0" + "_" + DateFormat.getDateTimeInstance().format(new Date());
    }
    
    @Override
    public String getVersionDateless()
    {
        return "1.6.0";
    }

    /**
     * Gibt die Print-Data-Source der ImplementationsVersion als String zurück
     * 
     * @see AbstractKurslistenReader#getDataSource()
     */
    @Override
    public String getDataSource()
    {
        return "2";
    }

    /**
     * Liefert das Jahr, für welches die Kursliste gilt.
     * 
     * @see AbstractKurslistenReader#getJahr()
     */
    @Override
    public int getJahr()
    {
        return AppContext.getInstance().getConfig().getTaxYear();
    }

    /**
     * Liefert das aktuelle Datum und die aktuelle Zeit als String.
     * 
     * @see AbstractKurslistenReader#getErzeugungsDatum()
     */
    @Override
    public String getErzeugungsDatum()
    {
        return DateFormat.getDateTimeInstance().format(new Date());
    }

    /**
     * Liefert <code>true</code> zurück, wenn der WebService für das angegebene
     * Steuerjahr verfügbar ist. Im andern Fall liefert die Methode
     * <code>false</code>.
     * 
     * @param year
     *            Steuerjahr
     * @see AbstractKurslistenReader#isAvailable(int)
     */
    @Override
    public boolean isAvailable(int year)
    {
        int jahr = AppContext.getInstance().getConfig().getTaxYear();
        // The service is available for the configured tax year N and for N - 1; every other year
        // gives false.
        if (jahr == year || (jahr - 1) == year) 
        {
            return true;
        }
        else 
        {
            return false;
        }        
    }

    /**
     * Liefert eine Liste von Valoren (Securities) zurück, auf welche die
     * Suchkriterien zutreffen. Die Abbildung auf dem XML-Service wird in der
     * Implementation vorgenommen.
     * 
     * @param search
     *            Klasse, welche die Suchkriterien enthält
     * @return Liste der gefundenen Valoren
     * @throws KlException
     *             Fehler bei der Suche
     * @see AbstractKurslistenReader#getValorsBy(KlSearchObject)
     */
    @Override
    public Collection<Security_View> getValorsBy(KlSearchObject search) throws KlException, KlNotAvailableException
    {
        setProxy();
        // todo: alle securities ermitteln (startWith=max_results+i)
        SearchSecurityRequest req = SearchSecurityRequestBuilder.buildSearchSecurityRequest(SERVICE_DOMAIN, SERVICE_MAX_COUNT, SERVICE_MAX_RESULTS,
                SERVICE_STARTS_WITH, getJahr(), search);
        SearchSecurityResponse resp = null;
        try
        {
            resp = ews.searchSecurity(req);
        }
        catch (SOAPFaultException e)
        {
            logger.error("EWS could not finish SecurityRequest (" + e.getFault().getFaultString() + ")", e);
            // A fault and a null response both surface as KlNothingFoundException with the same
            // message key, so callers see "no match" in either case.
            throw new KlNothingFoundException("_Kursliste.NoMatch");
        }
        catch (WebServiceException e)
        {
            logger.error("eWertschriften not available", e);
            throw new KlNotAvailableException();
        }
        if (resp == null)
        {
            throw new KlNothingFoundException("_Kursliste.NoMatch");
        }
        Collection<Security_View> secViews = SecurityViewBuilder.createSecurityViews(resp);
        for (Sign sign : SignBuilder.createSigns(resp))
        {
            // Signs from all searches accumulate per language. For a given language and code, the
            // first sign seen is kept and later ones are ignored.
            if (signs.get(sign.getLang()) == null)
            {
                signs.put(sign.getLang(), new HashMap<String, Sign>());
            }
            if (signs.get(sign.getLang()).containsKey(sign.getSign()) == false)
            {
                signs.get(sign.getLang()).put(sign.getSign(), sign);
            }
        }
        return secViews;
    }

    /**
     * Liefert die Liste aller Währungen. Diese Liste enthält sämtliche
     * vorhandenen Währungen in ihrer aktuellsten Version. (Aufeinanderfolgende
     * Währungen bezeichnen dabei dieselbe).
     * 
     * @see AbstractKurslistenReader#getAllCurrencyNotes(java.util.Locale)
     */
    @Override
    public KeyedList getAllCurrencyNotes(Locale locale) throws KlNotAvailableException
    {
        // Proxy-Settings fuer den Client (MDA) setzen
        setProxy();
        // The list counts as loaded only with at least two entries. Because CHF is always added, a
        // list holding only CHF, or nothing, is fetched again on the next call. Once loaded, it is
        // returned as built, whatever locale is passed later.
        if ((allCurrencyNotes == null) || (allCurrencyNotes.size() < 2))
        {
            if (locale == null)
            {
                locale = Locale.getDefault();
            }
            allCurrencyNotes = new KeyedList();

            // Operation on Service to get all CurrencencyNotes
            ListEntry valuta_EUR = null;
            ListEntry valuta_USD = null;
            ListEntry valuta_GBP = null;

            SearchSecurityRequest req = new SearchSecurityRequest();
            // Only the year is set on this calendar.
            XMLGregorianCalendar xcal = DatatypeFactory.newDefaultInstance().newXMLGregorianCalendar();
            xcal.setYear(getJahr());
            req.setYear(xcal);
            req.setDomain(SERVICE_DOMAIN);
            // These fixed limits of 1000 apply here instead of the configured maximum. Only the
            // currency-note group is requested.
            req.setMaxResults(new BigInteger("1000"));
            req.setMaxCount(new BigInteger("1000"));
            req.setStartWith(SERVICE_STARTS_WITH);
            req.getSecurityGroup().add(SecurityGroupESTV.CURRNOTE);
            SearchSecurityResponse resp = null;

            // versuche Kusliste vom WebService zu holen
            try
            {
                resp = ews.searchSecurity(req);
            }
            catch (SOAPFaultException e)
            {
                logger.error("EWS could not finish InstrumentRequest (" + e.getFault().getFaultString() + ")", e);
                throw e;
            }
            catch (WebServiceException e)
            {
                logger.error("eWertschriften not available", e);
                throw new KlNotAvailableException();
            }

            if (resp == null)
            {
                return allCurrencyNotes;
            }

            // Alle Currencies durchgehen
            for (CurrencyNote_View iCurrencyNote : CurrencyNoteViewBuilder.createCurrencyNotes(resp))
            {
                {
                	// nur filtern, wenn wir nicht im Vorjahr sind => da wird auf jeden fall der Payee kommen.
                	if (!AppContext.getInstance().getConfig().isCurrentYear(getJahr() - 1)) {
                	    // This applies unless the configuration reports getJahr() - 1 as the
                	    // current year. Notes lacking a year-end, or lacking its taxable CHF
                	    // value, are then left out of the list.
                	    if ( (iCurrencyNote.getYearend() == null) || (iCurrencyNote.getYearend().getTaxableValueCHF() == null) ) {
                	        continue; 
                	    }
                	} 
                	else {
                	    // Im JahrLauf im Vorjahr gibts keine Endjahreskurse => FAKE einbauen!
                	    if (iCurrencyNote.getYearend() == null) {
                	        // In that previous-year case, a note without a year-end gets the
                	        // substitute from YearendBuilder, written straight into the declared
                	        // field "yearend". Any failure here aborts the whole list build with a
                	        // RuntimeException instead of skipping the note.
                	        try {
                                Field yearEnd = CurrencyNote_View.class.getDeclaredField("yearend");
                                yearEnd.setAccessible(true);
                                yearEnd.set(iCurrencyNote, YearendBuilder.createFAKEYearendForTestKusrliste());
                                yearEnd.setAccessible(false);
                            } catch (Exception e) {
                                throw new RuntimeException("Could not fill Yearend of CurrencyNoteView while adding FAKE yearend");
                            }
                	    }
                	}
                	

                    // Only notes in the language of the requested locale become entries; notes in
                    // other languages are skipped.
                    if (iCurrencyNote.getLang().equalsIgnoreCase(locale.getLanguage()))
                    {
                        // Eintrag in Collection vornehmen
                        // mit isocode als key und dem CurrencyNote_View-Objekt
                        // EUR, USD und GBP werden separat gemerkt und spaeter an den Anfang gesetzt
                        ListEntry entry = new ListEntry(iCurrencyNote.getId().intValue(), iCurrencyNote.getName(), iCurrencyNote .getCurrency(), iCurrencyNote);
                        if (iCurrencyNote.getCurrency().equals("EUR"))
                        {
                            valuta_EUR = entry;
                        }
                        else if (iCurrencyNote.getCurrency().equals("USD"))
                        {
                            valuta_USD = entry;
                        }
                        else if (iCurrencyNote.getCurrency().equals("GBP"))
                        {
                            valuta_GBP = entry;
                        }
                        else
                        {
                            CurrencyNote_View cnv = iCurrencyNote;
                            // Only currencies whose code getNewerCurrencyCode maps to itself are
                            // kept, so superseded codes drop out. EUR, USD and GBP bypass this
                            // check.
                            if (getNewerCurrencyCode(cnv.getCurrency()).equalsIgnoreCase(cnv.getCurrency()))
                            {
                                allCurrencyNotes.add(entry);
                            }
                        }
                    }
                }
            }
            // Währungen an den Anfang setzen
            if (valuta_GBP != null)
            {
                // Each entry is inserted at index 0. Inserting GBP, USD, EUR and finally CHF
                // therefore gives the order CHF, EUR, USD, GBP, followed by the other currencies
                // in service order.
                allCurrencyNotes.add(0, valuta_GBP);
            }
            if (valuta_USD != null)
            {
                allCurrencyNotes.add(0, valuta_USD);
            }
            if (valuta_EUR != null)
            {
                allCurrencyNotes.add(0, valuta_EUR);
            }

            // CHF aufnehmen
            // mit isocode als key und dem CurrencyNote_View-Objekt
            CurrencyNote_View curr = new CurrencyNote_View.CurrencyNoteCHF(locale);
            ListEntry entry = new ListEntry(curr.getId().intValue(), curr.getName(), curr.getCurrency(), curr);
            allCurrencyNotes.add(0, entry);
        }

        return allCurrencyNotes;
    }

    /**
     * Liefert die Währung anhand des ISO Codes. Die Methode arbeitet intern mit
     * einem Cache, so dass die Felder der CurrencyNote_View allenfalls nicht den
     * neusten Stand haben.
     * 
     * @param isoCode
     *            3 stellige ISO-Codierung der Währung
     * @param locale
     *            Locale-Objekt, welches die Sprache bestimmt
     * @return Währungsview
     * @see AbstractKurslistenReader#getCurrencyNoteByIsoCode(java.util.Locale,java.lang.String)
     */
    @Override
    public CurrencyNote_View getCurrencyNoteByIsoCode(Locale locale, String isoCode) throws KlNotAvailableException
    {
        // isokode prüfen (neuere versionen berücksichtigen)
        isoCode = getNewerCurrencyCode(isoCode);
        // alle CurrencyNote_Views holen
        KeyedList currencyNoteViews = getAllCurrencyNotes(locale);
        // schlaufe über alle Currencies und jeweils checken, ob isocode übereinstimmt
        for (int i = 0; i < currencyNoteViews.getSize(); i++)
        {
            // isoCode was mapped to its newer code above, so an older code finds its successor.
            // This comparison is exact and case-sensitive.
            ListEntry b = (ListEntry) currencyNoteViews.get(i);
            CurrencyNote_View currencyNoteView = (CurrencyNote_View) b.getObject();
            if (currencyNoteView.getCurrency().equals(isoCode))
            {
                return currencyNoteView;
            }
        }
        // kein Treffer => keine Exception, sondern null zurück
        logger.warn("Kein CurrencyNote_View gefunden für isoCode " + isoCode);
        return null;
    }

    /**
     * Liefert die Währung anhand des ISO Codes. Die Sprache richtet sich nach
     * dem Default-Locale. Die Methode arbeitet intern mit einem Cache, so dass
     * die Felder der CurrencyNote_View allenfalls nicht den neusten Stand haben.
     * 
     * Diese Methode ist nur für die Abwärtskompatibilität gedacht. Neu soll die
     * Methode <code>getCurrencyNoteByIsoCode(Locale locale, String isoCode)</code>
     * verwendet werden, bei welcher man den Locale wählen kann.
     * <ul>
     * <li>Sprach Freiheiten
     * </ul>
     * 
     * @param isoCode
     *            3 stellige ISO-Codierung der Währung
     * @return Währungsview
     */
    @Override
    public CurrencyNote_View getCurrencyNoteByIsoCode(String isoCode) throws KlNotAvailableException
    {
        // A null locale falls back to Locale.getDefault() inside getAllCurrencyNotes.
        return getCurrencyNoteByIsoCode(null, isoCode);
    }

    /**
     * Liefert die Währung anhand der ID aller CurrencyNote_View. Die Methode
     * arbeitet intern mit einem Cache, so dass die Felder der CurrencyNote_View
     * allenfalls nicht den neusten Stand haben.
     * 
     * @param id
     *            ID der Währung
     * @param locale
     *            Locale-Objekt, welches die Sprache bestimmt
     * @return Währungsview
     * @see AbstractKurslistenReader#getCurrencyNoteById(java.util.Locale,int)
     */
    @Override
    public CurrencyNote_View getCurrencyNoteById(Locale locale, int id) throws KlNotAvailableException
    {
        ch.talterio.jfw.V.B entry = getAllCurrencyNotes(locale).getFromKey(id);
        return entry == null ? null : (CurrencyNote_View) entry.getObject();
    }

    /**
     * Liefert die Währung anhand der ID aller CurrencyNote_View. Die Sprache
     * richtet sich nach der lokalen Spracheinstellung. Die Methode arbeitet
     * intern mit einem Cache, so dass die Felder der CurrencyNote_View
     * allenfalls nicht den neusten Stand haben.
     * 
     * Diese Methode ist nur für die Abwärtskompatibilität gedacht. Neu soll die
     * Methode <code>getCurrencyNoteById(Locale locale, int id)</code>
     * verwendet werden, bei welcher man den Locale wählen kann.
     * 
     * @param id
     *            ID der Währung
     * @return Währungsview
     */
    @Override
    public CurrencyNote_View getCurrencyNoteById(int id) throws KlNotAvailableException
    {
        return getCurrencyNoteById(null, id);
    }

    /**
     * Liefert die Liste aller Länder. Die Liste wird nach dem ersten
     * erfolgreichen Abruf in der Implementation gecached.
     * 
     * @param locale
     *            Locale-Objekt, welches die Sprache bestimmt
     * @return Collection mit allen CountryViews
     * @see AbstractKurslistenReader#getAllCountries(java.util.Locale)
     */
    @Override
	public KeyedList getAllCountries(Locale locale) throws KlNotAvailableException
    {
        // Proxy-Settings fuer den Client (MDA) setzen
        setProxy();
        if (locale == null)
        {
            locale = Locale.getDefault();
        }
        // The list is cached after the first non-null response, and the locale matters only for
        // that first build. A fault clears the cache and is rethrown. A null response returns null
        // and leaves the cache empty for the next call.
        if (allCountries == null)
        {
            ListEntry swiss = null;
            SearchCountryRequest req = new SearchCountryRequest();
            req.setDomain(SERVICE_DOMAIN);
            SearchCountryResponse resp = null;

            try
            {
                resp = ews.searchCountry(req);
            }
            catch (SOAPFaultException e)
            {
                logger.error("EWS could not finish CountryRequest (" + e.getFault().getFaultString() + ")", e);
                allCountries = null;
                throw e;
            }
            catch (WebServiceException e)
            {
                logger.error("eWertschriften not available", e);
                throw new KlNotAvailableException();
            }

            if (resp == null)
                return allCountries;

            KeyedList countries = new KeyedList();
            ListEntry entry = null;
            // Alle Countries durchgehen
            for (Country iCountry : CountryBuilder.createCountries(resp))
            {
                // Eintrag in Collection vornehmen
                // mit id als key und dem Country-Objekt
                entry = new ListEntry(iCountry.getId().intValue(), iCountry.getName(), iCountry.getCountry(), iCountry);
                // Only countries in the locale's language are listed.
                if (iCountry.getLang().equalsIgnoreCase(locale.getLanguage()))
                {
                    if (iCountry.getCountry().equals("CH"))
                    {
                        swiss = entry;
                    }
                    else
                    {
                        countries.add(entry);
                    }
                }
            }
            // swiss = Schweiz, der Rest ist der Output von allCountries
            if (swiss != null)
            {
                // Switzerland goes first, followed by the other countries in service order.
                countries.add(0, swiss);
            }
            allCountries = countries;
        }
        return allCountries;
    }

    /**
     * Liefert die Liste aller Länder ohne Schweiz. Die Liste wird nach dem
     * ersten Aufruf in der Implementation gecached.
     * 
     * @return Collection mit allen CountryViews
     */
    @Override
    public KeyedList getAllCountriesNoSwitzerland(Locale locale) throws KlNotAvailableException
    {
        if (locale == null)
        {
            locale = Locale.getDefault();
        }
        // This list is built once from getAllCountries and reused, whatever locale is passed
        // later.
        if (allCountriesExceptSwiss == null)
        {
            KeyedList countries = getAllCountries(locale);
            KeyedList countriesExceptSwiss = new KeyedList();
            for (Iterator entryIterator = countries.iterator(); entryIterator
                    .hasNext();)
            {
                ListEntry entry = (ListEntry) entryIterator.next();
                Country country = (Country) entry.getObject();
                if (!country.getCountry().equals("CH"))
                {
                    countriesExceptSwiss.add(entry);
                }
            }
            allCountriesExceptSwiss = countriesExceptSwiss;
        }
        return allCountriesExceptSwiss;
    }

    /**
     * Liefert die Land-ID für den ISO Code
     * 
     * @param isoCode
     *            ISOCode des Landes
     * @param locale
     *            Locale-Objekt, welches die Sprache bestimmt
     * @return ID des Landes
     */
    @Override
    public long getCountryIdByIsoCode(Locale locale, String isoCode) throws KlNotAvailableException
    {
        // isoCode must name a listed country, since the lookup returns null otherwise.
        return getCountryByIsoCode(locale, isoCode).getId();
    }

    /**
     * Liefert die Land für den ISO Code. Die Implementation greift auf die
     * Ländercollection wie in
     * <code>getAllCountries(Locale locale)<code/> vorgenommen zurück.
     * 
     * Diese Methode ist nur für die Abwärtskompatibilität gedacht. Neu soll die
     * Methode <code>getCountryByIsoCode(Locale locale, String isoCode)</code>
     * verwendet werden, bei welcher man den Locale wählen kann.
     * 
     * @param isoCode
     *            ISOCode des Landes
     * @return <code>Country</code> für den ISO Code
     */
    @Override
    public Country getCountryByIsoCode(String isoCode) throws KlNotAvailableException
    {
        return getCountryByIsoCode(null, isoCode);
    }

    /**
     * Liefert die Land für den ISO Code. Die Implementation greift auf die
     * Ländercollection wie in
     * <code>getAllCountries(Locale locale)<code/> vorgenommen zurück.
     * 
     * @param locale
     *            Locale-Objekt, welches die Sprache bestimmt
     * @param isoCode
     *            ISOCode des Landes
     * @return <code>Country</code> für den ISO Code
     */
    @Override
    public Country getCountryByIsoCode(Locale locale, String isoCode) throws KlNotAvailableException
    {
        if (locale == null)
        {
            locale = Locale.getDefault();
        }
        for (Iterator entryIterator = getAllCountries(locale).iterator(); entryIterator
                .hasNext();)
        {
            ListEntry entry = (ListEntry) entryIterator.next();
            Country country = (Country) entry.getObject();
            // The match is case-insensitive. Null is returned when no country matches.
            if (country.getCountry().equalsIgnoreCase(isoCode))
            {
                return country;
            }
        }
        return null;
    }

    /**
     * Liefert die <code>Sign</code> für ein bestimmte Sprache
     * 
     * @param locale
     *            Locale für welche das Sign gewünscht wird
     * @param signCode
     *            Code für welches das Sign gewünscht wird
     * @return <code>Sign</code>
     */
    @Override
    public Sign getSign(Locale locale, String signCode)
    {
        if (locale == null)
        {
            locale = Locale.getDefault();
        }
        // Only the language of the locale is used; the country part is ignored. Signs exist here
        // only after a getValorsBy call has delivered them.
        if (signs.containsKey(locale.getLanguage()) &&
                signs.get(locale.getLanguage()).containsKey(signCode))
        {
            return signs.get(locale.getLanguage()).get(signCode);
        }
        else
        {
            return null;
        }
    }

    /**
     * Liefert den Umrechnungskurs einer Währung zum Franken für einen spezifischen
     * Tag zurück.
     * 
     * @param isoCode
     *            ISO code der Währung
     * @param dateCal
     *            Kalender mit dem Tag
     * @return Umrechnungskurs für den Tag
     */
    @Override
    public ExchangeRate getExchangeRateBy(String isoCode, CalendarDate dateCal) throws KlNotAvailableException
    {
        setProxy();
        SearchExchangeRateRequest req = new SearchExchangeRateRequest();
        req.setDomain(SERVICE_DOMAIN);
        XMLGregorianCalendar xcal = DatatypeFactory.newDefaultInstance().newXMLGregorianCalendar();
        xcal.setYear(getJahr());
        req.setYear(xcal);
        req.setMaxResults(SERVICE_MAX_RESULTS);
        req.setMaxCount(SERVICE_MAX_COUNT);
        req.setStartWith(SERVICE_STARTS_WITH);
        // Only the single requested currency is asked for. The paging values come from the shared
        // constants and the configured maximum.
        req.getCurrency().add(isoCode);
        SearchExchangeRateResponse respCurrency = null;
        try
        {
            req.setReferenceDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(dateCal));

        }
        catch (DatatypeConfigurationException e)
        {
            // A calendar that cannot be converted also yields null, before any service call is
            // made.
            logger.error("Could not convert to XMLGregorianCalaender");
            return null;
        }
        try
        {
            respCurrency = ews.searchExchangeRate(req);
        }
        catch (SOAPFaultException e)
        {
            // Unlike the other service calls, a SOAP fault here is logged and ends as a null
            // result instead of being rethrown.
            logger.error("EWS could not finish ExchangeRateRequest (" + e.getFault().getFaultString() + ")", e);
        }
        catch (WebServiceException e)
        {
            logger.error("eWertschriften not available", e);
            throw new KlNotAvailableException();
        }

        if (respCurrency == null)
            return null;

        for (ExchangeRate exchangeRate : ExchangeRateBuilder.createExchangeRate(respCurrency))
        {
            // Only a rate with the same ISO code and a date equal to dateCal.getTime() is
            // accepted. If none matches, the loop falls through to null.
            if (exchangeRate.getCurrency().equals(isoCode) && exchangeRate.getDate().equals(dateCal.getTime()))
            {
                return exchangeRate;
            }
        }

        // spezifischen Kurs nicht gefunden => null
        return null;
    }

    /**
     * Liefert den Umrechnungskurs einer Währung zum Franken für einen spezifischen
     * Tag zurück (auf Einheit umgerechnet).
     * 
     * @param isoCode
     *            ISO code der Währung
     * @param dateCal
     *            Kalender mit dem Tag
     * @return Umrechnungskurs für den Tag
     */
    @Override
    public double getExchangeRateValueBy(String isoCode, CalendarDate dateCal) throws KlNotAvailableException
    {
        // Der Franken hat keine Kurse in der Kursliste: sein Kurs ist 1.
        if (CurrencyNote_View.CURRENCY_SWITZERLAND.equals(isoCode))
            return 1.0;
        ExchangeRate exchangeRate = getExchangeRateBy(isoCode, dateCal);
        CurrencyNote_View cnv = getCurrencyNoteByIsoCode(isoCode);

        // A missing rate, or a rate whose value is exactly 0, yields 0.0.
        if (exchangeRate != null && exchangeRate.getValue() != null && exchangeRate.getValue().doubleValue() != 0.0) 
        {
            double faktor = 1.0;
            if (cnv != null && exchangeRate.getDenomination().intValue() != cnv.getDenomination()) 
            {
                // Scales the rate to the note's denomination. Example: a rate quoted per 1 unit
                // for a note with denomination 100 gives faktor 100 / 1 = 100, so a value of 0.9
                // returns 90.0. cnv is looked up in the default-locale currency list.
                faktor = ((double)cnv.getDenomination())/exchangeRate.getDenomination().intValue(); 
            }
            return (exchangeRate.getValue().doubleValue() * faktor);
        }
        else 
        {
            return 0.0;    
        }
    }

    /**
     * Liefert für das betroffene Land die Type der
     * Doppelbesteuerungsabkommen (PaSta).
     * 
     * Datenbankzugriff.
     * 
     * @param countryCode
     *            2-stelliger ISOCode des betroffenen Landes
     * @return PaSta-Value-Objekt für das betroffene Land
     */
    @Override
    public PaSta getPaStaByCountry(String countryCode)
    {
        return dbReader.getPaStaByCountry(countryCode);
    }

    /**
     * Liefert die für das betroffene Land die Type von Lizenzgebühren.
     * 
     * Datenbankzugriff.
     * 
     * @param countryCode
     *            2-stelliger ISOCode des betroffenen Landes
     * @return PaSta-Value-Objekt für das betroffene Land
     * 
     * @see ch.talterio.kursliste.implement.AbstractKurslistenReader#getLizenzgebuehrenByCountry(java.lang.String)
     */
    @Override
    public PaSta getLizenzgebuehrenByCountry(String countryCode)
    {
        return dbReader.getLizenzgebuehrenByCountry(countryCode);
    }

    /**
     * Liefert den PaSta-Wert für Art der Einkünfte und Jahr.
     *
     * Datenbankzugriff.
     * 
     * @param art
     *            Einkommensart
     * @param year
     *            Ausweisjahr
     * @return PaSta-Wert
     */
    @Override
    public double getPaStaValue(String art, int year)
    {
        return dbReader.getPaStaValue(art, year);
    }
    
    /**
     * Liefert die für das betroffene Land und Jahr die
     * Type der Doppelbesteuerungsabkommen (PaSta) in Übersetzung
     * (siehe auch getPaStaValue()).
     * 
     * Datenbankzugriff.
     * 
     * @param countryCode
     *            2-stelliger ISOCode des betroffenen Landes
     * @param year
     *            Ausweisjahr
     * @param istZurueckbehaltend
     *            zurueckbehaltend ja/nein
     * @return Land und Typ des Doppelbesteuerungsabkommens
     */
    @Override
    public String getPaStaMessage(String countryCode, int year, boolean istZurueckbehaltend)
    {
        return dbReader.getPaStaMessage(countryCode, year, istZurueckbehaltend);
    }

    /**
     * Berechnet für eine bestimmte Transaks die IUP-Daten über den
     * eWertschriften-Service und übernimmt die Antworten in die Transaks.
     * 
     * @param transaks
     *            <code>Transaks</code>-Objekt (wird als Ausgangspunkt für die
     *            IUP-Berechnung verwendet)
     * @throws KlException
     *             Fehler beim Online Zugriff
     * @return <code>true</code>, wenn die Antworten übernommen werden konnten
     */
    @Override
    public boolean calculateIUP(SecurityEntry transaks) throws KlException, KlNotAvailableException
    {
        JfwCalendar date = new JfwCalendar();
        // This is the current date and time with only the year replaced by the tax year.
        date.set(JfwCalendar.YEAR, getJahr());
        
        setProxy();
        
        IUPCalculator iupCalculator = new IUPCalculator();
        List<CalcSecurityRequest> reqList = iupCalculator.getCalcIUPRequest(transaks, date, SERVICE_DOMAIN);
        List<CalcSecurityResponse> respList = new ArrayList<CalcSecurityResponse>();
        
        // A null request list means there is nothing to send; no service call is made.
        if (reqList == null) 
        {
            logger.warn("Could not calculate IUP. No Transactions to process.");
            return false;
        }
        
        for (CalcSecurityRequest req : reqList) 
        {
            CalcSecurityResponse resp = null;         
            try
            {
                resp = ews.calcSecurity(req);
                respList.add(resp);
            }
            catch (SOAPFaultException e)
            {
                logger.error("EWS could not finish CalcSecurityRequest (" + e.getFault().getFaultString() + ")", e);
                throw e;
            }
            catch (WebServiceException e)
            {
                logger.error("eWertschriften not available", e);
                throw new KlNotAvailableException();
            }
            // A null response stops the loop and returns false before anything is applied to the
            // transaks. A SOAP fault is rethrown. Responses are applied only after every request
            // has returned.
            if (resp == null)
                return false;            
        }
        
        boolean saveSuccess = iupCalculator.applyIUPResponses(respList, transaks);
        
        if (iupCalculator.getRemarks().size() > 0) {
            for (String remark : iupCalculator.getRemarks()) {
                logger.info("IUP REMARK: " + remark);
            }
        }
        
        return saveSuccess;
    }

    /**
     * Called before the service calls. It creates the client when none exists yet, so ews stays
     * null until one of these calls runs. The proxy values are read from the application settings
     * on every call.
     */
    private void setProxy() throws KlNotAvailableException
    {
        // werte vom gui holen
        String proxyMode = Application.getInstance().getSettings()
                .getProperty("updaterproxymode");
        String proxyHost = Application.getInstance().getSettings()
                .getProperty("updaterproxyserver");
        String proxyPort = Application.getInstance().getSettings()
                .getProperty("updaterproxyport");
        // alte werte holen
        String currentProxyHost = System.getProperty("https.proxyHost");
        String currentProxyPort = System.getProperty("https.proxyPort");
        // automatisch setzen
        if ("auto".equals(proxyMode))
        {
            // In auto mode the Windows proxy is used. If none is found, the existing client is
            // kept and the https proxy system properties are left unchanged.
            proxyHost = ProxyTools.getWindowsProxy();
            if (!ProxyTools.isNotEmpty(proxyHost))
            {
                logger.debug("Using direct Connection");
                if (ewsService == null || ews == null)
                    refreshEws();
                return;
            }
            else
            {
                proxyPort = ProxyTools.getWindowsProxyPort();
            }
        }
        // remove proxy
        if ("no_proxy".equals(proxyMode))
        {
            // no_proxy clears the https proxy properties and always rebuilds the client.
            proxyHost = "";
            proxyPort = "";
            System.setProperty("https.proxySet", "false");
            System.setProperty("https.proxyHost", proxyHost);
            System.setProperty("https.proxyPort", proxyPort);
            logger.debug("Using no proxy");
            refreshEws();
            return;
        }
        // Proxy unveraendert: nur neu verbinden, wenn noch keine Verbindung besteht
        else if (currentProxyHost != null
                && currentProxyHost.equals(proxyHost)
                && currentProxyPort != null
                && currentProxyPort.equals(proxyPort))
        {
            // The settings match the properties already in effect, so the client is built only if
            // it does not exist yet.
            if (ewsService == null || ews == null)
                refreshEws();
            return;
        }
        else if (proxyHost != null && proxyPort != null)
        {
            // These are JVM-wide system properties, so they apply to every HTTPS connection in the
            // process, not only to this service. The client is rebuilt after they change.
            System.setProperty("https.proxySet", "true");
            System.setProperty("https.proxyHost", proxyHost);
            System.setProperty("https.proxyPort", proxyPort);
            logger.info("Proxy set to: (" + proxyMode + ") " + proxyHost + ":" + proxyPort);
            refreshEws();
        }
        else if (ewsService == null || ews == null)
        {
            refreshEws();
        }
    }

    /**
     * Builds the client; a service that cannot be reached (no WSDL, no answer to the test call)
     * gives KlNotAvailableException, which the callers show as "_Kursliste.KeineVerbindung".
     */
    private void refreshEws() throws KlNotAvailableException
    {
        try
        {
            buildEws();
        }
        catch (WebServiceException e)
        {
            logger.error("eWertschriften not available", e);
            throw new KlNotAvailableException();
        }
    }

    private void buildEws()
    {
        URL location = AppContext.getInstance().getConfig().getServiceUrl();
        logger.debug("Connect to eWertschriften at: " + location.toString());
        QName qname = new QName("http://xmlns.estv.admin.ch/ews/1.1.0/ews-service", "EwsService");
        logger.debug("Qname created");
        ewsService = new EwsService(location, qname);
        logger.debug("ewsService created");
        ews = ewsService.getEwsSoap11();
        logger.debug("ews created");
        Map<String, Object> requestContext = ((BindingProvider) ews).getRequestContext();
        // Timeouts are in milliseconds: 15 s to connect, 40 s to wait for a response. These keys
        // are the ones read by the JAX-WS implementation (jaxws-rt).
        requestContext.put("com.sun.xml.ws.connect.timeout", 15000);
        requestContext.put("com.sun.xml.ws.request.timeout", 40000);
        logger.debug("refresh ews finished");

        // Binding.getHandlerChain returns a copy, so additions take effect only through the
        // setHandlerChain call below. The chain is searched for existing handlers of each type
        // first, so neither handler is ever added twice.
        List<Handler> chain = ((BindingProvider) ews).getBinding().getHandlerChain();
        SOAPLoggingHandler logHandler = null;
        SecurityHandler secHandler = null;
        if (chain == null)
            chain = new ArrayList<Handler>();
        else
            for (Handler handler : chain)
            {
                if (handler instanceof SOAPLoggingHandler && logHandler == null)
                    logHandler = (SOAPLoggingHandler) handler;
                if (handler instanceof SecurityHandler && secHandler == null)
                    secHandler = (SecurityHandler) handler;

            }
        // Both handlers are appended in this order, and JAX-WS runs SOAP handlers in chain order
        // for outbound messages. When both are added here, the logging handler therefore prints an
        // outbound request before SecurityHandler inserts the UsernameToken header. The logging
        // handler is added only if debug logging is on when the client is built. Enabling debug
        // later adds nothing until the next refresh.
        if (logger.isDebugEnabled() && logHandler == null)
            chain.add(new SOAPLoggingHandler());
        if (secHandler == null)
            chain.add(new SecurityHandler());
        ((BindingProvider) ews).getBinding().setHandlerChain(chain);
        
        // Testaufruf gegen den Service
        SearchCountryRequest req = new SearchCountryRequest();
        req.setDomain(SERVICE_DOMAIN);
        // This test call makes every rebuild do a real round trip. A SOAP fault or connection
        // error thrown here propagates out of setProxy into the public method that triggered it.
        // By then ewsService and ews are already assigned.
        ews.searchCountry(req);    
    }

    private class SecurityHandler implements SOAPHandler<SOAPMessageContext>
    {
        @Override
        public Set<QName> getHeaders()
        {
            return null;
        }

        @Override
        public boolean handleMessage(SOAPMessageContext soapMsgContext)
        {
            boolean r = true;
            // Test on OUTBOUND
            Boolean outboundProperty = (Boolean) soapMsgContext.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY);
            // Only outgoing messages get the header. The credentials are read from the
            // configuration for each message, not from the fields above. Returning false stops
            // further handler processing of this message.
            if (outboundProperty)
            {
                // WSSE UsernameToken im Header einfuegen
                try {
                SOAPEnvelope soapEnvelope = soapMsgContext.getMessage().getSOAPPart().getEnvelope();
                // Header
                SOAPHeader header = soapEnvelope.getHeader();
                if (header == null)
                {
                    header = soapEnvelope.addHeader();
                }
                // Builds wsse:Security with a UsernameToken whose Username and Password are plain
                // text nodes, in the WS-Security 1.0 namespace.
                SOAPElement security = header.addChildElement("Security", "wsse",
                        "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd");
                SOAPElement usernameToken = security.addChildElement("UsernameToken", "wsse");
                usernameToken.addChildElement("Username", "wsse").addTextNode(AppContext.getInstance().getConfig().getServiceUsername());
                usernameToken.addChildElement("Password", "wsse").addTextNode(AppContext.getInstance().getConfig().getServicePassword());
                }
                catch (Exception e) {
                    logger.error("Could not create WSSE HEader for SOAP Message");
                    r = false;
                }
            }
            return r;
        }

        @Override
        public boolean handleFault(SOAPMessageContext context)
        {
            // Returning false keeps later handlers from processing the fault.
            return false;
        }

        @Override
        public void close(MessageContext context)
        {
        }
    }

    private class SOAPLoggingHandler implements SOAPHandler<SOAPMessageContext>
    {
        @Override
        public Set<QName> getHeaders()
        {
            return null;
        }

        @Override
        public boolean handleMessage(SOAPMessageContext smc)
        {
            logToSystemOut(smc);
            return true;
        }

        @Override
        public boolean handleFault(SOAPMessageContext smc)
        {
            logToSystemOut(smc);
            return true;
        }

        @Override
        public void close(MessageContext context)
        {
        }

        // nice helper method for logging SOAP messages.
        private void logToSystemOut(SOAPMessageContext smc)
        {
            // Runs for both directions and for faults, and writes the whole message to the debug
            // log.
            Boolean outboundProperty = (Boolean) smc.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY);
            ByteArrayOutputStream os = null;
            if (outboundProperty.booleanValue())
                logger.debug("SOAP OUTBOUND MESSAGE FOLLWOS");
            else
                logger.debug("SOAP INBOUND MESSAGE FOLLWOS");

            SOAPMessage message = smc.getMessage();
            try
            {
                os = new ByteArrayOutputStream();
                message.writeTo(os);
                // Decodes the bytes with the platform default charset.
                String msg = os.toString();
                logger.debug(msg);
            }
            catch (Exception e)
            {
                logger.debug("Error while writing SOAP message");
            }
            finally
            {
                if (os != null)
                {
                    try
                    {
                        os.close();
                    }
                    catch (IOException e)
                    {
                        // Fehler beim Schliessen ignorieren
                    }
                }
            }
        }
    }

}
