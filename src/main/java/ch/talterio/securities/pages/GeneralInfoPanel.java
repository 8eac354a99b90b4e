/*
 * Wraps one SecurityInputPanel and forwards every PositionPanelView call to exactly one method of
 * that panel, so refreshing, clearing, applying, checking and resetting the page all act on the
 * panel's own state. The panel is built in the constructor. It can be swapped through
 * setContentPanel, after which every later call goes to the replacement.
 */
package ch.talterio.securities.pages;

import ch.talterio.jfw.widgets.BasePanel;
import ch.talterio.kursliste.KlNotAvailableException;
import ch.talterio.securities.ui.DialogContext;
import ch.talterio.securities.ui.HelpTopic;
import ch.talterio.wertschrift.SecurityInputPanel;
import ch.talterio.wertschrift.ui.PositionPanelView;

/**
 * The identification page of the position entry dialog for shares, bonds and DA-1 shares
 * (security types 2, 3 and 5): the 003 SecurityInputPanel (valor, ISIN, UID, search, type,
 * country, flat-rate tax credit, Depot Schweiz) as the page view SecurityPanel takes. The view
 * is not the panel itself, because a Swing component's isValid is its layout state.
 */
public class GeneralInfoPanel implements PositionPanelView {

    /**
     * Not final, because setContentPanel replaces it.
     */
    private SecurityInputPanel panel;

    /** The panel works on the position of the application context, as the dialog does. */
    public GeneralInfoPanel(DialogContext context) throws KlNotAvailableException {
        panel = new SecurityInputPanel();
    }

    @Override
    public BasePanel getContentPanel() {
        return panel;
    }

    @Override
    public void setContentPanel(BasePanel panel) {
        // The cast throws ClassCastException for a BasePanel that is not a SecurityInputPanel.
        this.panel = (SecurityInputPanel) panel;
    }

    @Override
    public void refresh() {
        panel.onKurslisteChanged();
    }

    @Override
    public void clearFields() {
        panel.clearContent();
    }

    @Override
    public void applyChanges() {
        panel.onClosed();
    }

    @Override
    public boolean isInputValid() {
        return panel.isContentValid();
    }

    @Override
    public HelpTopic getModel2() {
        return panel.getHelpContext();
    }

    @Override
    public void reset() {
        panel.updateBehaviors();
    }

}
