/*
 * Serves the 004 search, the form fields and the prior-year button with one facade over
 * core.AppContext. The methods read or write the shared core state at call time, so a flag set
 * here (form type, selection, search type, result view, busy, modified) is the one every other
 * facade sees. The position is reached through a new NodeAccessor over the core context's current
 * row on each call, so getInt and isSignRequired always read the row open at that moment.
 * handlePaSta, showDialog and showHelpPage do nothing, and handleSecurity and isConfirmRequired
 * always answer false, so a chosen security goes straight into the row without a confirmation
 * step.
 */
package ch.talterio.app;

import ch.talterio.core.AppContext;
import ch.talterio.core.Settings;

/**
 * The application context under the names of the form fields.
 */
public class ApplicationState {

    private static final ApplicationState INSTANCE = new ApplicationState();

    public static ApplicationState getInstance() {
        return INSTANCE;
    }

    public Settings getSettings() {
        return AppContext.getInstance().getSettings();
    }

    // ==============================================================
    // === The security search (004 search)
    // ==============================================================
    /** The Kursliste of the tax period. */
    public ch.talterio.kursliste.IKlKurslistenReader getKurslistenReader() {
        return AppContext.getInstance().getKursliste();
    }

    public ch.talterio.kursliste.IKlKurslistenReader getKursliste() {
        // Returns the same reader as getKurslistenReader.
        return getKurslistenReader();
    }

    /** The position the entry dialog edits, read and written by path ("child(WV0_CName)"). */
    public ch.talterio.jastine.model.NodeAccessor getTaxModel() {
        // A new accessor on every call, wrapping whatever row the core context holds now;
        // getDialogModel and getForm hand back the same kind of accessor.
        return new ch.talterio.jastine.model.NodeAccessor(AppContext.getInstance().getCurrentRow());
    }

    /** The fields of the position the dialog shows: the fields of the position itself. */
    public ch.talterio.jastine.model.NodeAccessor getDialogModel() {
        return getTaxModel();
    }

    public ch.talterio.jastine.model.NodeAccessor getForm() {
        return getTaxModel();
    }

    /** The number of the field of the path in the position, as an int (0 when empty). */
    public int getInt(String path) {
        Object value = getTaxModel().getValue(path);
        // A null or non-numeric value gives 0, and a number is truncated by intValue, e.g. 2.7
        // becomes 2.
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    /** The position is one of the DA-1 list. */
    public boolean isDa1() {
        return ch.talterio.app.AppContext.getInstance().usesDa1Categories();
    }

    public TaxPeriod getPeriod() {
        return new TaxPeriod(AppContext.getInstance().getTaxYear());
    }

    /** No Kursliste source is at hand: the values of the position are entered by hand. */
    public boolean isManualSource() {
        // The constant stands on the left, so a null data source yields false rather than an
        // exception.
        return ch.talterio.kursliste.IKlKurslistenReader.DATASOURCE_NONE.equals(getKurslistenReader().getDataSource());
    }

    public void setSelection(int selection) {
        AppContext.getInstance().setSelection(selection);
    }

    public boolean hasSelection() {
        // Any non-zero selection counts as present; 0 means none.
        return AppContext.getInstance().getSelection() != 0;
    }

    public int getSearchType() {
        return AppContext.getInstance().getSearchType();
    }

    public void setFormType(int formType) {
        AppContext.getInstance().setFormType(formType);
    }

    /** Ends the search: no form type, no result view, no wait cursor. */
    public void clearState() {
        // Resets the three pieces of search state on the shared context in turn (form type to 0,
        // result view cleared, busy flag off), so the wait cursor does not outlast the search.
        setFormType(0);
        setResultView(null);
        setBusy(false);
    }

    /** The next search opens for any kind of security again. */
    public void resetSearch() {
        AppContext.getInstance().setSearchType(0);
    }

    /** Clears (null) the view of the search's result that core.ApplicationState registered. */
    public void setResultView(ch.talterio.search.ResultView view) {
        AppContext.getInstance().setResultView(view);
    }

    public void setBusy(boolean busy) {
        AppContext.getInstance().setBusy(busy);
    }

    /** A search or a transfer runs. */
    public boolean isWaiting() {
        return AppContext.getInstance().isBusy();
    }

    /** The search may write into a position: the entry dialog has one open. */
    public boolean isAllowed() {
        return AppContext.getInstance().getCurrentRow() != null;
    }

    /**
     * A DA-1 security without income: the PaSta message shown is all it needs; its income rows
     * stay empty.
     */
    public void handlePaSta() {
    }

    /**
     * Further handling of the chosen security before it is taken (owner, country, form type,
     * Wertschriftart); true when it asks for the confirmation step. The rules of the Kursliste
     * (KlSecurityVariantResolver) have run before; nothing further applies.
     */
    public boolean handleSecurity(java.awt.Component owner, String country, int formType, int art) {
        // Always false, so the search never reaches the confirmation step from here.
        return false;
    }

    /** The options of the search. */
    public SearchOptions getOptions() {
        // Hands out the one shared SearchOptions object, not a new one per call.
        return SearchOptions.INSTANCE;
    }

    /**
     * The confirmation step of a chosen security that is not taken at once (sign (P) to the
     * normal list): the position keeps its values, the user enters the security in the list the
     * question named.
     */
    public void showDialog(java.awt.Component owner) {
    }

    /** The income of the position taken is not known (sign (I)): its name is to be shown. */
    public boolean isSignRequired() {
        // A missing field reads as 0 through getInt and so gives false; any non-zero value gives
        // true.
        return getInt("child(WV0_BErtraegeNichtBekannt)") != 0;
    }

    /** Shows the values the search wrote into the position in the dialog that opened it. */
    public void refreshOwner(ch.talterio.search.OwnerDialog owner) {
        // The owner is dereferenced directly, so it must not be null.
        owner.refresh();
    }

    /** The options of the search: the program takes a chosen security without a confirmation step. */
    public static class SearchOptions {

        static final SearchOptions INSTANCE = new SearchOptions();

        public boolean isConfirmRequired() {
            return false;
        }

    }

    /** The page of the position dialog on show. */
    public ch.talterio.jfw.ui.BasePanel getCurrentView() {
        // A view of another type, or none at all, comes back as null, so callers only ever get a
        // BasePanel.
        return AppContext.getInstance().getCurrentView() instanceof ch.talterio.jfw.ui.BasePanel
                ? (ch.talterio.jfw.ui.BasePanel) AppContext.getInstance().getCurrentView() : null;
    }

    /** Shows the page anew (its values changed). */
    public void setCurrentView(ch.talterio.jfw.ui.BasePanel view) {
        AppContext.getInstance().setCurrentView(view);
        // A null view is stored to clear the current page; then there is nothing to lay out or
        // repaint.
        if (view != null) {
            view.revalidate();
            view.repaint();
        }
    }

    /** The entry dialog edits a position (AppContext.isEditing). */
    public boolean isEditing() {
        return AppContext.getInstance().isEditing();
    }

    /** The position was changed in the entry dialog (AppContext.isModified). */
    public boolean isChanged() {
        return AppContext.getInstance().isModified();
    }

    /** The position counts as unchanged again; the values the search wrote stay in the row. */
    public void discardChanges() {
        // Only the modified flag is reset; the row keeps the values the search wrote.
        AppContext.getInstance().setModified(false);
    }

    /** Shows the rows of the securities list anew. */
    public void refreshView() {
        javax.swing.JFrame frame = AppContext.getInstance().getMainFrame();
        // Only a MainWindow frame carries the securities list; for any other frame or none the
        // call does nothing. Firing a data change makes the table read every row again.
        if (frame instanceof ch.talterio.ui.MainWindow) {
            ((javax.swing.table.AbstractTableModel) ((ch.talterio.ui.MainWindow) frame).getList().getModel()).fireTableDataChanged();
        }
    }

    /** Brings the main window with the securities list to the front. */
    public void showMainView() {
        // The null check covers the time before a main frame exists.
        if (AppContext.getInstance().getMainFrame() != null) {
            AppContext.getInstance().getMainFrame().toFront();
        }
    }

    /** The window the search was opened from closes after the search (AppContext.isAutoClose). */
    public boolean isCloseAfterSearch() {
        return AppContext.getInstance().isAutoClose();
    }

    /** The window is kept open after the search (AppContext.isKeepOpen). */
    public boolean hasOpenDialog() {
        return AppContext.getInstance().isKeepOpen();
    }

    public void setActiveRoot(ch.talterio.jfw.window.RootWindow root) {
        AppContext.getInstance().setActiveRoot(root);
    }

    /** The program ships no help pages: the topic is not shown. */
    public void showHelpPage(ch.talterio.jastine.HelpContext context) {
    }

    // ==============================================================
    // === prior-year button (004 PriorYearButton): the mode flags under its names
    // ==============================================================

    /** The record is entered anew with the data of the prior year taken over (AppContext.isTakeOverEntry). */
    public boolean hasKursliste() {
        return AppContext.getInstance().isTakeOverEntry();
    }

    /** The positions of the prior year are declassified (AppContext.isPriorYearDeclassified). */
    public boolean hasPriorYear() {
        return AppContext.getInstance().isPriorYearDeclassified();
    }

    /** The Wertschriftart of the position (AppContext.getSubType). */
    public int getMode() {
        return AppContext.getInstance().getSubType();
    }

    /** The tax model of the position the entry dialog edits. */
    public ch.talterio.core.PositionModel getDataStore() {
        return AppContext.getInstance().getPositionModel();
    }

}
