/*
 * Reads Kursliste data from an embedded H2 database through JPA. Securities come from a JPQL
 * string built from a KlSearchObject; countries, currency notes, exchange rates, signs, PaSta and
 * Lizenzgebuehren rows come from named queries. The static EntityManagerFactory is set up once
 * when the class loads, points at a database jar found on the classpath, and is shared by every
 * instance. The constructor then reads the one Kursliste row and sets connected, which many
 * getters check first. Every query opens its own EntityManager and closes it in finally.
 * Synchronized getters cache countries per locale and currency notes once, putting CH or CHF
 * first.
 */
package ch.talterio.kursliste.implement._1_6_0.db;

import ch.talterio.jastine.model.SecurityEntry;
import ch.talterio.jfw.N.A.A;
import ch.talterio.jfw.Q;
import ch.talterio.jfw.V.B;
import ch.talterio.jfw.V.H;
import ch.talterio.jfw.tools.D;
import ch.talterio.jfw.types.date.CalendarDate;
import ch.talterio.kursliste.KlInvalidSearchKriteriumException;
import ch.talterio.kursliste.KlNothingFoundException;
import ch.talterio.kursliste.KlSearchObject;
import ch.talterio.kursliste.implement.AbstractKurslistenReader;
import ch.talterio.kursliste.implement.KlException;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.NoResultException;
import javax.persistence.Persistence;
import javax.persistence.Query;

import org.apache.log4j.Logger;

public class KlKurslistenReader extends AbstractKurslistenReader {

	static final Logger logger						= Logger.getLogger("kursliste.implement.KlKurslistenReader");

	/**
	 * Regular expression matched against jar names on the classpath: kurslistendb, four digits, a
	 * dash, three dot-separated single digits, then -plain.jar.
	 */
	private static final String		KURSLISTEN_DB_JAR_PATTERN						= "kurslistendb[0-9][0-9][0-9][0-9]-[0-9]\\.[0-9]\\.[0-9]-plain\\.jar";
	
	private static final String PERSISTENCE_UNIT_NAME = "kursliste";
	/**
	 * Created during static initialization, so getEmfPropertyMap runs once, before any
	 * constructor. It must stay declared after logger: static fields initialize in text order, and
	 * getEmfPropertyMap logs through logger.
	 */
	private static EntityManagerFactory emf = Persistence.createEntityManagerFactory(
	                                                    PERSISTENCE_UNIT_NAME, getEmfPropertyMap());
	/**
	 * The single row returned by findKursliste; year, version and creation date are read from it,
	 * each guarded by connected.
	 */
	private Kursliste kursliste;
	/**
	 * Set only after findKursliste returns a row. If getSingleResult throws (no row or several),
	 * the exception leaves the constructor and no instance exists.
	 */
	private boolean connected= false;

	/**
	 * Currency cache, built by the first connected getAllCurrencyNotes call with that call's
	 * locale; later calls with other locales receive the same list.
	 */
	private H allCurrencyNotes=null;
	/**
	 * Per-locale caches for the two country lists, keyed by the resolved Locale and touched only
	 * inside synchronized getters.
	 */
	private HashMap		allCountries=new HashMap();
	private HashMap		allCountriesNoSwitzerland=new HashMap();


	public KlKurslistenReader() {
   EntityManager em = emf.createEntityManager();
   try{
	   kursliste= (Kursliste) em.createNamedQuery("findKursliste").getSingleResult();
	   connected= true;
   }finally{
	   em.close();
   }
	}

	
	@Override
	public void shutdown(){
		logger.info("Closing EMF");
		emf.close();
		emf = null;
	}

	//------------------------------------------------------------------------------
	/**
	 * Erzeugungsdatum der Kursliste
	 */
	@Override
	public String getErzeugungsDatum(){
		// Like getVersion, null when not connected.
		if(isConnected())
			return A.B(kursliste.getCreationDate());
		else
			return null;
	}

	@Override
	public boolean isAvailable(final int jahr) {
		// hier testen wir einfach auf das jahr welches in der kurslistenDB mitgegeben wurde
		if(isConnected() && getJahr()==jahr)
			return true;
		else
			return false;
	}

	@Override
	public int getJahr() {
		// Returns -1 when not connected, which isAvailable never matches.
		if(isConnected())
			return kursliste.getYear();
		else
			return -1;
	}


	/**
	 * Version der Kursliste aus der DB.
	 * 
	 * Null wenn keine Verbindung besteht.
	 */
	@Override
	public String getVersion() {
		if(isConnected())
			return kursliste.getVersion();
		else
			return null;
	}


	@Override
	public String getVersionDateless() {
		// No separate dateless form exists here; both getters return the same version string.
		return getVersion();
	}



	@Override
	public String getDataSource() {
		return "1";
	}

	//------------------------------------------------------------------------------
	public void loadData2Cache(final Locale locale){
		// Preloads both caches. The locale given here also fixes the names in the currency list
		// for all later callers, because that cache ignores locale.
		if(!isConnected())
			return;

		logger.info("load all CurrencyNotes into cache");
		getAllCurrencyNotes(locale);

		logger.info("load all Countries into cache");
		getAllCountries(locale);
	}



	@Override
	public boolean isConnected() {
		return connected;
	}



	/**
	 * Hier wird der JPQL-String für die Abfrage in getValorsBy erzeugt.
	 * 
	 * Wichtig: die Syntax muss mit den Feldnamen der View "Security_View" übereinstimmen! (und nicht mit der Tabelle/Entity "Security")
	 * 
	 * 
	 * @throws KlException 
	 */
	private String buildSQLClause(final KlSearchObject searchRequest) throws KlException{
		//
		String select="SELECT i FROM Security_View i where ";
		// Collects the OR-joined group terms and later the whole JPQL string; it stays empty if no
		// group hits a case below.
		String a="";
		//
		Collection kriterien = searchRequest.getSearchSecurityGroups();
		// validate...
		if(kriterien==null || kriterien.size()==0){
			// A null or empty group selection is rejected before any JPQL is built.
			throw new KlInvalidSearchKriteriumException(Q.九().Ł("_Kursliste.MinSelection"));
		}else{
			//
			for(Iterator it = kriterien.iterator(); it.hasNext();){
				// Each group appends one equality on its toString() value plus a trailing ' or '.
				// A repeated group adds a duplicate term, which does not change the OR; a group
				// without a case adds nothing.
				SECURITYGROUP g =(SECURITYGROUP) it.next();
				switch(g){
				case SHARE:		a+="i.securityGroup = '" + SECURITYGROUP.SHARE.toString() + "' or ";break;
				case FUND:		a+="i.securityGroup = '" + SECURITYGROUP.FUND.toString() + "' or ";break;
				case CURRNOTE:	a+="i.securityGroup = '" + SECURITYGROUP.CURRNOTE.toString() + "' or ";break;
				case COINBULL:	a+="i.securityGroup = '" + SECURITYGROUP.COINBULL.toString() + "' or ";break;
				case BOND:		a+="i.securityGroup = '" + SECURITYGROUP.BOND.toString() + "' or ";break;
				case DEVT:		a+="i.securityGroup = '" + SECURITYGROUP.DEVT.toString() + "' or ";break;
				}
			}
			//
			if(a.length()>0){
				// Cuts the trailing ' or ' (4 characters) and wraps the terms: groups g1 and g2
				// give SELECT i FROM Security_View i where (i.securityGroup = 'g1' or
				// i.securityGroup = 'g2'). If no term was added, a stays empty and the NoSelection
				// exception below is thrown.
				a=a.substring(0, (a.length()-4));
				a=select + "(" + a + ")";

				if(!searchRequest.isIgnoreWhereClause()){
					// Every addWhere4 helper returns either an empty string or a condition ending
					// in ' and ', so after this first separator the chain always ends with ' and
					// '.
					a+=" and " + addWhere4ValorNumber(searchRequest);
					// Inhaberzertifikate werden nicht mehr ausgewertet
					a+=addWhere4Isin(searchRequest);
					a+=addWhere4Uid(searchRequest);
					a+=addWhere4Gesellschaft(searchRequest);
					a+=addWhere4Currency(searchRequest);
					a+=addWhere4DA1(searchRequest);
					a+=addWhere4Zinssatz(searchRequest);
					a+=addWhere4Emissionsjahr(searchRequest);
					a+=addWhere4Rueckzahlungsjahr(searchRequest);
					// Drops the final ' and ' (5 characters). With no filter set, the string ends
					// in ') and ' and becomes ')'. With only an ISIN filter, it ends in ...') and
					// ' and becomes ...').
					a=a.substring(0,a.length()-5);
				}
			}
		}

		// mindestens etwas muss in der Abfrage stehen.
		if(a.length()==0)
			throw new KlInvalidSearchKriteriumException(Q.九().Ł("_Kursliste.NoSelection"));
		logger.debug("a: "+a);
		logger.debug(a);
		return a;
	}

	//------------------------------------------------------------------------------
	@Override
	public Collection<Security_View> getValorsBy(final KlSearchObject searchRequest) throws KlException {
		Collection result = null;
		String a= buildSQLClause(searchRequest);
		logger.info(a);
		EntityManager em= emf.createEntityManager();
		try{
			Query q=em.createQuery(a);
			// At most 100 rows come back; a broader match is cut without notice.
			q.setMaxResults(100);
			result= q.getResultList();
			// An interrupted thread gets whatever was read, even an empty list, without the
			// not-found exception.
			if (Thread.currentThread().isInterrupted()) return result;
			// An empty result is reported as KlNothingFoundException rather than as an empty
			// collection.
			if(result.size()==0){
				throw new KlNothingFoundException(Q.九().Ł("_Kursliste.NoMatch"));
			}
		}finally{
			em.close();
		}
		// The entities are returned after their EntityManager is closed, so they are detached.
		return result;
	}


	// einfache Hochkommas werden für JPQL-Literale verdoppelt
	private static String escapeLiteral(final Object value){
		// Example: O'Neil becomes O''Neil, which inside the surrounding quotes reads back as one
		// apostrophe. Every caller checks its value for null first.
		return String.valueOf(value).replace("'", "''");
	}

	private String addWhere4ValorNumber(final KlSearchObject searchRequest){
		// Only the given value passes through lower(); the column is compared as stored.
		if(searchRequest.getValorNumber()!=null)
			return "i.valorNumber = lower('" + escapeLiteral(searchRequest.getValorNumber()) + "') and ";
		else
			return "";
	}

	private String addWhere4Isin(final KlSearchObject searchRequest){
		// Case-insensitive exact match, with both the column and the escaped value lowered; the
		// UID filter below works the same way on uid.
		if(searchRequest.getIsin()!=null)
			return "lower(i.isin) = lower('" + escapeLiteral(searchRequest.getIsin()) + "') and ";
		else
			return "";
	}

	private String addWhere4Uid(final KlSearchObject searchRequest){
		if(searchRequest.getUid()!=null)
			return "lower(i.uid) = lower('" + escapeLiteral(searchRequest.getUid()) + "') and ";
		else
			return "";
	}

	/**
	 * Normalizes the name as follows: uppercase and trim it, strip punctuation, turn each run of
	 * *, %, _ or | into one *, then cut at the second *. Apostrophes are among the stripped
	 * characters, so the literal cannot contain a quote and is not passed through escapeLiteral.
	 */
	private String addWhere4Gesellschaft(final KlSearchObject searchRequest){
		//
		if(searchRequest.getInstitutionName()!=null){
			//
			String name=searchRequest.getInstitutionName().toUpperCase().trim();
			// Sonderzeichen entfernen
			// achtung: vor den eckigen klammern muss ein escapesymbol gesetzt werden.
			name=name.replaceAll("\\\'|-|,|\\.|\\(|\\)|\\[|\\]|:|!|\\$|\\+|&|/|\"", "");
			// platzhalterzeichen wirden vereinheitlicht:
			name=name.replaceAll("[\\*|%|_]+", "*");
			// ab dem zweiten stern wird abgeschnitten.
			int hit= name.indexOf("*",1);
			// indexOf starts at 1, so a leading * survives and only a later one cuts: *BANK*AG
			// becomes *BANK, and BANK*AG becomes BANK.
			if(hit>0)
				name=name.substring(0,hit);
			//
			String 	inputAccentsStr=	"ABCDEFGHIJKLMNOPQRSTUVWXYZÉÈÊËÄÀÂÃÇÍÑÖÔÓÕÜÛÚ";
			String 	outputNoAccentsStr=	"abcdefghijklmnopqrstuvwxyzeeeeaaaacinoooouuu";
			//
			for(int i=0; i<inputAccentsStr.length();i++)
				name=name.replace(inputAccentsStr.charAt(i), outputNoAccentsStr.charAt(i));
			// The table already lowered A to Z; this catches any remaining capitals it does not
			// list.
			name=name.toLowerCase();
			//
			inputAccentsStr=	"ABCDEFGHIJKLMNOPQRSTUVWXYZÉéÈèÊêËëÄäÀàÂãÃãÇçÍíÑñÖöÔôÓóÕõÜüÛûÚú-,.()[]:!$/+&''\"";
			outputNoAccentsStr=	"abcdefghijklmnopqrstuvwxyzeeeeeeeeaaaaaaaacciinnoooooooouuuuuu";
			//

			// mit einem stern am anfang wird irgendwo im namen gesucht, sonst am anfang:
			if(name.startsWith("*")){
				// hier benützen wir unseren suchnamen:
				name=name.substring(1);
				// A leading * searches anywhere: * alone ends up empty and gives '%%', which
				// matches every name. Without a star, ' müller & co ' becomes MÜLLER  CO once & is
				// stripped, then muller  co, giving like 'muller  co%'.
				return "i.institutionName4Search like '%" +name  + "%' and ";
			}else
				return "i.institutionName4Search like '" + name  + "%' and ";
		}else
			return "";
	}


	private String addWhere4DA1(final KlSearchObject searchRequest){
		// Restricts the search to rows whose country is not CH.
		if(searchRequest.isDA1())
			return "i.country != 'CH' and ";
		else
			return "";
	}

	private String addWhere4Currency(final KlSearchObject searchRequest){
		// Substring match on the escaped currency text.
		if(searchRequest.getCurrency()!=null)
			return "i.currency like '%" + escapeLiteral(searchRequest.getCurrency()) + "%' and ";
		else
			return "";
	}

	private String addWhere4Zinssatz(final KlSearchObject searchRequest){
		if(searchRequest.getZinssatz()!=null)
			return "i.interestRate like '" + searchRequest.getZinssatz().toString() + "%' and ";
		else
			return "";
	}

	private String addWhere4Emissionsjahr(final KlSearchObject searchRequest){
		// The year's digits may appear anywhere in the issueDate text; the redemptionDate filter
		// below works the same way.
		if(searchRequest.getEmissionsJahr()!=null)
			return "i.issueDate like '%" + searchRequest.getEmissionsJahr().intValue() + "%' and ";
		else
			return "";
	}

	private String addWhere4Rueckzahlungsjahr(final KlSearchObject searchRequest){
		if(searchRequest.getRueckzahlungsJahr()!=null)
			return "i.redemptionDate like '%" + searchRequest.getRueckzahlungsJahr().intValue() + "%' and ";
		else
			return "";
	}


	private String addWhere4Inhaberzertifikate(){
	
		return "i.securityType != '" + SECURITYTYPE.SHARE_BEARERCERT + "' and ";
	}

	
	////////////////////////// Allgemeine Getter ///////////////////////////////////////////



	@Override
	public synchronized H getAllCountries(Locale locale) {
		// Without a connection a fresh empty H is returned and nothing is cached.
		if(!isConnected())
			return new H();

		EntityManager em;
		// The cache key is the resolved locale, so null and the default locale share one entry.
		if(locale==null)
			locale= Locale.getDefault();

		if(allCountries.get(locale)==null){
			H al= new H();
			// The list is cached before the query runs and filled only at the end; if the query
			// throws, this empty list stays cached for the locale.
			allCountries.put(locale, al);

			List result=null;

			em= emf.createEntityManager();
			try{
				Query q = em.createNamedQuery("findAllCountriesForLang");
				// Only the language part is passed, so de_CH and de_DE run the same query but are
				// cached under separate keys.
				q.setParameter("lang", locale.getLanguage());

				result= q.getResultList();
			} finally {
				em.close();
			}

			H found=new H();
			//
			for(int i =0; i<result.size(); i++){
				// es gibt das property 'deleted' um ein datensatz als gelöscht zu makieren. bei nicht gelöschten 
				// datensätze ist es null. ich lasse diese variable noch stehen und gehe davon aus dass nur die datensätze
				// zurückgeliefert werden die null sind.(oder null ist das gleiche wie 'false')
				if(result.get(i)!=null){
					final Country c= (Country) result.get(i);
					B e=new B(c.getId().intValue(), c.getName(), c.getCountry(), c);
					found.add(e);
				}
			}
			// Damit in der Liste das Element Schweiz zuoberst steht als Alternative:
			// Schweiz als Element '0' in die Liste setzen:
			B[] _a = new B[found.size()];
			// The reordering expects exactly one CH entry: it goes to slot 0 and the rest fill
			// slots 1 onward in query order, so [DE, CH, FR] becomes [CH, DE, FR].
			int id=0;
			for(int i=0;i<found.size();i++){
				B checkElement=(B)found.get(i);
				if(checkElement.B().equals("CH")){
					_a[0]=checkElement;
				}else{
					id++;
					_a[id]=checkElement;
				}
			}
			// ganze liste nur 'einmal' schreiben.
			for(int i=0;i<_a.length;i++)
				al.add(_a[i]);
		}

		// Every caller for this locale receives this same cached instance.
		return (H)allCountries.get(locale);
	}
	
	//----------------------------------------------------------------------------------
	@Override
	public ExchangeRate getExchangeRateBy( final String isoCode,
			final CalendarDate taxDate) {
		EntityManager em;

		em=emf.createEntityManager();
		try{
			Query q = em.createNamedQuery("findExchangeRateByCurrencyAndDate");
			q.setParameter("currency", isoCode);
			// taxDate must be non-null; its getTime() value is the query's date parameter.
			q.setParameter("date",taxDate.getTime());

			return (ExchangeRate) q.getSingleResult(); 
		} catch (NoResultException e){
			// wenn nichts gefunden wird, dann wird eine  NoResultException geworfen.
			return null;
		} finally {
			em.close();
		}
	}
	@Override
	public double getExchangeRateValueBy( final String isoCode,
			final CalendarDate date) {
		// Der Franken hat keine Kurse in der Kursliste: sein Kurs ist 1.
		if(CurrencyNote_View.CURRENCY_SWITZERLAND.equals(isoCode))
			return 1;
		// Kurs aus der lokalen ExchangeRateTabelle...
		ExchangeRate exchangeRate=getExchangeRateBy(isoCode, date);

		//... und die Stückelung aus dem CurrencyNote
		CurrencyNote_View cn=getCurrencyNoteByIsoCode(isoCode);


		// Stays 0 when no rate row exists or its value is null or zero, so 0 means no usable rate.
		double exchangeRateValue=0;

		//Ueberpruefen, ob gueltiger ExchangeRate vorhanden
		if(exchangeRate==null || exchangeRate.getValue()==null || exchangeRate.getValue().doubleValue()==0){
			//kein gueltiger Exchangerate gefunden
		}else{
			exchangeRateValue=exchangeRate.getValue().doubleValue();

			//wenn die Stückelung abweicht, muessen wir den Kurs noch
			//dementsprechend multiplizieren
			double multiply=1;
			// Rate and currency note may quote different unit counts; the rate is rescaled to the
			// note's count. Example: 110.0 per 100 units with a note denomination of 1 gives 110.0
			// × 1/100 = 1.1. Without a currency note, no scaling happens.
			if(cn!=null && exchangeRate.getDenomination().intValue()!=cn.getDenomination()){
				// The cast to double keeps 1/100 from becoming integer 0.
				multiply=((double)cn.getDenomination())/exchangeRate.getDenomination().intValue();
			}

			exchangeRateValue=exchangeRateValue*multiply;
		}


		return exchangeRateValue;
	}
	
	
	//------------------------------------------------------------------------------------------
	@Override
	public synchronized H getAllCountriesNoSwitzerland(Locale locale) {
		if(!isConnected())
			return new H();

		if(locale==null)
			locale= Locale.getDefault();


		// Built once per locale by filtering the full country list. The nested synchronized
		// getAllCountries call holds the same lock, so it does not block.
		if(allCountriesNoSwitzerland.get(locale)==null){
			H al= new H();
			allCountriesNoSwitzerland.put(locale, al);

			H aa = getAllCountries(locale);
			for(int i=0;i<aa.size();i++){
				B b=(B)aa.get(i);
				// Drops the country whose own code is CH and keeps the remaining order.
				if(!((Country)b.A()).getCountry().equals("CH"))
					al.add(b);
			}

		}

		return (H)allCountriesNoSwitzerland.get(locale);
	}
	

	@Override
	public Country getCountryByIsoCode(final String isoCode) {
		return getCountryByIsoCode(null, isoCode);
	}
	@Override
	public long getCountryIdByIsoCode(Locale locale, final String isoCode) {
		Country country=getCountryByIsoCode(locale, isoCode);
		// Returns 0 when no country matches.
		if(country==null)
			return 0;
		else
			return country.getId().intValue();
	}
	@Override
	public Country getCountryByIsoCode(Locale locale,String lIsoCode) {
		// manchmal kommt ein alter iso-code daher. z.B UK -> korrigiere diesen
		lIsoCode=getNewerCountryCode(lIsoCode);
		if(locale==null)
			locale = Locale.getDefault();

		// Linear scan of the cached list for an exact, case-sensitive code; a miss logs a warning
		// and returns null.
		H countries = getAllCountries(locale);
		for(int i = 0; i < countries.getSize(); i++) {
			Country country = (Country) ((B) countries.get(i)).A();

			if(country.getCountry().equals(lIsoCode))
				return country;
		}
		logger.warn("Kein Land gefunden für locale "+locale+" und isocode "+lIsoCode);
		return null;
	}
	
	

	@Override
	public synchronized H getAllCurrencyNotes(Locale locale) {
		if (locale == null)
			locale = Locale.getDefault();

		if(!isConnected()) {
			// Each unconnected call gets a new empty CurrencyListe and nothing is cached, so a
			// later connected call still builds the real list.
			return new CurrencyListe();
		}

		if(allCurrencyNotes == null) {

			List result=null;
			EntityManager em;
			// Assigned before the query runs; if the query throws, the field stays non-null and
			// later calls return this list without retrying.
			allCurrencyNotes = new H();
			
			// EUR, USD und GBP kommen nach CHF an den Anfang der Liste.
			// CHF steht immer an Position '0'.
			B r1EUR = null;
			B r2USD = null;
			B r3GBP = null;
			
			em=emf.createEntityManager();
			try{
				Query q = em.createNamedQuery("findAllCurrencyNotes");
				q.setParameter("lang", locale.getLanguage());   
				result= q.getResultList();
			} finally {
				em.close();
			}

			for(int i=0;i<result.size();i++){
				B currItem=null;
				final CurrencyNote_View cn= (CurrencyNote_View) result.get(i);
				// ein yearend muss es haben UND der h-wert muss auch vorhanden sei.
				if(cn.getYearend()!=null && cn.getYearend().getTaxableValueCHF()!=null){

					// Only notes with a yearend and a taxable CHF value get an entry; all others
					// are skipped.
					currItem = new B(cn.getId().intValue(), cn
							.getName(), cn.getCurrency(), cn);
					if(cn.getCurrency().equals("EUR")){
						r1EUR=currItem;
					}else if (cn.getCurrency().equals("USD")){
						r2USD=currItem;
					}else if (cn.getCurrency().equals("GBP")){ 
						r3GBP=currItem;
					}else{
						// von mehreren devisen, die auf den gleichen code konvertiert werden, nur die aktuelle nehmen
						if(getNewerCurrencyCode(cn.getCurrency()).equalsIgnoreCase(cn.getCurrency())){
							// A note is kept only when getNewerCurrencyCode maps its code to
							// itself (ignoring case), so superseded codes are dropped. EUR, USD
							// and GBP bypass this check.
							allCurrencyNotes.add(currItem);
						}
					}
				}
			}

			// Each insert goes to index 0 in reverse order, leaving EUR, USD, GBP in front. CHF
			// then goes before them, giving CHF, EUR, USD, GBP, then the rest in query order.
			if(r3GBP!=null)
				allCurrencyNotes.add(0,r3GBP);
			if(r2USD!=null)
				allCurrencyNotes.add(0,r2USD);
			if(r1EUR!=null)
				allCurrencyNotes.add(0,r1EUR);




			// The CHF entry is built in code from CurrencyNoteCHF for the locale, not taken from
			// the query result.
			final CurrencyNote_View cn = new CurrencyNote_View.CurrencyNoteCHF(locale);
			final B a = new B(cn.getId().intValue(), cn
					.getName(), cn.getCurrency(), cn);

			allCurrencyNotes.add(0,a);



		}

		return allCurrencyNotes;
	}
	//--------------------------------------------------------------------------------------
	@Override
	public CurrencyNote_View getCurrencyNoteByIsoCode(final Locale locale, String lIsoCode) {
		// manchmal kommt ein alter iso-code daher. z.B UK -> korrigiere diesen
		lIsoCode=getNewerCurrencyCode(lIsoCode);

		// Scans the cached list for an exact code after outdated codes are mapped; a miss logs a
		// warning and returns null.
		H currencies= getAllCurrencyNotes(locale);
		for (int i = 0; i < currencies.getSize(); i++) {
			final CurrencyNote_View cn = (CurrencyNote_View) ((B) currencies.get(i)).A();

			if (cn.getCurrency().equals(lIsoCode))
				return cn;
		}
		logger.warn("Kein CurrencyNote gefunden für isoCode "+lIsoCode);
		return null;
	}
	@Override
	public CurrencyNote_View getCurrencyNoteByIsoCode(final String isoCode) {
		return getCurrencyNoteByIsoCode(null, isoCode);
	}

	//--------------------------------------------------------------------------------------
	@Override
	public CurrencyNote_View getCurrencyNoteById(final Locale locale, final int id) {
		// When not connected, the list is a CurrencyListe, so an unknown id yields the CHF entry;
		// when connected, an unknown id yields null.
		B entry = getAllCurrencyNotes(locale).getFromKey(id);
		// A null entry gives null; otherwise its A() value is cast to CurrencyNote_View.
		return entry == null ? null : (CurrencyNote_View) entry.A();
	}




	@Override
	public CurrencyNote_View getCurrencyNoteById(final int id) {
		return getCurrencyNoteById(null, id);
	}


	@Override
	public Sign getSign(Locale sprache, final String sign) {
		// No connection check here. The lookup uses the locale's language code (default locale if
		// null) and the exact sign text; a missing row gives null.
		if (sprache == null)
			sprache = Locale.getDefault();

		EntityManager em;

		em=emf.createEntityManager();
		try{
			Query q = em.createNamedQuery("findSign");
			q.setParameter("lang", sprache.getLanguage());
			q.setParameter("sign",sign);
			return  (Sign) q.getSingleResult();   
		} catch (NoResultException e){
			// wenn nichts gefunden wird, dann wird eine  NoResultException geworfen.
			return null;
		}
		finally {
			em.close();
		}

	}



	@Override
	public PaSta getLizenzgebuehrenByCountry(String countryIso) {
		if(!isConnected())
			return null;

		// A null country is looked up as "$$".
		if(countryIso==null)
			countryIso="$$";

		PaSta pa=null;
		EntityManager em = emf.createEntityManager();
		try {
			Query q = em.createNamedQuery("findLizenzgebuehrenByIso");
			q.setParameter("iso",countryIso);

			pa = (PaSta) q.getSingleResult();

			// A row whose country code differs from the requested one is discarded, which triggers
			// the fallback below.
			if(!((PaSta)pa).getCountryIso().equals(countryIso))
				pa=null;
		} catch (NoResultException e) {
			// kein PaSta gefunden.
			pa=null;
		} finally {
			em.close();
		}

		// Missing data falls back to the "$$" row. The recursion ends when a row is found or when
		// the code equals PaSta.ISO_FOR_NO_COUNTRY, in which case null is returned.
		if(pa==null && !PaSta.ISO_FOR_NO_COUNTRY.equals(countryIso)){
			logger.warn("Keine Lizenzgebühren gefunden für Iso "+countryIso+" --> wir nehmen den DefaultIso!");
			return getLizenzgebuehrenByCountry("$$");
		}else{
			return pa;
		}
	}
	
	
	//-------------------------------------------------------------------------------------------
	@Override
	public PaSta getPaStaByCountry(String countryIso) {
		if(!isConnected())
			return null;

		if(countryIso==null)
			countryIso="$$";

		PaSta pa=null;
		EntityManager em = emf.createEntityManager();
		try {
			Query q = em.createNamedQuery("findPaStaByIso");
			q.setParameter("iso",countryIso);

			pa = (PaSta) q.getSingleResult();
			// nur ein exakter Treffer auf den Iso-Code gilt
			if(!((PaSta)pa).getCountryIso().equals(countryIso))
				pa=null;
		} catch (NoResultException e) {
			// kein PaSta gefunden.
			pa=null;
		} finally {
			em.close();
		}
		// Same fallback to "$$" as in getLizenzgebuehrenByCountry.
		if(pa==null && !PaSta.ISO_FOR_NO_COUNTRY.equals(countryIso)){
			logger.warn("Kein PaSta gefunden für Iso "+countryIso+" --> wir nehmen den DefaultIso!");
			return getPaStaByCountry("$$");
		}else{
			return pa;
		}
	}

	//----------------------------------------------------------------------------------------------------

	@Override
	public double getPaStaValue(String isoCode, int securityGroup_FKEY) {

		// Returns 0 both without a connection and when neither the country nor the fallback has a
		// PaSta row.
		if(!isConnected()){
			return 0;
		}
		PaSta paSta = getPaStaByCountry(isoCode);

		// The value object picks the number for the given security group key.
		if(paSta!=null){
			// nun lesen wir aus den paSta value den richtigen wert..:
			return  paSta.getValue().getPaStaValue4WertschriftArt(securityGroup_FKEY);
		}else{
			return 0;
		}
	}


	//------------------------------------------------------------------------------
	// Liefert die entsprechende Meldung (HTML) zum PA-STA-Wert eines Landes
	//------------------------------------------------------------------------------
	@Override
	public String getPaStaMessage( final String isoCode, final int wertschriftArt, final boolean da1) {
		// Null when no PaSta row exists or the chosen variant has no message; da1 chooses between
		// the DA1 message set and the normal one.
		String message=null;

		PaSta paSta=getPaStaByCountry(isoCode);

		if(paSta!=null){
			if(da1){
				// wenn es für die da1-variante eine entsprechende message hat:
				if(paSta.getDa1Message()!=null){
					message = paSta.getDa1Message().getMessageSet4WertschriftArt(wertschriftArt);
				}
			}else{
				// wenn es für die normale variante eine entsprechende message hat:
				if(paSta.getNormalMessage()!=null){
					message = paSta.getNormalMessage().getMessageSet4WertschriftArt(wertschriftArt);
				}
			}
		}

		return message;
	}

	
	//------------------------------------------------------------------------------
	@Override
	public boolean calculateIUP(final SecurityEntry allTaxValues){
		// not implemented in new kursliste
		return false;
	}	
	
	
	//--------------------------------------------------------------------------------
	@SuppressWarnings("rawtypes")
	private static Map getEmfPropertyMap() {
		Properties props=null;
		String h2JdbcUrl=null;
		File kurslisteDBJarFile = null;
		String h2DBLocalPath=null;
		
		try {
			// Looks up a jar matching KURSLISTEN_DB_JAR_PATTERN through this class's loader. A
			// File result leads to the URL below; null leads to the failure path.
			kurslisteDBJarFile =ch.talterio.jfw.tools.E.A(KURSLISTEN_DB_JAR_PATTERN, KlKurslistenReader.class.getClassLoader());
			// wir loggen man das gefundene...
			logger.debug("DB found: " + kurslisteDBJarFile);//
			if (kurslisteDBJarFile != null) {
				//wir isntallieren uns ein lokales verzeichnis wo das jar hin entpackt wird:
				final D install=new D();
				// install.C receives the jar's file name and canonical path; the canonical path of
				// what it returns becomes the database location.
				final String urlStr=install.C(kurslisteDBJarFile.getName(),
						kurslisteDBJarFile.getCanonicalPath()).getCanonicalPath();
				// wir brauchen 'slashes' und win-dos gibt backslashes...
				h2DBLocalPath = urlStr.replaceAll("\\\\", "/");
				// With backslashes turned into slashes, C:\data\kl becomes C:/data/kl, giving
				// jdbc:h2:split:C:/data/kl/kursliste. The split: prefix selects H2's split file
				// system.
				h2JdbcUrl = ("jdbc:h2:split:"+h2DBLocalPath+"/"+PERSISTENCE_UNIT_NAME);
			}else{
				final String msg4User="Kurslisten DB not found in the classpath.";
				logger.fatal(msg4User);
				ch.talterio.jfw.D.H(1);
			}
		} catch (Exception e) {
			final String msg4User="Kurslisten DB not found in the classpath or unpacking failed.";
			logger.fatal(msg4User,e);
			ch.talterio.jfw.D.H(1);
		}
		

		props = new Properties();

		logger.debug("JDBC-URL: "+h2JdbcUrl);

		// Only the JDBC URL is set. Passed to createEntityManagerFactory, it overrides that
		// property of the kursliste persistence unit, and the unit's other settings stay as
		// configured.
		props.setProperty("javax.persistence.jdbc.url", h2JdbcUrl);


		return props;
	}






	// eigene Repräsentation: unbekannte Schlüssel liefern CHF
	private class CurrencyListe extends H {
		public CurrencyListe() {
			super();
		}

		/**
		 * Unknown keys fall back to the entry keyed CurrencyNote_View.CURRENCY_SWITZERLAND_ID.
		 * This class is instantiated only for the unconnected case of getAllCurrencyNotes.
		 */
		@Override
		public B getFromKey(final int key) {
			B item = super.getFromKey(key);
			if (item == null)
				item = super.getFromKey(CurrencyNote_View.CURRENCY_SWITZERLAND_ID);
			return item;
		}


	}


}
