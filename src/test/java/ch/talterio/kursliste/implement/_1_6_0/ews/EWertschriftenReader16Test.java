/*
 * Runs the Kursliste in eWertschriften mode against an EWS server published in this JVM on a free
 * local port. The system properties that point the context at that server are set before the
 * reader is fetched. Besides searches and lookups through the service, the tests check the IUP
 * calculation, covering both the income written back into a position and the requests built from
 * its changes. They also check how a stopped service shows up, either as KlNotAvailableException
 * or as the no-connection message box. Tests that stop the server republish it on the same port in
 * a finally block, because the server, port and URL property are shared by every test in the
 * class.
 */
package ch.talterio.kursliste.implement._1_6_0.ews;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ch.talterio.ui.SwingLookup.find;
import static ch.talterio.ui.SwingLookup.waitFor;

import ch.admin.estv.ews.standin.EwsStandInServer;
import ch.admin.estv.xmlns.ews._1_1_0.ews_service.CalcSecurityRequest;
import ch.talterio.core.AppContext;
import ch.talterio.jastine.elements.Row;
import ch.talterio.jastine.elements.TableElement;
import ch.talterio.jastine.model.SecurityEntry;
import ch.talterio.jfw.Texts;
import ch.talterio.jfw.collections.ItemList;
import ch.talterio.jfw.types.date.CalendarDate;
import ch.talterio.kursliste.IKlKurslistenReader;
import ch.talterio.kursliste.KlNotAvailableException;
import ch.talterio.kursliste.KlSearchObject;
import ch.talterio.kursliste.implement._1_6_0.db.KlKurslistenReader;
import ch.talterio.kursliste.implement._1_6_0.db.SECURITYGROUP;
import ch.talterio.kursliste.implement._1_6_0.db.Security_View;
import ch.talterio.search.SearchDialog;
import ch.talterio.search.SecuritySearch;
import ch.talterio.wvtaxmodel.fields.WertschriftenBaseTable;

import java.awt.Window;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.xml.ws.Endpoint;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * The Kursliste of the context with eWertschriften switched on, read through the EWS stand-in
 * server on this machine.
 */
class EWertschriftenReader16Test {

	/**
	 * Replaced whenever a test stops and republishes the server; stop closes whichever instance is
	 * current.
	 */
	private static Endpoint server;
	private static int port;
	private static IKlKurslistenReader reader;

	/**
	 * The URL carries the "?wsdl" query, while Endpoint.publish takes the bare endpoint address.
	 */
	private static String url(int port) {
		return "http://localhost:" + port + "/ews?wsdl";
	}

	/**
	 * Port 0 lets the OS pick a free port. The socket closes before returning, so the port is free
	 * to publish on, or, if left unused, gives an address where nothing listens.
	 */
	private static int freePort() throws Exception {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	@BeforeAll
	static void start() throws Exception {
		port = freePort();
		server = Endpoint.publish("http://localhost:" + port + "/ews", new EwsStandInServer());
		// Both properties are set before getKursliste is called, and the test expecting data
		// source "2" depends on that order.
		System.setProperty("valor.eWertschriften.url", url(port));
		System.setProperty("valor.eWertschriften.enabled", "true");
		reader = AppContext.getInstance().getKursliste();
	}

	@AfterAll
	static void stop() {
		// System properties are JVM-wide, so they are cleared for test classes running later in
		// the same JVM.
		System.clearProperty("valor.eWertschriften.enabled");
		System.clearProperty("valor.eWertschriften.url");
		server.stop();
	}

	@Test
	void searchesByNameAnywhereThroughTheService() throws Exception {
		// "2" here, against "1" for the database reader in KlKurslistenReaderTest.
		assertEquals("2", reader.getDataSource());
		KlSearchObject search = new KlSearchObject();
		search.setSecurityGroups(Arrays.asList(SECURITYGROUP.SHARE, SECURITYGROUP.BOND));
		search.setInstitutionName("*bank");
		Collection<Security_View> found = reader.getValorsBy(search);
		assertEquals(2, found.size());
		Security_View bond = found.iterator().next();
		assertEquals("CH0990000033", bond.getIsin());
		assertEquals("PERCENT", bond.getYearend().getQuotationType());
		assertEquals(1, bond.getPayments().size());
	}

	@Test
	void listsCountriesAndRatesOfTheService() throws Exception {
		ItemList countries = reader.getAllCountries(Locale.GERMAN);
		// getFromKey looks the country up by the id 539 that KlKurslistenReaderTest gets for "US",
		// and its toString gives the German name.
		assertEquals(Arrays.asList("CH", "Vereinigte Staaten"), Arrays.asList(countries.get(0).B(),
				countries.getFromKey(539).toString()));
		assertEquals(5, countries.size());
		assertEquals(0.965, reader.getExchangeRateValueBy("USD", new CalendarDate(2016, 5, 15)), 1e-9);
	}

	@Test
	void calculatesTheIncomeOfAnIupPositionFromItsChanges() throws Exception {
		Row position = new WertschriftenBaseTable().addRow();
		position.getChildElement("WV0_BKlIup").setValue(1);
		position.getChildElement("WV0_NValorNr").setValue(99000003);
		position.getChildElement("WV0_CWaehrungCode").setValue("CHF");
		TableElement changes = (TableElement) position.getChildElement("WM0_TblVeraenderungen");
		// Worked numbers: the type 101 and type 100 rows give one income row each, 210 for 6000
		// and 140 for 4000, which is 0.035 per unit in both cases. Their sum, 350, lands in both
		// position totals.
		change(changes, 101, "01.02.2016", 6000);
		change(changes, 100, "01.03.2016", 4000);
		change(changes, 1, "01.10.2016", 10000);

		assertTrue(AppContext.getInstance().calculateIUP(position));

		TableElement incomes = (TableElement) position.getChildElement("WE0_TblErtraege");
		assertEquals(2, incomes.getRowCount());
		assertEquals(210, incomes.getRowAt(0).getDouble("WE0_NErtragMitVst"), 1e-9);
		assertEquals(4000, incomes.getRowAt(1).getDouble("WE0_NMenge"), 1e-9);
		assertEquals(140, incomes.getRowAt(1).getDouble("WE0_NErtragMitVst"), 1e-9);
		assertEquals(350, position.getDouble("WV0_NErtragMitVstKursliste"), 1e-9);
		assertEquals(350, position.getDouble("WV0_NErtragTotalKursliste"), 1e-9);
		assertEquals(1, position.getDouble("WV0_BAusKursliste"), 1e-9);
	}

	@Test
	void aRestHeldAtTheYearEndGetsItsIncomeAsStillHeldAndEachRowItsWithholdingType() throws Exception {
		Row position = new WertschriftenBaseTable().addRow();
		position.getChildElement("WV0_BKlIup").setValue(1);
		position.getChildElement("WV0_NValorNr").setValue(99000008);
		position.getChildElement("WV0_CWaehrungCode").setValue("CHF");
		// The position holds 6000 at the year end, which is the 10000 of the first change less the
		// 4000 of the second.
		position.getChildElement("WV0_NMenge").setValue(6000);
		position.getChildElement("WV0_DtFaelligkeit").setValue(CalendarDate.parse("01.07.2020", "dd.MM.yyyy", false));
		TableElement changes = (TableElement) position.getChildElement("WM0_TblVeraenderungen");
		change(changes, 101, "01.03.2016", 10000);
		change(changes, 1, "01.10.2016", 4000);

		assertTrue(AppContext.getInstance().calculateIUP(position));

		// calculateIUP adds no rows to the change table.
		assertEquals(2, changes.getRowCount());
		assertEquals(25, position.getDouble("WV0_NErtragMitVstKursliste"), 1e-9);
		// The second income row's withholding type is 2.
		assertEquals(2, ((TableElement) position.getChildElement("WE0_TblErtraege")).getRowAt(1).getDouble("WE0_NErtragTypAuswahl"), 1e-9);
	}

	@Test
	void aPurchaseWithAReasonFrom100UpAndALaterSaleGiveTheCalculatorOnePurchaseAndOneDisposition() throws Exception {
		Row position = new WertschriftenBaseTable().addRow();
		position.getChildElement("WV0_NValorNr").setValue(99000008);
		position.getChildElement("WV0_NMenge").setValue(6000);
		position.getChildElement("WV0_DtFaelligkeit").setValue(CalendarDate.parse("01.07.2020", "dd.MM.yyyy", false));
		TableElement changes = (TableElement) position.getChildElement("WM0_TblVeraenderungen");
		change(changes, 101, "01.03.2016", 10000);
		change(changes, 1, "01.10.2016", 4000);

		// Called directly on the calculator, so neither WV0_BKlIup nor a currency is needed; the
		// date passed is 31.12.2016 and the language "de".
		List<CalcSecurityRequest> requests = new IUPCalculator().getCalcIUPRequest(new SecurityEntry(position),
				CalendarDate.parse("31.12.2016", "dd.MM.yyyy", false), "de");

		// Worked numbers: the 4000 of the October change become a request disposed of in month 10.
		// The 6000 left of the 10000 become a request with no disposition date, and the two come
		// in that order.
		assertEquals(Arrays.asList(4000.0, 6000.0), Arrays.asList(requests.get(0).getQuantity().doubleValue(),
				requests.get(1).getQuantity().doubleValue()));
		assertEquals(10, requests.get(0).getDispositionDate().getMonth());
		assertNull(requests.get(1).getDispositionDate());
	}

	@Test
	@Timeout(value = 30, unit = TimeUnit.SECONDS)
	void anIupCalculationWhileTheServiceIsStoppedIsNotAvailable() throws Exception {
		// Called while the server still runs, so only the IUP call below meets the stopped
		// service.
		reader.getAllCurrencyNotes(null);
		Row position = new WertschriftenBaseTable().addRow();
		position.getChildElement("WV0_BKlIup").setValue(1);
		position.getChildElement("WV0_NValorNr").setValue(99000008);
		change((TableElement) position.getChildElement("WM0_TblVeraenderungen"), 101, "01.03.2016", 8000);
		// Stopping before the call makes the service unreachable. The finally block republishes on
		// the same port, so the URL property stays valid for the other tests.
		server.stop();
		try {
			assertThrows(KlNotAvailableException.class, () -> AppContext.getInstance().calculateIUP(position));
		} finally {
			server = Endpoint.publish("http://localhost:" + port + "/ews", new EwsStandInServer());
		}
	}

	/**
	 * Appends one change row with its type, its date parsed as dd.MM.yyyy, and its quantity; rows
	 * keep the order of the calls.
	 */
	private static void change(TableElement changes, int art, String date, double quantity) {
		Row row = changes.addRow();
		row.getChildElement("WM0_NArt").setValue(art);
		row.getChildElement("WM0_DtVeraenderung").setValue(CalendarDate.parse(date, "dd.MM.yyyy", false));
		row.getChildElement("WM0_NMenge").setValue(quantity);
	}

	@Test
	@Timeout(value = 30, unit = TimeUnit.SECONDS)
	void aSearchWhileTheServiceIsStoppedShowsTheNoConnectionMessageAndTheNextAfterItsRestartFindsItsHit() throws Exception {
		reader.getAllCurrencyNotes(null);
		AppContext.getInstance().createSecurityTables();
		Row row = AppContext.getInstance().getSecurityTable(false).addRow();
		row.getChildElement("WV0_NValorNr").setValue(99000001);
		server.stop();
		SearchDialog dialog;
		try {
			// Posted with invokeLater because the call does not return while its dialogs are open;
			// the test thread meanwhile waits for the message box.
			SwingUtilities.invokeLater(() -> SecuritySearch.searchForRow(null, row, 1));
			// Matches the box by its exact message text from Texts, so only the no-connection box
			// is taken.
			Window box = waitFor(window -> find(window, JOptionPane.class) != null && Texts.getInstance()
					.get("_Kursliste.KeineVerbindung").equals(find(window, JOptionPane.class).getMessage()));
			SwingUtilities.invokeAndWait(() -> find(box, AbstractButton.class).doClick());
			// Once the box is dismissed, the search dialog still opens.
			dialog = (SearchDialog) waitFor(window -> window instanceof SearchDialog);
		} finally {
			// Republished before the dialog's default button is pressed, so that search reaches
			// the service and fills the row for valor 99000001.
			server = Endpoint.publish("http://localhost:" + port + "/ews", new EwsStandInServer());
		}
		SwingUtilities.invokeLater(() -> dialog.getRootPane().getDefaultButton().doClick());
		// Polls from the test thread until the dialog has closed; the 30-second timeout bounds the
		// wait.
		while (dialog.isShowing()) {
			Thread.sleep(50);
		}
		assertEquals("Alpenblick Holding AG", row.getChildElement("WV0_CName").currentValue());
	}

	@Test
	void isNotAvailableWhileTheServiceIsDown() throws Exception {
		// A port that was just free has no server behind it, so a reader created now finds the
		// service down.
		System.setProperty("valor.eWertschriften.url", url(freePort()));
		try {
			// Built directly instead of fetched from the context, while the property points at the
			// empty port.
			EWertschriftenReader16 down = new EWertschriftenReader16(new KlKurslistenReader());
			assertThrows(KlNotAvailableException.class, () -> down.getAllCountries(Locale.GERMAN));
			assertTrue(Texts.getInstance().get("_Kursliste.KeineVerbindung").startsWith("Die Kursliste ist nicht erreichbar"));
		} finally {
			// Restores the URL of the running server for the other tests.
			System.setProperty("valor.eWertschriften.url", url(port));
		}
	}
}
