/*
 * Gives the position details form a second name for its account or depot number label:
 * getAccountLabel returns the very widget getKontoDepotNrLabel returns, so both names reach one
 * label.
 */
package ch.talterio.wertschrift;

import ch.talterio.jfw.widgets.TextLabel;
import ch.talterio.wertschrift.ui.PositionDetailsPanel;

/**
 * The position form of accounts and depots (PositionDetailsPanel) under the name of the 003 form
 * controller: getAccountLabel is the label of the account or depot number.
 */
public class DepotPanel extends PositionDetailsPanel {

    private static final long serialVersionUID = 1L;

    public DepotPanel(ModuleContext context) {
        super(context);
    }

    public TextLabel getAccountLabel() {
        return getKontoDepotNrLabel();
    }

}
