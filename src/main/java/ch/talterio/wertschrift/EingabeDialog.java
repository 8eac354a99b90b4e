package ch.talterio.wertschrift;

import ch.talterio.jfw.ui.BaseWindow;
import ch.talterio.search.SearchDialog;

/**
 * The security search (search.SearchDialog) under the name of the 005 statement action
 * (SteuerauszugAction), over the window of the position.
 */
public class EingabeDialog extends SearchDialog {

    private static final long serialVersionUID = 1L;

    public EingabeDialog(BaseWindow owner) {
        super(owner);
    }

    /** The search ended as it opened (a single hit taken, or no search possible): nothing to show. */
    public boolean isSkipped() {
        return isDismissed();
    }

}
