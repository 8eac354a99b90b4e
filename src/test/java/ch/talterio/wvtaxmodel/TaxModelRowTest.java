/*
 * Exercises the calculated fields, validators, markers and mandatory flags of one securities row
 * built from WertschriftenBaseTable, without any dialog. Each test sets source fields by key and
 * reads what the model derives from them. The helpers reach fields by key, grow the income table
 * on demand and append rows to the changes table. The test that sets the JVM-wide property "today"
 * clears it in a finally block, so that no other test sees that day.
 */
package ch.talterio.wvtaxmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ch.talterio.jastine.elements.CompositeElement;
import ch.talterio.jastine.elements.Element;
import ch.talterio.jastine.elements.Row;
import ch.talterio.jastine.elements.TableElement;
import ch.talterio.jfw.types.date.CalendarDate;
import ch.talterio.wvtaxmodel.fields.WertschriftenBaseTable;

/** The rules of the tax model, through a real row of the securities table. */
class TaxModelRowTest {

    private static final int CHF = 1540;
    private static final int USD = 13992;

    /**
     * A new row for each test, not made the current row of AppContext.
     */
    private Row row;

    @BeforeEach
    void row() {
        row = new WertschriftenBaseTable().addRow();
    }

    private Element field(String key) {
        return row.getChildElement(key);
    }

    /**
     * The cast assumes a number: a field without a value gives null here, and this then throws a
     * NullPointerException.
     */
    private double number(String key) {
        return ((Number) field(key).currentValue()).doubleValue();
    }

    /**
     * Adds rows until the index exists, so income(1) on an empty table adds two rows, and later
     * calls reuse them.
     */
    private Row income(int index) {
        TableElement incomes = (TableElement) field("WE0_TblErtraege");
        while (incomes.getRowCount() <= index) {
            incomes.addRow();
        }
        return incomes.getRowAt(index);
    }

    /** A row of the changes table: reason (from 100 an addition), quantity, taken over from the prior year. */
    private void change(int reason, double quantity, int priorYear) {
        Row change = ((TableElement) field("WM0_TblVeraenderungen")).addRow();
        change.getChildElement("WM0_NArt").setValue(reason);
        change.getChildElement("WM0_NMenge").setValue(quantity);
        change.getChildElement("WM0_BAusPerueb").setValue(priorYear);
    }

    @Test
    void incomeWithTaxSumsTheIncomeRowsAndItsDependentsFollow() {
        field("WV0_NKategorie").setValue(2);
        field("WV0_BAusDialog").setValue(1);
        income(0).getChildElement("WE0_NErtragMitVst").setValue(220);
        income(1).getChildElement("WE0_NErtragMitVst").setValue(80);
        // The position sums its income rows, 220 + 80 = 300, and with only amounts with
        // withholding tax the type is 2.
        assertEquals(300, number("WV0_NErtragMitVst"));
        assertEquals(2, number("WV0_NErtragTyp"));
        // the income without withholding tax follows the rows as well
        income(1).getChildElement("WE0_NErtragOhneVst").setValue(10);
        assertEquals(10, number("WV0_NErtragOhneVst"));
        // Once a row has an amount without withholding tax, the position's sum follows it (10) and
        // the type becomes 0.
        assertEquals(0, number("WV0_NErtragTyp"));
        // a Kursliste value wins over the rows
        field("WV0_NErtragMitVstKursliste").setValue(250);
        assertEquals(250, number("WV0_NErtragMitVst"));
    }

    @Test
    void theInterestOfABondRowIsItsNominalOnItsDateTimesItsRateInPercent() {
        field("WV0_NKategorie").setValue(3);
        field("WV0_NWertart").setValue(1);
        field("WV0_NMengeVorjahr").setValue(10000);
        income(0).getChildElement("WE0_DtZinstermin").setValue(new CalendarDate(2016, 6, 1));
        income(0).getChildElement("WE0_NZinssatz").setValue(0.25);
        income(0).getChildElement("WE0_NWaehrungKurs").setValue(1);
        income(0).getChildElement("WE0_NErtragTypAuswahl").setValue(2);
        // The nominal times the rate in percent, at currency rate 1: 10000 × 0.25 / 100 = 25.
        assertEquals(25, ((Number) income(0).getChildElement("WE0_NErtragMitVst").currentValue()).doubleValue(), 1e-9);
    }

    @Test
    void calculatedFieldsRecomputeWhenTheirSourcesChange() {
        Element withholding = field("WV0_NStErtragPaStaRueckbehalt");
        int[] changes = new int[1];
        // A listener that only counts how often its source changes; each of the two sets below has
        // to reach it once.
        Element watcher = new ch.talterio.jastine.elements.NumberElement() {
            @Override
            protected void sourceChanged(Element source) {
                changes[0]++;
            }
        };
        withholding.addListener(watcher);
        field("WV0_NRueckbehaltUSA").setValue(15);
        income(0).getChildElement("WE0_NPauschSteueranrechnungWaehrung").setValue(46);
        // The total adds the US retention and the flat-rate credit of the income row: 15 + 46 =
        // 61.
        assertEquals(61, number("WV0_NStErtragPaStaRueckbehalt"));
        assertEquals(2, changes[0]);
        assertTrue(field("WV0_NPauschSteueranrechnungWaehrung").isReadOnly());

        field("WV0_NMengeVorjahr").setValue(100);
        change(101, 30, 0);
        change(1, 10, 0);
        change(101, 7, 1);
        // Prior-year quantity plus additions less the rest, leaving out the change taken over from
        // the prior year: 100 + 30 − 10 = 120.
        assertEquals(120, number("WV0_NAnfangsbestand"));
        field("WV0_BKlIup").setValue(1);
        // With the IUP flag the prior-year quantity is left out and the taken-over change counts:
        // 30 − 10 + 7 = 27.
        assertEquals(27, number("WV0_NAnfangsbestand"));
    }

    @Test
    void differenzIsTheEnteredLessTheCalculatedEndQuantity() {
        field("WV0_NMengeVorjahr").setValue(100);
        change(101, 20, 0);
        change(1, 5, 0);
        // Without an entered end quantity the difference stays empty.
        assertEquals("", field("WV0_NDifferenz").getText());
        field("WV0_NMenge").setValue(100);
        // The entered quantity less the calculated one: 100 − (100 + 20 − 5) = −15.
        assertEquals(-15, number("WV0_NDifferenz"));
    }

    @Test
    void aKeyThatNoElementHasIsNotFoundFromARowOfTheRecord() {
        // The table is attached to a record before its row is made, so the lookup runs with a
        // record around the row.
        CompositeElement record = new CompositeElement();
        WertschriftenBaseTable table = new WertschriftenBaseTable();
        table.attachTo(record);
        assertNull(table.addRow().getElement("XX_Unbekannt"));
    }

    @Test
    void kurslisteMarker() {
        Element marker = field("WV0_CAusKursliste");
        field("WV0_BAusPeruebSave").setValue(1);
        // With only the saved prior-year flag set, the marker stays empty.
        assertEquals("", marker.stringValue());
        field("WV0_BAusKursliste").setValue(1);
        // Each flag adds a star; once a quantity is entered, the prior-year star turns into "°",
        // and dropping the Kursliste flag leaves "°" alone.
        assertEquals("*", marker.stringValue());
        field("WV0_BAusPerueb").setValue(1);
        assertEquals("**", marker.stringValue());
        field("WV0_NMenge").setValue(5);
        assertEquals("°*", marker.stringValue());
        field("WV0_BAusKursliste").setValue(0);
        assertEquals("°", marker.stringValue());
        field("WV0_CAusEStA").setValue("°#03");
        // A marker set in WV0_CAusEStA replaces the derived one as it stands.
        assertEquals("°#03", marker.stringValue());
    }

    @Test
    void entryValidators() {
        Element foreign = field("WV0_NErtragMitVstFremd");
        field("WV0_NWertschriftArt").setValue(16);
        // For Wertschriftart 16 a negative amount is refused: enter returns false, keeps the error
        // key and leaves the field undefined.
        assertFalse(foreign.enter(-5));
        assertEquals("_Validierung.WertNegativInSvz", foreign.getErrorKey());
        assertFalse(foreign.isDefined());
        assertTrue(foreign.enter(12.5));
        assertEquals(12.5, number("WV0_NErtragMitVstFremd"));

        Element percent = field("WV0_NPauschSteueranrechnungProzent");
        // 120 is out of range and refused, while 100 is accepted.
        assertFalse(percent.enter(120));
        assertEquals("_NumberMethoden_MinMaxValue", percent.getErrorKey());
        assertTrue(percent.enter(100));

        // withholding tax: type 16 up to 200 is not subject to it, unless overruled
        Element withTax = field("WV0_NErtragMitVst");
        // setValue takes 150 without any check; only commit applies the withholding-tax rule, and
        // the commit fails.
        withTax.setValue(150);
        assertFalse(withTax.commit());
        assertEquals("_BetragNichtVSTPflichtig", withTax.getErrorKey());
        field("WV0_BErtragMitVstOverrule").setValue(1);
        // With the overrule flag, the same value now commits.
        assertTrue(withTax.commit());

        // an entered income rate overrides the Kursliste rate (status 11)
        field("WV0_NWaehrung").setValue(USD);
        field("WV0_NWaehrungKursErtragKursliste").setValue(0.98);
        // Until a rate is entered, the income rate follows its Kursliste value.
        assertEquals(0.98, number("WV0_NWaehrungKursErtrag"));
        assertTrue(field("WV0_NWaehrungKursErtrag").enter(1.02));
        assertEquals(1.02, number("WV0_NWaehrungKursErtrag"));
    }

    @Test
    void mandatoryFlags() {
        Element rate = field("WV0_NWaehrungKursErtrag");
        field("WV0_NWaehrung").setValue(USD);
        field("WV0_NWertschriftArt").setValue(2);
        // The income rate is required for USD with Wertschriftart 2, but not with 1, and not in
        // CHF with 16.
        assertTrue(rate.getIsMandatory());
        field("WV0_NWertschriftArt").setValue(1);
        assertFalse(rate.getIsMandatory());
        field("WV0_NWertschriftArt").setValue(16);
        field("WV0_NWaehrung").setValue(CHF);
        assertFalse(rate.getIsMandatory());

        // A new row has no category, so committing that field fails as mandatory.
        assertFalse(field("WV0_NKategorie").commit());
        assertEquals("_Validierung.Pflichtfeld", field("WV0_NKategorie").getErrorKey());
    }

    @Test
    void rateDateIsTheMaturityDateOfAPositionMaturedInTheYear() {
        // The rate date is derived from the day in this property, written as dd.MM.yyyy.
        System.setProperty("today", "15.03.2017");
        try {
            Element date = field("WV0_DtWaehrungKursDatum");
            // Without a foreign currency there is no rate date.
            assertNull(date.currentValue());
            field("WV0_NWaehrung").setValue(USD);
            // CalendarDate counts months from 0, so this is 31 December 2016, the year end before
            // the given day; the maturity of 30 June 2016 then replaces it.
            assertEquals(new CalendarDate(2016, 11, 31), date.currentValue());
            field("WV0_DtFaelligkeit").setValue(new CalendarDate(2016, 5, 30));
            assertEquals(new CalendarDate(2016, 5, 30), date.currentValue());
        } finally {
            System.clearProperty("today");
        }
    }

    @Test
    void taxValueFromRateAndForeignValueAndItsEStAShare() {
        field("WV0_NWaehrungKurs").setValue(109.25);
        field("WV0_NSteuerwertFremdwaehrung").setValue(1000);
        field("WV0_NWaehrungFaktor").setValue(100);
        // 1000 × 109.25 / 100 = 1092.5, rounded to 1093.
        assertEquals(1093, number("WV0_NSteuerwertTotal"));
        assertEquals(1093, number("WV0_NBuchwertOderSteuerwert"));
        // a book value wins, and the EStA share takes its part
        field("WV0_NBuchwertSteuerwert").setValue(900);
        field("WV0_BESteuerAuszug").setValue(1);
        field("WV0_NEStAProzBeteiligung").setValue(0.5);
        // The entered book value wins, and the EStA share takes half of it: 900 × 0.5 = 450.
        assertEquals(450, number("WV0_NSteuerwertFinal"));
    }

    @Test
    void bonusShareTextSumsTheIncomeRowsOfBonusShares() {
        Element text = field("WV0_CGratisaktie");
        income(0).getChildElement("WE0_NErtragTotal").setValue(1500);
        income(1).getChildElement("WE0_NErtragTotal").setValue(700);
        // Without a row marked as bonus shares there is no text at all; once one is marked, only
        // that row's 700 counts.
        assertNull(text.stringValue());
        income(1).getChildElement("WE0_BIstGA").setValue(1);
        assertTrue(text.stringValue().endsWith(" 700"));
    }

    @Test
    void newCurrencyRecomputesTheRatesAndNewNameResetsThePriorYearFlag() {
        field("WV0_NWaehrungKursErtragKursliste").setValue(0.98);
        field("WV0_NWaehrung").setValue(USD);
        assertTrue(field("WV0_NWaehrungKursErtrag").enter(1.02));
        Element incomeRate = income(0).getChildElement("WE0_NWaehrungKurs");
        incomeRate.setValue(0.9);
        income(0).getChildElement("WE0_NWaehrungKursKursliste").setValue(1);
        // Entering CHF resets the position's income rate to 1 and sets the row's rate back to its
        // Kursliste rate.
        assertTrue(field("WV0_NWaehrung").enter(CHF));
        assertEquals(1, number("WV0_NWaehrungKursErtrag"));
        assertEquals(13, incomeRate.getFlags());
        // the row's rate is its Kursliste rate again
        assertEquals(1, ((Number) incomeRate.currentValue()).doubleValue());

        field("WV0_BAusPerueb").setValue(1);
        // Entering a new name clears the taken-over flag.
        assertTrue(field("WV0_CName").enter("Nestle N"));
        assertEquals(0, number("WV0_BAusPerueb"));
    }

}
