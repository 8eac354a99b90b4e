/*
 * Queries the context's Kursliste reader through its public lookups: securities by valor, ISIN and
 * name with optional bond criteria, then countries, currencies, exchange rates, PaSta and
 * licence-fee entries, signs and the supplementary text. All tests share one reader, fetched once
 * before any of them runs. The search helper fills in share, fund and bond groups whenever a
 * search object has none, because the reader rejects an empty group list.
 */
package ch.talterio.kursliste.implement._1_6_0.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.talterio.core.AppContext;
import ch.talterio.jfw.V.B;
import ch.talterio.jfw.V.H;
import ch.talterio.jfw.types.date.CalendarDate;
import ch.talterio.kursliste.IKlKurslistenReader;
import ch.talterio.kursliste.KlInvalidSearchKriteriumException;
import ch.talterio.kursliste.KlNothingFoundException;
import ch.talterio.kursliste.KlSearchObject;

import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The Kursliste of the context, read from the sample database jar the build puts on the class path.
 */
class KlKurslistenReaderTest {

	/**
	 * Shared by all tests; set once in open before any of them runs.
	 */
	private static IKlKurslistenReader reader;

	@BeforeAll
	static void open() {
		reader = AppContext.getInstance().getKursliste();
	}

	private static Collection<Security_View> search(KlSearchObject search) throws Exception {
		// Only a missing list is replaced, so groups a caller already set are kept.
		if (search.getSearchSecurityGroups() == null) {
			search.setSecurityGroups(Arrays.asList(SECURITYGROUP.SHARE, SECURITYGROUP.FUND, SECURITYGROUP.BOND));
		}
		return reader.getValorsBy(search);
	}

	@Test
	void isTheKurslisteOfTheTaxPeriod() {
		assertEquals(AppContext.getInstance().getTaxYear(), reader.getJahr());
		assertEquals("1.6.0", reader.getVersion());
		assertEquals("1", reader.getDataSource());
	}

	@Test
	void searchesByValorAndIsin() throws Exception {
		KlSearchObject byValor = new KlSearchObject();
		// Apostrophe thousands separators are accepted: "99'000'001" finds valor 99000001.
		byValor.setValorNumber("99'000'001");
		Security_View share = search(byValor).iterator().next();
		assertEquals("Alpenblick Holding AG", share.getInstitutionName());
		assertEquals(2, share.getPayments().size());

		KlSearchObject byIsin = new KlSearchObject();
		// A lower-case ISIN still finds the single security, valor 99000002.
		byIsin.setIsin("us9900000020");
		Collection<Security_View> found = search(byIsin);
		assertEquals(1, found.size());
		assertEquals(Integer.valueOf(99000002), found.iterator().next().getValorNumber());
	}

	@Test
	void searchesByNameFromTheStartOrAnywhereWithBondCriteria() throws Exception {
		KlSearchObject start = new KlSearchObject();
		// Without a leading "*" the name matches from its start; with "*bank" below it matches
		// anywhere and finds two securities.
		start.setInstitutionName("Zürcher");
		assertEquals("CH0990000033", search(start).iterator().next().getIsin());

		KlSearchObject anywhere = new KlSearchObject();
		anywhere.setInstitutionName("*bank");
		assertEquals(2, search(anywhere).size());

		KlSearchObject bond = new KlSearchObject();
		bond.setInstitutionName("*bank");
		// Interest rate and issue year narrow the two "*bank" hits to the one bond.
		bond.setZinssatz("1.25");
		bond.setEmissionsJahr(2015);
		assertEquals("DE000A990004", search(bond).iterator().next().getIsin());

		KlSearchObject da1 = new KlSearchObject();
		da1.setInstitutionName("*bank");
		da1.setDA1(true);
		assertEquals("DE000A990004", search(da1).iterator().next().getIsin());
	}

	@Test
	void searchFailsWithoutGroupsOrHits() {
		KlSearchObject noGroups = new KlSearchObject();
		noGroups.setSecurityGroups(Arrays.<SECURITYGROUP>asList());
		// An empty group list is refused as an invalid criterion. A valid search with no hit
		// throws KlNothingFoundException instead of returning an empty collection.
		assertThrows(KlInvalidSearchKriteriumException.class, () -> reader.getValorsBy(noGroups));

		KlSearchObject none = new KlSearchObject();
		none.setValorNumber("12345");
		assertThrows(KlNothingFoundException.class, () -> search(none));
	}

	@Test
	void listsCountriesWithSwitzerlandFirstOrWithout() throws Exception {
		H all = (H) reader.getAllCountries(Locale.GERMAN);
		assertEquals(Arrays.asList("CH", "DE", "IT", "LV", "US"),
				Arrays.asList(all.get(0).B(), all.get(1).B(), all.get(2).B(), all.get(3).B(), all.get(4).B()));
		H foreign = (H) reader.getAllCountriesNoSwitzerland(Locale.GERMAN);
		assertEquals(4, foreign.size());
		assertTrue(foreign.stream().noneMatch(entry -> entry.B().equals("CH")));
		assertEquals(539L, reader.getCountryIdByIsoCode(Locale.GERMAN, "US"));
	}

	@Test
	void findsCurrencyById() throws Exception {
		assertEquals("USD", reader.getCurrencyNoteById(Locale.GERMAN, 13992).getCurrency());
		B first = (B) reader.getAllCurrencyNotes(Locale.GERMAN).get(0);
		assertEquals("CHF", first.B());
		assertEquals("EUR", reader.getCurrencyById(3242).getCurrency());
	}

	@Test
	void findsExchangeRateByDate() throws Exception {
		assertEquals(1.016, reader.getExchangeRateValueBy("USD", new CalendarDate(2016, 11, 31)), 1e-9);
		assertEquals(0.965, reader.getExchangeRateValueBy("USD", new CalendarDate(2016, 5, 15)), 1e-9);
		// A rate on one date does not carry over: the following day has no rate of its own and
		// gives null.
		assertNull(reader.getExchangeRateBy("USD", new CalendarDate(2016, 5, 16)));
	}

	@Test
	void readsPaStaPerCountryAndTypeWithDefault() {
		// Type 11 has no rate for US and reads as 0 rather than failing.
		assertEquals(15, reader.getPaStaValue("US", 1), 1e-9);
		assertEquals(0, reader.getPaStaValue("US", 11), 1e-9);
		// DE has no entry of its own and falls back to the one coded "$$"; below, US keeps its own
		// licence-fee entry while DE again falls back.
		assertEquals("$$", reader.getPaStaByCountry("DE").getCountryIso());
		assertEquals("US", reader.getLizenzgebuehrenByCountry("US").getCountryIso());
		assertEquals("$$", reader.getLizenzgebuehrenByCountry("DE").getCountryIso());
		assertTrue(reader.getPaStaMessage("US", 1, true).startsWith("Der zusätzliche Steuerrückbehalt"));
	}

	@Test
	void readsSignsAndBuildsTheSupplementaryText() throws Exception {
		assertEquals("Ertrag nicht ermittelt", reader.getSign(Locale.GERMAN, "(I)").getName());
		KlSearchObject byValor = new KlSearchObject();
		byValor.setValorNumber("99000001");
		String text = reader.buildZusatzText4Security(search(byValor).iterator().next());
		// The lines are joined by "\n" with no trailing newline: the first line, then each
		// footnote, then the KEP line.
		assertEquals("Namenaktie\n(1) Ausschüttung aus Reserven aus Kapitaleinlagen\nKEP Kapitaleinlageprinzip", text);
	}
}
