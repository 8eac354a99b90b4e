/*
 * A single static entry point that prepares the shared AppContext and opens SearchDialog over the
 * frame of the calling component.
 */
package ch.talterio.search;

import ch.talterio.core.AppContext;
import ch.talterio.jastine.elements.Row;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Opens the security search (SearchDialog) for a position: the search button of the position
 * dialog's identification page, and Enter in one of its search fields, call it. The dialog
 * searches at once by the row's ISIN, valor, UID or name where the row has one; OK takes the
 * chosen security into the row (TaxModelSaverImpl).
 */
public class SecuritySearch {

    /**
     * Searches for the row (search type 1: any kind of security, or the form type 2 to 6 of the
     * position, which locks the kind boxes) over the window of the component; true when a
     * security was taken into the row.
     */
    public static boolean searchForRow(Component origin, Row row, int searchType) {
        AppContext context = AppContext.getInstance();
        // Row and search type go into the shared context before the dialog is built, since the
        // dialog itself is given only the frame.
        context.setCurrentRow(row);
        context.setSearchType(searchType);
        // Clearing the selection first keeps a selection left over from an earlier search from
        // counting as success here.
        context.setSelection(0);
        SearchDialog dialog = new SearchDialog(JOptionPane.getFrameForComponent(origin));
        // A dialog that is already dismissed after construction is not shown. The result is still
        // read from the context's selection in both cases.
        if (!dialog.isDismissed()) {
            dialog.showDialog();
        }
        return context.getSelection() != 0;
    }

}
