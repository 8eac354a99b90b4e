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
    private final TaxPeriod period = new TaxPeriod();

    /** The Kursliste of the tax period. */
    public ch.talterio.kursliste.IKlKurslistenReader getKurslistenReader() {
        return AppContext.getInstance().getKursliste();
    }

    public ch.talterio.kursliste.IKlKurslistenReader getKursliste() {
        return getKurslistenReader();
    }

    /** The position the entry dialog edits, read and written by path ("child(WV0_CName)"). */
    public ch.talterio.jastine.model.NodeAccessor getTaxModel() {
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
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    /** The position is one of the DA-1 list. */
    public boolean isDa1() {
        return ch.talterio.app.AppContext.getInstance().usesDa1Categories();
    }

    public TaxPeriod getPeriod() {
        return period;
    }

    /** No Kursliste source is at hand: the values of the position are entered by hand. */
    public boolean isManualSource() {
        return ch.talterio.kursliste.IKlKurslistenReader.DATASOURCE_NONE.equals(getKurslistenReader().getDataSource());
    }

    public void setSelection(int selection) {
        AppContext.getInstance().setSelection(selection);
    }

    public boolean hasSelection() {
        return AppContext.getInstance().getSelection() != 0;
    }

    public int getSearchType() {
        return AppContext.getInstance().getSearchType();
    }

    public void setFormType(int formType) {
        AppContext.getInstance().setFormType(formType);
    }

}
