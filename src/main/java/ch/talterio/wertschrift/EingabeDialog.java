/*
 * Opens the security search over the position's window after first setting the shared AppContext:
 * the search type becomes the current category, and the selection goes back to 0.
 */
package ch.talterio.wertschrift;

import ch.talterio.core.AppContext;
import ch.talterio.jfw.ui.BaseWindow;
import ch.talterio.search.SearchDialog;

/**
 * The security search (search.SearchDialog) under the name of the 005 statement action
 * (SteuerauszugAction), over the window of the position: it searches for the position, locked to
 * its category, as the search button of the identification page opens it (search.SecuritySearch).
 */
public class EingabeDialog extends SearchDialog {

    private static final long serialVersionUID = 1L;

    public EingabeDialog(BaseWindow owner) {
        super(forPosition(owner));
    }

    /**
     * Runs as the argument of super, so the context is already set when SearchDialog builds
     * itself; owner is passed through unchanged.
     */
    private static BaseWindow forPosition(BaseWindow owner) {
        AppContext context = AppContext.getInstance();
        context.setSearchType(context.getCategory());
        context.setSelection(0);
        return owner;
    }

    /** The search ended as it opened (a single hit taken, or no search possible): nothing to show. */
    public boolean isSkipped() {
        return isDismissed();
    }

}
