/*
 * Tests the prior-year action on a position that held 10 pieces of one Kursliste share in the
 * prior year, both through the tax-value page's button and by running the action directly.
 * position() adds the row to fresh tables, makes it the current row and places the form panel in a
 * BaseWindow. press() creates the action through ActionFactory with that form and runs it on the
 * event thread. The AppContext flags a test sets choose the follow-up: declassified prior year,
 * take-over entry, not taxable and new entry. They are all reset afterwards together with the
 * current row.
 */
package ch.talterio.wertschrift.aktion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import ch.talterio.core.AppContext;
import ch.talterio.jastine.elements.Row;
import ch.talterio.jfw.action.ActionFactory;
import ch.talterio.jfw.ui.BaseWindow;
import ch.talterio.securities.pages.CommonFieldsPanel;
import ch.talterio.wertschrift.ui.WertschriftEditor;

import java.util.concurrent.TimeUnit;

import javax.swing.Action;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** The prior-year button of the position dialog, made as the dialog makes it, and its follow-up. */
class VorjahrActionTest {

    private final JPanel form = new JPanel();

    /** A position of the list with 10 pieces of the Kursliste share 99000001 in the prior year. */
    private Row position() {
        AppContext context = AppContext.getInstance();
        context.createSecurityTables();
        Row row = context.getSecurityTable(false).addRow();
        row.getChildElement("WV0_NKategorie").setValue(2);
        row.getChildElement("WV0_NValorNr").setValue(99000001);
        row.getChildElement("WV0_NMengeVorjahr").setValue(10);
        context.setCurrentRow(row);
        // The form is given a window as its ancestor before any action is created with it.
        new BaseWindow().getContentPane().add(form);
        return row;
    }

    private void press() throws Exception {
        // invokeAndWait runs actionPerformed, with a null event, on the event dispatch thread and
        // returns only when it has finished.
        SwingUtilities.invokeAndWait(() -> ActionFactory.create(VorjahrAction.class, new Object[] { form }).actionPerformed(null));
    }

    @AfterEach
    void reset() {
        AppContext context = AppContext.getInstance();
        context.setPriorYearDeclassified(false);
        context.setTakeOverEntry(false);
        context.setNotTaxable(false);
        context.setNewEntry(false);
        context.setCurrentRow(null);
    }

    @Test
    void theTaxValuePagesButtonCopiesThePriorYearQuantityShownInItsTooltip() throws Exception {
        Row row = position();
        // These flags are set before the page and its editor are built.
        AppContext.getInstance().setPriorYearDeclassified(true);
        AppContext.getInstance().setNewEntry(true);
        CommonFieldsPanel page = new CommonFieldsPanel();
        // The editor is built only for its effect on the page, where it sets up the action button.
        new WertschriftEditor(page, null);
        // A unit tax value of 12.5 is committed before the button's tooltip is read.
        page.getSteuerwertEinheitField().setText("12.5");
        page.getSteuerwertEinheitField().commitInput();

        assertEquals("Menge des Vorjahres \u00fcbernehmen: 10", page.getActionButton().getAction().getValue(Action.SHORT_DESCRIPTION));
        page.getActionButton().doClick();
        // The click copies the quantity of 10 into WV0_NMenge and leaves the name empty.
        assertEquals(10.0, row.getChildElement("WV0_NMenge").getObjectValue());
        assertNull(row.getChildElement("WV0_CName").getObjectValue());
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void theFollowUpEvaluatesTheStatementOfAnEStaRow() throws Exception {
        Row row = position();
        // The row is marked as coming from an e-tax statement with id S1 and number 4, which leads
        // the follow-up to evaluate the statement.
        row.getChildElement("WV0_BESteuerAuszug").setValue(1);
        row.getChildElement("WV0_CESteuerAuszugId").setValue("S1");
        row.getChildElement("WV0_NESteuerAuszugNr").setValue(4);
        row.getChildElement("WV0_NSteuerwertTotal").setValue(855);
        AppContext.getInstance().setTakeOverEntry(true);
        AppContext.getInstance().setNotTaxable(true);

        // The 60-second timeout bounds press(), which waits for the action on the event thread.
        press();
        assertEquals(10.0, row.getChildElement("WV0_NMenge").getObjectValue());
        // The follow-up writes the statement reference into WV0_CAusEStA and does not fill in a
        // name.
        assertEquals("=#04", row.getChildElement("WV0_CAusEStA").getObjectValue());
        assertNull(row.getChildElement("WV0_CName").getObjectValue());
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void theFollowUpSearchesForAnyOtherRow() throws Exception {
        Row row = position();
        AppContext.getInstance().setTakeOverEntry(true);
        AppContext.getInstance().setNotTaxable(true);

        press();
        // Without statement fields, the follow-up searches, fills in the name it finds for the
        // share and writes no statement reference.
        assertEquals("Alpenblick Holding AG", row.getChildElement("WV0_CName").getObjectValue());
        assertNull(row.getChildElement("WV0_CAusEStA").getObjectValue());
    }

}
