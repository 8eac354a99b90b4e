/*
 * Checks the defaults and follow-up values that building the identification page gives a new
 * position, read back through the position model. open() creates a share row of the given
 * category, makes it the current row and marks it as a new entry. Building GeneralInfoPanel then
 * fills in defaults, and later model.setValue calls show the values derived from the state. Both
 * flags are reset after each test because AppContext is a singleton shared by all tests.
 */
package ch.talterio.securities.pages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import ch.talterio.core.AppContext;
import ch.talterio.core.PositionModel;
import ch.talterio.jastine.elements.Row;
import ch.talterio.wvtaxmodel.fields.WertschriftenBaseTable;

/** The identification page of the entry dialog (shares, bonds, DA-1 shares). */
class GeneralInfoPanelTest {

    private static final double CH = 60, US = 539, DE = 83;

    private PositionModel model;

    /** A new share (Wertschriftart 1) of the category, open in the entry dialog. */
    private void open(int category) {
        Row row = new WertschriftenBaseTable().addRow();
        row.getChildElement("WV0_NKategorie").setValue(category);
        row.getChildElement("WV0_NWertschriftArt").setValue(1);
        row.getChildElement("WV0_NWertart").setValue(2);
        AppContext.getInstance().setCurrentRow(row);
        // The new-entry flag is set before the panel is built, which is when the defaults are
        // applied.
        AppContext.getInstance().setNewEntry(true);
        model = AppContext.getInstance().getPositionModel();
    }

    @AfterEach
    void close() {
        AppContext.getInstance().setCurrentRow(null);
        AppContext.getInstance().setNewEntry(false);
    }

    @Test
    void aNewShareIsSwissPrivateAssetAndItsCountryGivesTheFlatRateCredit() throws Exception {
        open(2);
        // The panel is built only for its effect on the row. For category 2 that effect is state
        // CH and Vermoegenart 1.
        new GeneralInfoPanel(null);
        assertEquals(CH, model.getValue("child(WV0_NStaat)"));
        assertEquals(1.0, model.getValue("child(WV0_NVermoegenArt)"));

        model.setValue("child(WV0_NStaat)", US, true);
        // Once the state is US, the flat-rate credit percentage shown in the dialog becomes 15.
        assertEquals(15.0, model.getValue("child(WV0_NPauschSteueranrechnungProzentInDlg)"));
    }

    @Test
    void aDa1ShareFromTheUsIsHeldInASwissDepot() throws Exception {
        open(5);
        new GeneralInfoPanel(null);
        // For category 5 no state is preset.
        assertNull(model.getValue("child(WV0_NStaat)"));

        model.setValue("child(WV0_NStaat)", US, true);
        assertEquals(1.0, model.getValue("child(WV0_BDepotSchweiz)"));
        model.setValue("child(WV0_NStaat)", DE, true);
        // A state other than US sets the Swiss-depot flag back to 0. It is read here through
        // getNumber.
        assertEquals(0.0, model.getNumber("WV0_BDepotSchweiz"));
    }

}
