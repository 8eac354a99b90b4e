package ch.talterio.context;

import ch.talterio.core.PositionModel;
import ch.talterio.jastine.data.EditContext;
import ch.talterio.kursliste.IKlKurslistenReader;

/**
 * The application context under the name of the 003 security page: hands on to
 * core.AppContext and to the rules the other context names give.
 */
public class AppContext {

    private static final AppContext INSTANCE = new AppContext();

    public static AppContext getInstance() {
        return INSTANCE;
    }

    private static ch.talterio.core.AppContext context() {
        return ch.talterio.core.AppContext.getInstance();
    }

    public PositionModel getModel() {
        return context().getPositionModel();
    }

    /** The row of the open position. */
    public ch.talterio.jastine.elements.Row getCurrentRow() {
        return context().getCurrentRow();
    }

    /** The binding of the fields to the open position. */
    public EditContext getEditContext() {
        EditContext editContext = new EditContext();
        editContext.setDataModel(context().getCurrentRow());
        return editContext;
    }

    public IKlKurslistenReader getKurslistenReader() {
        return context().getKurslistenReader();
    }

    /** The Kursliste could not be read: it is opened anew on the next use. */
    public void disableKursliste() {
        context().resetKursliste();
    }

    /** The category of the position (2 shares, 3 bonds, 5 DA-1 shares ...). */
    public int getCategory() {
        return context().getCategory();
    }

    /** The Wertschriftart of the position. */
    public int getSecurityType() {
        return context().getSubType();
    }

    public boolean getBoolean(String path) {
        return getModel().getNumber(path) != 0;
    }

    public boolean isNewEntry() {
        return context().isNewEntry();
    }

    /** The position was in the list before the dialog opened it. */
    public boolean isExistingEntry() {
        return !context().isNewEntry();
    }

    public boolean isReadOnly() {
        return context().isReadOnly();
    }

    public void setDirty(boolean dirty) {
        context().setModified(dirty);
    }

    /** The Kursliste can be searched (feature featureKurslisteOn). */
    public boolean isSearchEnabled() {
        return context().isFeatureOn("featureKurslisteOn", true);
    }

    public boolean isAssetTypeVisible() {
        return context().isVermoegenArtVisible();
    }

    /** The position comes from an e-tax statement: its fields stay at least read-only. */
    public boolean isFromTaxStatement() {
        return ch.talterio.core.ApplicationContext.instance().isStatementIssued();
    }

    /** The position was imported from an e-tax statement. */
    public boolean isImported() {
        return isFromTaxStatement();
    }

    /** The position was taken over from the prior year (WV0_BAusPerueb). */
    public boolean isFromPreviousYear() {
        return getBoolean("child(WV0_BAusPerueb)");
    }

    /** The position already has a country. */
    public boolean isCountryPreset() {
        return getModel().getValue("child(WV0_NStaat)") != null;
    }

    /** The country list leaves Switzerland out. */
    public boolean isForeignOnly() {
        return ch.talterio.app.ApplicationContext.getInstance().excludesSwitzerland();
    }

    public Settings getSettings() {
        return new Settings();
    }

    /** The features of the security page. */
    public static class Settings {

        /** The participation quote (qualified participation) is shown. */
        public boolean isQuoteEnabled() {
            return context().isFeatureOn("featureIsQualiBeteilVisibleOn", true);
        }

        public boolean isQuoteEditable() {
            return context().isFeatureOn("featureIsQualiBeteilEditableOn", true);
        }

        /** A manually entered position taken over gets the default Vermoegensart anew. */
        public boolean isAssetTypeResetForManual() {
            return context().isFeatureOn("featureIsSetDefaultVermoegenArtIfPeruebOn", false);
        }

        public int getDefaultAssetType() {
            return context().getDefaultVermoegenArt();
        }

    }

}
