/*
 * Each test builds a new position row, registers it in the global AppContext as the current row in
 * new-entry mode with category 2 and Wertschriftart 1, and only then creates the form. A
 * WertschriftEditor is bound to that form, input is typed into its fields, and the assertions read
 * back both the row's values and the texts shown on the form.
 */
package ch.talterio.wertschrift.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ch.talterio.core.AppContext;
import ch.talterio.jastine.elements.Row;
import ch.talterio.jfw.components.TextField;
import ch.talterio.kursliste.implement._1_6_0.db.CurrencyNote_View;
import ch.talterio.securities.pages.CommonFieldsPanel;
import ch.talterio.wvtaxmodel.fields.WertschriftenBaseTable;

/** The tax-value page of the entry dialog (shares and bonds form) on a new share position. */
class WertschriftEditorTest {

    /**
     * The currency value the row is expected to fall back to, cast to double in the assertion
     * because the row returns its numbers as Double.
     */
    private static final int CHF = 1540;

    private Row position;
    private CommonFieldsPanel form;

    @BeforeEach
    void share() {
        // AppContext is shared state, so every test starts from a fresh row and resets the context
        // flags before the form is created.
        position = new WertschriftenBaseTable().addRow();
        AppContext.getInstance().setCurrentRow(position);
        AppContext.getInstance().setEntryMode(true);
        AppContext.getInstance().setNewEntry(true);
        position.getChildElement("WV0_NKategorie").setValue(2);
        position.getChildElement("WV0_NWertschriftArt").setValue(1);
        form = new CommonFieldsPanel();
    }

    private Object value(String key) {
        return position.getChildElement(key).currentValue();
    }

    /**
     * The text only reaches the row after commitInput, and each assertion that follows reads the
     * row, not the field.
     */
    private static void type(TextField field, String text) {
        field.setText(text);
        field.commitInput();
    }

    @Test
    void anUnknownCurrencyBecomesChf() throws Exception {
        // 999 serves as a currency code the currency list does not know, which the editor replaces
        // with CHF at a factor and rate of 1.0.
        position.getChildElement("WV0_NWaehrung").setValue(999);
        new WertschriftEditor(form, listener -> { });
        assertEquals((double) CHF, value("WV0_NWaehrung"));
        assertEquals(1.0, value("WV0_NWaehrungFaktor"));
        assertEquals(1.0, value("WV0_NWaehrungKursKursliste"));
    }

    @Test
    void aReadOnlyPositionInACurrencyThatTheKurslisteLacksStillOpens() throws Exception {
        position.getChildElement("WV0_NWaehrung").setValue(999);
        position.getChildElement("WV0_NWertart").setValue(1);
        AppContext.getInstance().setReadOnly(true);
        // The finally block resets the global read-only flag even if the constructor throws, so
        // later tests do not inherit it.
        try {
            new WertschriftEditor(form, null);
        } finally {
            AppContext.getInstance().setReadOnly(false);
        }
        assertEquals(999.0, value("WV0_NWaehrung"));
        assertEquals("Nennwert", form.getMengeLabel().getText());
    }

    @Test
    void theTaxValueIsTheQuantityTimesThePieceValueOrThePercentOfTheNominalValue() throws Exception {
        new WertschriftEditor(form, null);
        assertEquals(2.0, value("WV0_NWertart"));
        // Per-piece value: 10 × 12.5 = 125. Once Wertart 1 is selected, the unit value is a
        // percentage of the nominal value: 5000 × 98% = 4900.
        type(form.getMengeField(), "10");
        type(form.getSteuerwertEinheitField(), "12.5");
        assertEquals(125.0, value("WV0_NSteuerwertTotal"));
        assertEquals("125", form.getSteuerwertTotalField().getText());

        form.getWertartCombo().setSelectedCode(1);
        assertEquals("Nennwert CHF", form.getMengeLabel().getText());
        type(form.getMengeField(), "5000");
        type(form.getSteuerwertEinheitField(), "98");
        assertEquals(98.0, value("WV0_NSteuerwertProzent"));
        assertEquals(4900.0, value("WV0_NSteuerwertTotal"));
    }

    @Test
    void aForeignCurrencyTakesTheKurslisteRateUntilOneIsEntered() throws Exception {
        new WertschriftEditor(form, null);
        type(form.getMengeField(), "100");
        type(form.getSteuerwertEinheitField(), "20");
        // 100 × 20 × 1.016 = 2032. After 1.1 is entered, 100 × 20 × 1.1 = 2200, while the
        // Kursliste rate stays at 1.016.
        form.getWaehrungCombo().setSelectedCode(CurrencyNote_View.convertIso2Id("USD").intValue());
        assertEquals(1.016, value("WV0_NWaehrungKursKursliste"));
        assertEquals(1.016, value("WV0_NWaehrungKurs"));
        assertEquals(2032.0, value("WV0_NSteuerwertTotal"));
        assertEquals("USD", form.getWaehrungLabel().getText());
        // a rate the user enters wins over the Kursliste's
        type(form.getWaehrungKursField(), "1.1");
        assertEquals(2200.0, value("WV0_NSteuerwertTotal"));
        assertEquals(1.016, value("WV0_NWaehrungKursKursliste"));
    }

    @Test
    void anEmployeeTitleAsksForItsBlockingPeriodAndOnlySharesMayHaveOne() throws Exception {
        new WertschriftEditor(form, null);
        form.getMitarbeiterTitelCheckBox().doClick();
        assertEquals(1.0, value("WV0_BMitarbeiTitel"));
        assertEquals(0, form.getAblaufSperrField().getBehavior());
        assertTrue(form.getAblaufSperrField().isMandatory());

        // a fund (Wertschriftart 2) has no employee titles: the mark goes and the box is locked
        position.getChildElement("WV0_NWertschriftArt").setValue(2);
        assertEquals(0.0, value("WV0_BMitarbeiTitel"));
        assertEquals(2, form.getMitarbeiterTitelCheckBox().getBehavior());
        assertEquals(2, form.getAblaufSperrField().getBehavior());
        assertFalse(form.getAblaufSperrField().isMandatory());
    }

}
