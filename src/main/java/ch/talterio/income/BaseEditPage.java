/*
 * Adapts the 005 SecuritiesEditPage to the 010 page structure: its buildUi, createSectionPanel and
 * onRefresh hooks call the abstract buildPage, createEditor and onLoad that subclasses give, and
 * protected accessors expose the frame's fields under 010 names. Subclasses reach the
 * PositionDialog through owner, which is available even while the superclass constructor is still
 * running.
 */
package ch.talterio.income;

import ch.talterio.jfw.components.ActionButton;
import ch.talterio.jfw.components.BasePanel;
import ch.talterio.jfw.components.HintPanel;
import ch.talterio.jfw.components.ScrollPanel;
import ch.talterio.jfw.components.Spacer;
import ch.talterio.jfw.components.TextField;
import ch.talterio.jfw.components.TitleBar;
import ch.talterio.jfw.ui.PagePanel;
import ch.talterio.kursliste.KlNotAvailableException;
import ch.talterio.securities.ui.SecuritiesEditPage;
import ch.talterio.securities.ui.SectionTabs;
import ch.talterio.tax.table.ChangesTable;

/**
 * The position entry dialog's frame and page (005 SecuritiesEditPage) under the names of 010's
 * edit page: buildPage sets it up, createEditor gives the sections, onLoad follows the change
 * rows, owner is the dialog.
 */
public abstract class BaseEditPage extends SecuritiesEditPage {

    private static final long serialVersionUID = 1L;

    /**
     * Must stay without an initializer, because an initializer would run after super(dialog)
     * returns and erase a value that createSectionPanel set during that call.
     */
    protected PositionDialog owner;

    public BaseEditPage(PositionDialog dialog) throws KlNotAvailableException {
        super(dialog);
        // Assigned again after super, which covers the case where no section was asked for during
        // construction.
        owner = dialog;
    }

    protected abstract void buildPage() throws KlNotAvailableException;

    protected abstract PagePanel createEditor(int tabIndex) throws KlNotAvailableException;

    protected abstract void onLoad();

    @Override
    protected void buildUi() throws KlNotAvailableException {
        // Only forwards; building the whole page is left to the subclass's buildPage.
        buildPage();
    }

    @Override
    protected BasePanel createSectionPanel(int type) throws KlNotAvailableException {
        // the frame asks for the sections before the page holds the dialog
        if (owner == null) {
            // The cast fails if the frame's context is not a PositionDialog.
            owner = (PositionDialog) getContext();
        }
        return createEditor(type);
    }

    @Override
    protected void onRefresh() {
        // Each refresh of the frame reloads the page through onLoad.
        onLoad();
    }

    protected SectionTabs tabs() throws KlNotAvailableException {
        return getTabbedPane();
    }

    protected ChangesTable table() {
        return getTable();
    }

    protected TextField prevQuantity() {
        return getPriorYearField();
    }

    protected TextField additions() {
        return getAcquisitionsField();
    }

    protected TextField endBalance() {
        return getCalcField();
    }

    protected TextField quantity() {
        return getRecordedField();
    }

    protected TextField difference() {
        return getDifferenceField();
    }

    protected TextField remark() {
        return getEmptyPanel();
    }

    protected HintPanel noticeLabel() {
        return getHintField();
    }

    protected Spacer eStaButton() {
        return getStatementButton();
    }

    protected TitleBar categoryPanel() {
        return getTitleBar();
    }

    protected ScrollPanel otherTab() throws KlNotAvailableException {
        return getChangesScroll();
    }

    /** The button that deletes a change row. */
    protected ActionButton totalField() {
        return getSecondButton();
    }

    /** The button that adds a change row. */
    protected ActionButton valueField() {
        return getFirstButton();
    }

}
