/*
 * Drives a payment-variant question from start to finish. A daemon thread polls the open windows
 * and clicks the answer button while the resolver's dialog is showing. The test then checks that
 * choosing shares leaves only the gratis stock payment, and that the saver turns that payment into
 * a single bonus income row. The context's current row is set before handleRecord, which takes no
 * row of its own, and the results are read back from that row.
 */
package ch.talterio.kursliste;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.talterio.core.AppContext;
import ch.talterio.jastine.elements.Row;
import ch.talterio.jastine.elements.TableElement;
import ch.talterio.kursliste.implement._1_6_0.db.Payment_View;
import ch.talterio.kursliste.implement._1_6_0.db.SECURITYGROUP;
import ch.talterio.kursliste.implement._1_6_0.db.Security_View;
import ch.talterio.search.TaxModelSaverImpl;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The cash-or-shares question of a payment variant, answered as the user would, and the row it gives. */
class KlSecurityVariantResolverTest {

    /** Clicks the button of that text in the next dialog that shows. */
    private static void answer(String text) {
        // Polls at most 200 times with 50 ms pauses, about ten seconds in all, and gives up
        // silently if no matching button shows up. The click itself is posted to the event thread
        // because Swing components must be touched there.
        Thread clicker = new Thread(() -> {
            for (int i = 0; i < 200; i++) {
                for (Window window : Window.getWindows()) {
                    AbstractButton button = window.isShowing() ? find(window, text) : null;
                    if (button != null) {
                        SwingUtilities.invokeLater(button::doClick);
                        return;
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        // As a daemon the clicker cannot keep the JVM alive when no dialog ever appears.
        clicker.setDaemon(true);
        clicker.start();
    }

    /**
     * Depth-first search through nested containers; returns the first button in component order
     * whose text equals the given one, or null if none matches.
     */
    private static AbstractButton find(Container container, String text) {
        for (Component component : container.getComponents()) {
            if (component instanceof AbstractButton && text.equals(((AbstractButton) component).getText())) {
                return (AbstractButton) component;
            }
            AbstractButton inner = component instanceof Container ? find((Container) component, text) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    void sharesDropTheCashPaymentAndTheRowTakesTheStockDividendAsBonus() throws Exception {
        AppContext context = AppContext.getInstance();
        context.createSecurityTables();
        Row row = context.getSecurityTable(false).addRow();
        context.setCurrentRow(row);
        KlSearchObject byValor = new KlSearchObject();
        byValor.setValorNumber("99000007");
        byValor.setSecurityGroups(Arrays.asList(SECURITYGROUP.SHARE));
        Security_View security = context.getKursliste().getValorsBy(byValor).iterator().next();
        assertEquals(2, security.getPayments().size());

        // Started before the resolver call so the clicker is already polling when the question
        // appears.
        answer("Aktien");
        assertFalse(KlSecurityVariantResolver.isPaymentVariantsInBar(security));
        // The answer drops the cash payment: two payments before, one after.
        assertEquals(1, security.getPayments().size());
        Payment_View stock = security.getPayments().get(0);
        assertEquals("2", stock.getPaymentType());
        assertTrue(stock.isGratis());

        assertTrue(new TaxModelSaverImpl().handleRecord(security));
        TableElement income = (TableElement) row.getChildElement("WE0_TblErtraege");
        assertEquals(1, income.getRowCount());
        // The one income row is flagged as bonus, read back as 1.0.
        assertEquals(1.0, income.getRowAt(0).getChildElement("WE0_BIstGA").currentValue());
    }

}
