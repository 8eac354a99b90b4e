/*
 * Opens a new position of a given category in the entry dialog through the shared AppContext,
 * builds a details form and attaches a WertschriftFormController to it. The tests then set values
 * through the PositionModel and check both the model values and the states and labels of the
 * form's fields. The controller is created before any value is set, because the tests expect the
 * form to follow changes made through the model. close() puts the shared context back after each
 * test.
 */
package ch.talterio.wertschrift.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import ch.talterio.core.AppContext;
import ch.talterio.core.PositionModel;
import ch.talterio.jastine.elements.Row;
import ch.talterio.wvtaxmodel.fields.WertschriftenBaseTable;

/** The details page of the entry dialog for other positions, through its controller and forms. */
class WertschriftFormControllerTest {

    /**
     * Held as doubles to match the values the model gives back, as the assertions with 1.0 and
     * 12.5 also expect.
     */
    private static final double CH = 60, US = 539, IT = 228;
    private static final double CHF = 1540, USD = 13992;

    private PositionModel model;

    /** A new position of the category, open in the entry dialog. */
    private PositionModel open(int category) {
        // Sets Wertart 2 and makes the row current, new and in editing before reading the
        // PositionModel, which the tests expect to work on that row; the model is also kept in the
        // field.
        Row row = new WertschriftenBaseTable().addRow();
        row.getChildElement("WV0_NKategorie").setValue(category);
        row.getChildElement("WV0_NWertart").setValue(2);
        AppContext.getInstance().setCurrentRow(row);
        AppContext.getInstance().setNewEntry(true);
        AppContext.getInstance().setEditing(true);
        model = AppContext.getInstance().getPositionModel();
        return model;
    }

    /**
     * The AppContext instance outlives each test, so its current row and flags are reset here.
     */
    @AfterEach
    void close() {
        AppContext.getInstance().setCurrentRow(null);
        AppContext.getInstance().setNewEntry(false);
        AppContext.getInstance().setEditing(false);
    }

    @Test
    void countryDefaultsToSwitzerlandAndItsChangeLoadsTheFlatRateCredit() throws Exception {
        open(6);
        SecurityDetailsPanel form = new SecurityDetailsPanel(null);
        new WertschriftFormController(form);
        // Only the Wertschriftart is set; Switzerland is expected as the country without being
        // chosen.
        model.setValue("child(WV0_NWertschriftArt)", 11, true);
        assertEquals(CH, model.getValue("child(WV0_NStaat)"));

        model.setValue("child(WV0_NStaat)", IT, true);
        // Switching to Italy loads 12.5 as the flat-rate credit percent of the dialog and selects
        // Italy in the form.
        assertEquals(12.5, model.getValue("child(WV0_NPauschSteueranrechnungProzentInDlg)"));
        assertEquals((int) IT, form.getStateField().getSelectedCode());
    }

    @Test
    void depotSchweizIsOpenedAndTickedForBondsFromTheUsAndStatementsInFrancs() throws Exception {
        open(6);
        SecurityDetailsPanel form = new SecurityDetailsPanel(null);
        new WertschriftFormController(form);
        model.setValue("child(WV0_NWertschriftArt)", 11, true);
        model.setValue("child(WV0_NStaat)", US, true);
        // For the US with Wertschriftart 11, the Depot Schweiz field opens with behaviour 0 and
        // its flag is set to 1.
        assertEquals(0, form.getDepotField().getBehavior());
        assertEquals(1.0, model.getValue("child(WV0_BDepotSchweiz)"));

        model.setValue("child(WV0_NWaehrung)", USD, true);
        model.setValue("child(WV0_NWertschriftArt)", 20, true);
        // In USD with Wertschriftart 20 the field takes behaviour 4; after the flag is cleared,
        // the switch to CHF opens the field again and sets the flag back to 1.
        assertEquals(4, form.getDepotField().getBehavior());
        model.setValue("child(WV0_BDepotSchweiz)", 0, true);
        model.setValue("child(WV0_NWaehrung)", CHF, true);
        assertEquals(0, form.getDepotField().getBehavior());
        assertEquals(1.0, model.getValue("child(WV0_BDepotSchweiz)"));
    }

    @Test
    void lotteryWinningsHaveNoAccountAndNoRepaymentDate() throws Exception {
        open(4);
        PositionDetailsPanel form = new PositionDetailsPanel(null);
        new WertschriftFormController(form);
        // Category 4 with Wertschriftart 18 gives the account and repayment fields behaviour 4 and
        // relabels the name and date fields, while the name stays editable.
        model.setValue("child(WV0_NWertschriftArt)", 18, true);
        assertEquals(4, form.getKontoDepotNrField().getBehavior());
        assertEquals(4, form.getRueckzahlungField().getBehavior());
        assertEquals("Gesellschaft", form.getNameLabel().getText());
        assertEquals("Ziehung / Gewinn", form.getGewaehrungLabel().getText());
        assertTrue(form.getNameField().isEditable());
    }

}
