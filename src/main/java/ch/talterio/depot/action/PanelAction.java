/*
 * Starts a security search from a button, with the stored panel as the parent component of the
 * search.
 */
package ch.talterio.depot.action;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import ch.talterio.core.AppContext;
import ch.talterio.search.SecuritySearch;

/**
 * The search action of the 002 security panel's search button: opens the security search for the
 * open position, locked to its category, as the 003 security page does (SecuritySearch).
 */
public class PanelAction extends AbstractAction {

    private static final long serialVersionUID = 1L;

    private final Component panel;

    public PanelAction(Component panel) {
        this.panel = panel;
    }

    /**
     * Row and category are read from the context on each click, not when the action is built, so
     * the search follows whatever position is open at that moment.
     */
    public void actionPerformed(ActionEvent e) {
        SecuritySearch.searchForRow(panel, AppContext.getInstance().getCurrentRow(),
                AppContext.getInstance().getCategory());
    }

}
