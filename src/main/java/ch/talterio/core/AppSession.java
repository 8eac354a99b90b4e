/*
 * Gives the entry dialog's pages one shared object for reading the open position and the dialog's
 * modes. Each call is answered at that moment by asking either core.AppContext through context()
 * or context.AppContext through page(). Nothing is cached except the initialized flag, so two
 * calls can differ if the contexts change between them. Several methods give the same answer under
 * other names, such as getRecord and getData or getVariant and getProductType.
 */
package ch.talterio.core;

import ch.talterio.app.TaxPeriod;
import ch.talterio.jastine.data.DataSource;
import ch.talterio.kursliste.IKlKurslistenReader;

/**
 * The session of the position entry dialog under the name of the 002 panels: hands on to
 * core.AppContext and to the rules the 003 security page reads from context.AppContext.
 */
public class AppSession {

    /**
     * The one instance all callers share; it is created when the class loads, so getInstance never
     * returns null.
     */
    private static final AppSession INSTANCE = new AppSession();

    /**
     * The only state kept here; it starts false and changes only through setInitialized, which
     * neither context sees.
     */
    private boolean initialized;

    public static AppSession getInstance() {
        return INSTANCE;
    }

    private static AppContext context() {
        return AppContext.getInstance();
    }

    private static ch.talterio.context.AppContext page() {
        return ch.talterio.context.AppContext.getInstance();
    }

    /** The tax model of the open position. */
    public PositionModel getData() {
        return context().getPositionModel();
    }

    public PositionModel getRecord() {
        return getData();
    }

    /** The table of the open position. */
    public DataSource getDataSource() {
        // Looks the table up by the name the context gives at this moment, so a change of the
        // context's data source name changes what this returns.
        return context().getDataSource(context().getDataSourceName());
    }

    public boolean getBoolean(String path) {
        return page().getBoolean(path);
    }

    /** The position type (category): 2 shares, 3 bonds, 4 others, 5/6 DA-1. */
    public int getProductType() {
        return context().getCategory();
    }

    public int getVariant() {
        return getProductType();
    }

    /** The Wertschriftart of the position. */
    public int getWertschriftTyp() {
        return context().getSubType();
    }

    public boolean hasVermoegensart() {
        return page().isAssetTypeVisible();
    }

    public TaxPeriod getPeriod() {
        // A new TaxPeriod is built on every call from the context's current tax year.
        return new TaxPeriod(context().getTaxYear());
    }

    public boolean isNewRecord() {
        return page().isNewEntry();
    }

    public boolean isExistingRecord() {
        return page().isExistingEntry();
    }

    /** The record is entered anew with the data of another taken over. */
    public boolean isCopyMode() {
        return context().isTakeOverEntry();
    }

    public boolean isReadOnly() {
        return context().isReadOnly();
    }

    public boolean isDisplayOnly() {
        return isReadOnly();
    }

    /** The dialog enters values (defaults are applied). */
    public boolean isInputMode() {
        return context().isEntryMode();
    }

    /** The Kursliste search is on: the search button is not the default one. */
    public boolean isSafeMode() {
        return page().isSearchEnabled();
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    /** The program never forces the search; null. */
    public Boolean getForceSearch() {
        // Returns the Boolean object null rather than false, so a caller that unboxes it into a
        // boolean throws NullPointerException; callers must test for null first.
        return null;
    }

    /** The identification of a position from an e-tax statement is locked. */
    public boolean isIdentificationLocked() {
        return page().isFromTaxStatement();
    }

    public boolean isDetailsLocked() {
        // Same test as isIdentificationLocked, so identification and details are always locked
        // together.
        return page().isFromTaxStatement();
    }

    /** The country gets no default: imported, taken over from the prior year, or read-only. */
    public boolean isCountryLocked() {
        // True when any one of the three holds; for example, a read-only entry that was neither
        // imported nor carried over is still locked.
        return page().isImported() || page().isFromPreviousYear() || page().isReadOnly();
    }

    public boolean isCountryPreset() {
        return page().isCountryPreset();
    }

    public boolean isForeignOnly() {
        return page().isForeignOnly();
    }

    public void disableKursliste() {
        page().disableKursliste();
    }

    public FeatureSet getFeatureSet() {
        // A new FeatureSet on each call; it holds no state, so its answers are read from the
        // contexts only when its methods run.
        return new FeatureSet();
    }

    /** The features of the security panel. */
    public static class FeatureSet {

        /** The simplified program. */
        public boolean isLight() {
            return context().isSimplified();
        }

        public boolean isQuoteEnabled() {
            return page().getSettings().isQuoteEnabled();
        }

        public boolean isQuoteEditable() {
            return page().getSettings().isQuoteEditable();
        }

    }

    public IKlKurslistenReader getKursliste() {
        return getKurslistenReader();
    }

    public IKlKurslistenReader getKurslistenReader() {
        return context().getKurslistenReader();
    }

}
