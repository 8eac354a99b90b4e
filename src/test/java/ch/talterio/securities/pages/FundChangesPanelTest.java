/*
 * Checks which fields of the income page of a category-6 position are open or closed as the
 * position's state, its Swiss-depot flag and its Wertschriftart change. open() builds the row in
 * dollars, makes it the current row and takes the position model from the AppContext before
 * building the page. Later changes go through model.setValue while the page stays built.
 * behavior() finds the page's TextField bound to a key and reads its behavior code. The current
 * row is cleared after each test so the shared AppContext starts empty.
 */
package ch.talterio.securities.pages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import ch.talterio.core.AppContext;
import ch.talterio.core.PositionModel;
import ch.talterio.jastine.elements.Row;
import ch.talterio.jfw.components.TextField;
import ch.talterio.wvtaxmodel.fields.WertschriftenBaseTable;

/** The income page of other DA-1 assets (security type 6). */
class FundChangesPanelTest {

    private static final double US = 539, DE = 83;
    private static final int USD = 13992;

    private PositionModel model;
    private Component page;

    /** A DA-1 position of the Wertschriftart in dollars, open in the entry dialog on its income page. */
    private void open(int art, double state) {
        Row row = new WertschriftenBaseTable().addRow();
        row.getChildElement("WV0_NKategorie").setValue(6);
        row.getChildElement("WV0_NWertschriftArt").setValue(art);
        row.getChildElement("WV0_NWaehrung").setValue(USD);
        row.getChildElement("WV0_NStaat").setValue(state);
        AppContext.getInstance().setCurrentRow(row);
        model = AppContext.getInstance().getPositionModel();
        page = new FundChangesPanel(null).getContentPanel();
    }

    @AfterEach
    void close() {
        AppContext.getInstance().setCurrentRow(null);
    }

    /** The behavior of the page's field bound to the key. */
    private int behavior(String key) {
        return field(page, key).getBehavior();
    }

    /**
     * Depth-first search of the component tree for the first TextField whose bound element has the
     * key. Fields without an element are passed over, and null is returned when nothing matches.
     */
    private static TextField field(Component component, String key) {
        if (component instanceof TextField && ((TextField) component).getElement() != null
                && key.equals(((TextField) component).getElement().getKey())) {
            return (TextField) component;
        }
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                TextField found = field(child, key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    void theUsWithholdingOpensOnlyForAUsStateInADepotSchweiz() {
        open(11, US);
        model.setValue("child(WV0_BDepotSchweiz)", 1, true);
        // With state US and a Swiss depot, both US withholding fields report behavior 0.
        assertEquals(0, behavior("WV0_NRueckbehaltUSAFremd"));
        assertEquals(0, behavior("WV0_NRueckbehaltUSA"));

        model.setValue("child(WV0_BDepotSchweiz)", 0, true);
        // Leaving the Swiss depot closes the foreign US withholding field with behavior 4,
        // although the state is still US.
        assertEquals(4, behavior("WV0_NRueckbehaltUSAFremd"));

        // The state is changed to DE before the depot flag is set again, so the flag alone no
        // longer opens the US fields.
        model.setValue("child(WV0_NStaat)", DE, true);
        model.setValue("child(WV0_BDepotSchweiz)", 1, true);
        assertEquals(4, behavior("WV0_NRueckbehaltUSAFremd"));
        // The CHF US withholding field then reports 2, a code of its own apart from the foreign
        // field's 4.
        assertEquals(2, behavior("WV0_NRueckbehaltUSA"));
    }

    @Test
    void theInterestDateOfKind20IsShownButClosed() {
        open(20, US);
        assertEquals(4, behavior("WV0_DtZinstermin"));
    }

    @Test
    void anotherKindGivesTheInterestDateItsBehaviorBack() {
        open(20, US);
        // The kind is changed on the page already built, so this shows the page following the
        // model and giving back behavior 0.
        model.setValue("child(WV0_NWertschriftArt)", 2, true);
        assertEquals(0, behavior("WV0_DtZinstermin"));
    }

}
