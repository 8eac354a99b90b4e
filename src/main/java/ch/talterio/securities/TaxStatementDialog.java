package ch.talterio.securities;

import ch.talterio.jfw.forms.FormWindow;
import ch.talterio.search.SearchDialog;

/**
 * The security search (search.SearchDialog) under the name of the 003 statement button
 * (toolbar.TaxStatementButton), over the form window of the position.
 */
public class TaxStatementDialog extends SearchDialog {

    private static final long serialVersionUID = 1L;

    public TaxStatementDialog(FormWindow owner) {
        super(owner);
    }

    /** The search ended as it opened (a single hit taken, or no search possible): nothing to show. */
    public boolean isSkipped() {
        return isDismissed();
    }

}
