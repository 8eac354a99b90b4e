/*
 * Drives the income page of a type-4 position through its form fields, then reads the value the
 * position model derives. The test builds a row in dollars and makes it the AppContext's current
 * row. It then builds the panel and types into fields, committing each one as the user would. The
 * @AfterEach clears the current row so the shared singleton does not carry it into other tests.
 */
package ch.talterio.securities.pages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import ch.talterio.core.AppContext;
import ch.talterio.core.PositionModel;
import ch.talterio.jastine.elements.Row;
import ch.talterio.jfw.components.TextField;
import ch.talterio.wertschrift.YieldForm;
import ch.talterio.wvtaxmodel.fields.WertschriftenBaseTable;

/** The income page of other assets (security type 4). */
class ChangesPanelTest {

    private static final int USD = 13992;

    @AfterEach
    void close() {
        AppContext.getInstance().setCurrentRow(null);
    }

    @Test
    void aSwissAssetInDollarsGetsItsIncomeWithWithholdingTaxInChfFromTheRate() {
        Row row = new WertschriftenBaseTable().addRow();
        row.getChildElement("WV0_NKategorie").setValue(4);
        row.getChildElement("WV0_NWertschriftArt").setValue(15);
        row.getChildElement("WV0_NWaehrung").setValue(USD);
        row.getChildElement("WV0_NWaehrungFaktor").setValue(1);
        AppContext.getInstance().setCurrentRow(row);
        PositionModel model = AppContext.getInstance().getPositionModel();

        // The panel is built after the row is current, so its form is bound to that row.
        YieldForm form = (YieldForm) new ChangesPanel(null).getContentPanel();
        TextField rate = form.getCurrencyRateYieldField();
        // The rate goes in first, so it is already in the model when the foreign amount is
        // committed.
        rate.setText("0.9");
        rate.commitInput();
        TextField foreign = form.getForeignYieldWithTaxField();
        assertTrue(foreign.isEditable());
        foreign.setText("100");
        foreign.commitInput();

        // 100 dollars at a rate of 0.9 give 100 × 0.9 = 90.0 CHF, compared with a tolerance of
        // 1e-9.
        assertEquals(90.0, (Double) model.evaluate("child(WV0_NErtragMitVst)"), 1e-9);
        // with the income with withholding tax entered, the income without it is closed
        assertEquals(4, form.getForeignYieldWithoutTaxField().getBehavior());
    }

}
