/*
 * Subclasses EingabeDialog without changes. The constructor only hands the owning FormWindow to
 * it, so all search behavior comes from the base dialog.
 */
package ch.talterio.securities;

import ch.talterio.jfw.forms.FormWindow;
import ch.talterio.wertschrift.EingabeDialog;

/**
 * The security search for the position (wertschrift.EingabeDialog) under the name of the 003
 * statement button (toolbar.TaxStatementButton), over the form window of the position.
 */
public class TaxStatementDialog extends EingabeDialog {

    private static final long serialVersionUID = 1L;

    public TaxStatementDialog(FormWindow owner) {
        super(owner);
    }

}
