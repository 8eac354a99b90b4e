package ch.talterio.securities.ui;

import ch.talterio.jfw.components.HintPanel;
import ch.talterio.jfw.components.Spacer;
import ch.talterio.kursliste.KlNotAvailableException;
import ch.talterio.tax.table.ChangesTable;

/**
 * The position entry dialog between its frame {@link SecuritiesDialogBase} and its logic
 * {@link SecurityPanel}: builds the logic once the frame and its pages stand, gives the frame's
 * parts under the names the logic uses, and adds and deletes change rows (the same part as 007
 * E.F_2 and 010 BaseEditPage).
 */
public abstract class SecuritiesEditPage extends SecuritiesDialogBase {

    public SecuritiesEditPage(DialogContext context) throws KlNotAvailableException {
        super(context);
        buildUi();
    }

    /** Sets the title, behaviours, change table, bindings and listeners of the built frame. */
    protected abstract void buildUi() throws KlNotAvailableException;

    /** The change rows were emptied or taken anew. */
    protected abstract void onRefresh();

    @Override
    protected void refreshState() {
        onRefresh();
    }

    protected ChangesTable getTable() {
        return getChangeTable();
    }

    protected SectionTabs getTabbedPane() throws KlNotAvailableException {
        return getTabs();
    }

    protected HintPanel getHintField() {
        return getHintPanel();
    }

    protected Spacer getStatementButton() {
        return getDefaultButton();
    }

    public void insertRow() {
        // TODO after tables: append a change row
    }

    public void deleteRow() {
        // TODO after tables: delete the selected change row unless locked
    }

}
