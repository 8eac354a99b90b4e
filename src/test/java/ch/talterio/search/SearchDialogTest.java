/*
 * Opens the security search for a position the way the position dialog does, through
 * SecuritySearch.searchForRow, and drives the dialog from the test thread. Swing work goes to the
 * event thread. Where a modal window appears, the call is posted with invokeLater and the test
 * waits for the window with waitFor; invokeAndWait is used only where nothing modal shows. Each
 * test ends with the dialog cancelled and closed.
 */
package ch.talterio.search;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ch.talterio.ui.SwingLookup.find;
import static ch.talterio.ui.SwingLookup.waitFor;

import ch.talterio.core.AppContext;
import ch.talterio.jastine.elements.Row;

import java.awt.Window;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** The search dialog opened for a position, as the position dialog opens it. */
class SearchDialogTest {

    /**
     * Calls createSecurityTables before asking for the table that the new row is added to.
     */
    private static Row newRow() {
        AppContext context = AppContext.getInstance();
        context.createSecurityTables();
        return context.getSecurityTable(false).addRow();
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void searchesByTheRowsValorAndTakesTheSingleHitIntoTheRow() throws Exception {
        Row row = newRow();
        row.getChildElement("WV0_NValorNr").setValue(99000001);
        boolean[] taken = new boolean[1];
        // With a valor set and a single hit, searchForRow takes the hit without showing the dialog
        // and returns true, so invokeAndWait can wait for it. The one-element array lets the
        // lambda hand the result back.
        SwingUtilities.invokeAndWait(() -> taken[0] = SecuritySearch.searchForRow(null, row, 1));

        assertTrue(taken[0]);
        assertEquals("Alpenblick Holding AG", row.getChildElement("WV0_CName").currentValue());
        assertEquals("CH0990000017", row.getChildElement("WV0_CIsin").currentValue());
        assertEquals(85.5, (Double) row.getChildElement("WV0_NSteuerwertStueck").currentValue(), 1e-9);
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void anEmptySearchAndOneWithoutHitShowTheirMessages() throws Exception {
        Row row = newRow();
        SwingUtilities.invokeLater(() -> SecuritySearch.searchForRow(null, row, 1));
        SearchDialog dialog = (SearchDialog) waitFor(window -> window instanceof SearchDialog);

        // Clicking the quote-list check box starts the search; with no criterion entered, it shows
        // the message confirmed below.
        SwingUtilities.invokeLater(() -> dialog.createQuoteListCheckBox().doClick());
        confirm("Bitte ein Suchkriterium eingeben.");

        SwingUtilities.invokeLater(() -> {
            // Both steps run in one event-thread task, so the search starts with the valor already
            // in the field; valor 12345 has no hit.
            dialog.createValorNumberField().setText("12345");
            dialog.createQuoteListCheckBox().doClick();
        });
        confirm("In der Kursliste wurde keine passende Wertschrift gefunden.");
        SwingUtilities.invokeAndWait(() -> {
            dialog.onCancel();
            dialog.close();
        });
        // Cancelling leaves the row's name empty.
        assertEquals(null, row.getChildElement("WV0_CName").currentValue());
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void searchesAShareRowsNameWithTheCurrencyFilterAndListsTheHits() throws Exception {
        Row row = newRow();
        row.getChildElement("WV0_CName").setValue("Alpenblick");
        SwingUtilities.invokeLater(() -> SecuritySearch.searchForRow(null, row, 2));
        SearchDialog dialog = (SearchDialog) waitFor(
                window -> window instanceof SearchDialog && ((SearchDialog) window).createResultTable().getRowCount() == 2);
        SwingUtilities.invokeAndWait(() -> {
            dialog.onCancel();
            dialog.close();
        });
    }

    /** Waits for the message box with that text and presses its OK button. */
    private static void confirm(String message) throws InterruptedException {
        // Polls until a showing window holds a JOptionPane with exactly this message, then presses
        // the first button found in it.
        Window box = waitFor(window -> window.isShowing() && find(window, JOptionPane.class) != null
                && message.equals(find(window, JOptionPane.class).getMessage()));
        SwingUtilities.invokeLater(() -> find(box, AbstractButton.class).doClick());
    }

}
