/*
 * A stateless singleton that maps the names the actions use onto core.AppContext, read at call
 * time. getDocument and getQuelle give the same position model, and the mode flags are the ones
 * held by the setters of core.AppContext.
 */
package ch.talterio.context;

import ch.talterio.core.AppContext;
import ch.talterio.core.PositionModel;
import ch.talterio.core.Settings;

/**
 * The application context under the names of the 005 actions and older table rows: hands on to
 * core.AppContext.
 */
public class ApplicationContext {

    private static final ApplicationContext INSTANCE = new ApplicationContext();

    public static ApplicationContext getInstance() {
        return INSTANCE;
    }

    private static AppContext context() {
        return AppContext.getInstance();
    }

    /**
     * Null while no position is open, since the model is built from the current row.
     */
    public PositionModel getDocument() {
        return context().getPositionModel();
    }

    public PositionModel getQuelle() {
        return context().getPositionModel();
    }

    public Settings getSettings() {
        return context().getSettings();
    }

    /** The Wertschriftart of the position. */
    public int getMitteilungsart() {
        return context().getSubType();
    }

    public boolean isAutoClose() {
        return context().isAutoClose();
    }

    public boolean isKeepOpen() {
        return context().isKeepOpen();
    }

    public boolean isNeuerfassungMitDatenuebernahme() {
        return context().isTakeOverEntry();
    }

    public boolean isNichtSteuerpflichtig() {
        return context().isNotTaxable();
    }

    public boolean isVorjahrAusklassifizierung() {
        return context().isPriorYearDeclassified();
    }

    // ==============================================================
    // === prior-year button and statement action (VorjahrAction, SteuerauszugAction)
    // ==============================================================

    /** The entity of the table of the position (AppContext.getDataSourceName). */
    public String getAusgangsKey() {
        // Null while no position is open or while its row belongs to no table.
        return context().getDataSourceName();
    }

    /** The securities table of the entity; null for none. */
    public ch.talterio.jastine.elements.TableElement getEnvelope(String key) {
        // getTables builds a fresh map on each call and may create and attach the liabilities
        // table; an unknown key gives null, and the securities entities are null until
        // createSecurityTables has run.
        return context().getTables().get(key);
    }

    /** The window the statement action opened the search from (AppContext.setActiveRoot). */
    public void setRootWindow(ch.talterio.jfw.ui.BaseWindow window) {
        // Only stores the window in core.AppContext; it opens nothing.
        context().setActiveRoot(window);
    }

}
