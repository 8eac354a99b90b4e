/*
 * One shared adapter answers the questions of forms, controllers and pages about the position
 * being edited, passing nearly every call on to core.AppContext, ApplicationContext or another
 * context singleton. Its only state is a DataTree and a DataRecord for the current row, each
 * rebuilt when the current row changes. The nested Settings, Profile, Session, Period and Options
 * keep no values (Period keeps only the settings object) and read them anew on every call. Several
 * methods ask one question under different names, and similar names can reach different sources,
 * so check the target before reusing one.
 */
package ch.talterio.app;

import ch.talterio.jastine.elements.Row;

/**
 * The application context under the name the 003 forms and code-text helpers use: hands on to
 * core.AppContext.
 */
public class AppContext {

    /**
     * Created eagerly when the class loads; instance() and getInstance() return this same object,
     * so the cached model and record are shared by every caller.
     */
    private static final AppContext INSTANCE = new AppContext();

    public static AppContext instance() {
        return INSTANCE;
    }

    public static AppContext getInstance() {
        return INSTANCE;
    }

    /** The categories of the DA-1 list (5, 6) apply: the position in hand is a row of the DA-1 table. */
    public boolean usesDa1Categories() {
        ch.talterio.core.AppContext context = ch.talterio.core.AppContext.getInstance();
        Row row = context.getCurrentRow();
        // True only with an open row whose table is the very object getSecurityTable(true)
        // returns; reference equality decides, and with no open row the result is false.
        return row != null && row.getTable() == context.getSecurityTable(true);
    }

    // === eStA delete: the uploads of the record
    public ch.talterio.estat.UploadStore getUploadStore() {
        return ch.talterio.core.AppContext.getInstance().getUploadStore();
    }


    // === The yield form (003 YieldForm): the position, its Kursliste and the features of the page
    private ch.talterio.jastine.data.DataTree model;

    /**
     * Looks up core.AppContext on each call, so the nested static classes can use it as well.
     */
    private static ch.talterio.core.AppContext context() {
        return ch.talterio.core.AppContext.getInstance();
    }

    /** The tax model of the position the entry dialog edits; null while none is open. */
    public ch.talterio.jastine.data.DataTree getModel() {
        Row row = context().getCurrentRow();
        if (row == null) {
            return null;
        }
        // Rebuilds the DataTree only when none exists or its row is not the same object as the
        // current row; two calls while row X is open return one tree, and opening row Y makes a
        // new one. With no row open the cached tree is kept but not returned.
        if (model == null || model.getRow() != row) {
            model = new ch.talterio.jastine.data.DataTree(row);
        }
        return model;
    }

    /** The position has a currency (WV0_NWaehrung). */
    public boolean hasCurrency() {
        Row row = context().getCurrentRow();
        // False when no row is open or the currency child's value is null.
        return row != null && row.getChildElement("WV0_NWaehrung").getObjectValue() != null;
    }

    public int getCurrencyId() {
        return context().getCurrencyId();
    }

    /** The Wertschriftart of the position (WV0_NWertschriftArt). */
    public int getAssetType() {
        // getAssetType, getWertschriftArt and Session.getArtCode all return getSubType;
        // getCategoryCode uses getSourceType, whereas getDialogType and Session.getCategory use
        // getAccountType, so these are not interchangeable.
        return context().getSubType();
    }

    /** The Kontoart of the position (WV0_NKontoArt). */
    public int getCategoryCode() {
        return context().getSourceType();
    }

    public ch.talterio.kursliste.IKlKurslistenReader getKursliste() {
        return context().getKursliste();
    }

    public void onKurslisteUnavailable() {
        context().resetKursliste();
    }

    /** The help of the fields; the program has no help pages, so none. */
    public ch.talterio.jastine.data.BehaviorHandler getBehaviorHandler() {
        // getBehaviorHandler, getDataHandler, Session.getBindingModel and getHandler all return
        // null, so callers must cope with no handler.
        return null;
    }

    /** The position can only be looked at. */
    public boolean isLocked() {
        return context().isReadOnly();
    }

    /**
     * A new Settings on each call; its getters read the feature switches and the limit live, so a
     * held Settings reports current values.
     */
    public Settings getSettings() {
        return new Settings();
    }

    /** The settings and features of the yield form. */
    public static class Settings {

        /** Interest on savings capital (Zins Sparkapitalien) is asked for. */
        public boolean isSavingsEnabled() {
            return ch.talterio.wv.AppContext.getInstance().isFeatureOn("featureIsZinsSparkapitalien");
        }

        /** Income from qualified participations is shown. */
        public boolean isQualifiedYieldEnabled() {
            return ch.talterio.wv.AppContext.getInstance().isFeatureOn("featureIsQualiBeteilVisibleOn");
        }

        public boolean isQualifiedYieldEditable() {
            return ch.talterio.wv.AppContext.getInstance().isFeatureOn("featureIsQualiBeteilEditableOn");
        }

        /** The tax value up to which an account's income needs no withholding tax. */
        public double getTaxValueLimit() {
            return context().getSettings().getTaxValueLimit();
        }

    }

    // ==============================================================
    // === The 003 form controller (WertschriftFormController) and tax-value controller
    // === (WertschriftController, through getSession)
    // ==============================================================

    public boolean isNewRecord() {
        return context().isNewEntry();
    }

    public boolean isModified() {
        return context().isModified();
    }

    public void setModified(boolean modified) {
        // Writes through to core.AppContext, so isModified reflects it at once for every caller.
        context().setModified(modified);
    }

    public ch.talterio.kursliste.IKlKurslistenReader getKurslistenReader() {
        return context().getKurslistenReader();
    }

    /** The category of the position (4 other assets, 6 DA-1 others ...). */
    public int getFormType() {
        return context().getCategory();
    }

    /** The Wertschriftart of the position (WV0_NWertschriftArt). */
    public int getWertschriftArt() {
        return context().getSubType();
    }

    /** The Kontoart of the position (WV0_NKontoArt). */
    public int getDialogType() {
        return context().getAccountType();
    }

    public boolean isWithoutSwitzerland() {
        return ch.talterio.app.ApplicationContext.getInstance().excludesSwitzerland();
    }

    public boolean getBoolean(String path) {
        // Any non-zero number in the position model counts as set: 1 or -1 give true, 0 gives
        // false; Session.isFlagSet reads the same way, while getFlag asks ApplicationContext
        // instead.
        return context().getPositionModel().getNumber(path) != 0;
    }

    /** The position comes from an e-tax statement. */
    public boolean isImported() {
        return ch.talterio.context.AppContext.getInstance().isImported();
    }

    public boolean isESteuerauszug() {
        return ch.talterio.core.ApplicationContext.instance().isStatementIssued();
    }

    public boolean isIbanAccount(Integer staat, int wertschriftArt, int kontoArt) {
        // staat is unboxed, so a null value throws NullPointerException before the check runs.
        return context().isIbanRequired(staat.intValue(), wertschriftArt, kontoArt);
    }

    public boolean isVermoegenArtVisible() {
        return context().isVermoegenArtVisible();
    }

    /** The help of the fields; the program has no help pages, so none. */
    public ch.talterio.jastine.data.DataHandler getDataHandler() {
        return null;
    }

    public Profile getProfile() {
        return new Profile();
    }

    /** What the program lets a position have: its default Vermoegensart, its editable fields. */
    public static class Profile {

        public int getDefaultVermoegenArt() {
            return context().getDefaultVermoegenArt();
        }

        /** A manually entered position that was imported gets the default Vermoegensart anew. */
        public boolean isOverwriteManual() {
            return ch.talterio.context.AppContext.getInstance().getSettings().isAssetTypeResetForManual();
        }

        /** The share of the balance (Anteil in %) is entered. */
        public boolean isShareEditable() {
            return ch.talterio.app.ApplicationContext.getInstance().getPosition().hasAnteilGuthaben();
        }

        public boolean isAccountNrEditable() {
            return ch.talterio.app.ApplicationContext.getInstance().getPosition().hasKontoNr();
        }

    }

    /**
     * Created once and returned by every getSession call; its methods read core.AppContext on each
     * call.
     */
    private static final Session SESSION = new Session();

    /** The position the entry dialog edits, as the tax-value controller asks for it; the session of 010's pages. */
    public static Session getSession() {
        return SESSION;
    }

    /** The position the entry dialog edits and the state of the dialog: hands on to core.AppContext. */
    public static class Session extends ch.talterio.jastine.core.Session {

        /** The dialog enters values (defaults are applied), rather than only showing them. */
        public boolean isNew() {
            // Session.isNew reports entry mode, while isCreating and the outer isNewRecord report
            // isNewEntry and the outer isNew asks ApplicationContext; pick by meaning, not by
            // name.
            return context().isEntryMode();
        }

        /** The position is entered anew. */
        public boolean isCreating() {
            return context().isNewEntry();
        }

        public boolean isReadOnly() {
            return context().isReadOnly();
        }

        /** The dialog is filling its fields from the row. */
        public boolean isLocked() {
            // True while the dialog is loading, unlike the outer isLocked, which reports
            // read-only.
            return context().isLoading();
        }

        public boolean isKursRefresh() {
            return context().isKursRefresh();
        }

        public void resetKursliste() {
            context().resetKursliste();
        }

        /** The tax model of the position. */
        public ch.talterio.jastine.data.DataTree getRecord() {
            // Goes through the shared instance, so it returns the same cached DataTree as
            // getModel.
            return instance().getModel();
        }

        /** The context of the form models (FieldLookup): the application context. */
        public Object getContext() {
            return context();
        }

        public ch.talterio.kursliste.IKlKurslistenReader getCurrencyRepository() {
            return context().getKursliste();
        }

        /** The Wertschriftart of the position. */
        public int getArtCode() {
            return context().getSubType();
        }

        /** The category of the position. */
        public int getSteuerwertMode() {
            return context().getCategory();
        }

        /** The Wertart of the position (1 percent, 2 pieces). */
        public int getWertartMode() {
            return context().getValueType();
        }

        /** The Kontoart of the position. */
        public int getCategory() {
            return context().getAccountType();
        }

        /** The simplified entry. */
        public boolean isManualEntry() {
            return context().isSimplified();
        }

        public boolean isTaxEnabled() {
            return context().getSettings().isEditRestricted();
        }

        public boolean isFlagSet(String path) {
            return context().getPositionModel().getNumber(path) != 0;
        }

        /** The help of the fields; the program has no help pages, so none. */
        public ch.talterio.jastine.data.BindingModel getBindingModel() {
            return null;
        }

        public Period getPeriod() {
            return new Period();
        }

    }

    /** The tax period and its settings: hands on to core.Settings. */
    public static class Period {

        /**
         * Read once when the Period is made; getPeriod makes a new Period on each call, so a fresh
         * one sees the settings object current at that moment.
         */
        private final ch.talterio.core.Settings settings = context().getSettings();

        public int getYear() {
            return settings.getYear();
        }

        /** The first day of the tax period. */
        public ch.talterio.jfw.util.date.SimpleDate getStartDate() {
            return ch.talterio.jfw.util.date.SimpleDate.of(settings.getPeriodStart());
        }

        /** The account number of a manually entered account is taken from its name. */
        public boolean hasMandate() {
            return settings.isAccountNumberFromName();
        }

        public boolean isDepotClosed() {
            return settings.isSourceRestricted();
        }

        /** The tax value up to which an account's tax value is locked. */
        public double getTotalValue() {
            return settings.getTaxValueLimit();
        }

        /** The expenses are not asked for. */
        public boolean isSteuerwertFixed() {
            return settings.isExpensesHidden();
        }

        public boolean isMitarbeiterMode() {
            return settings.isEmployeeTitleEnabled();
        }

    }

    // === 010 income and identity pages: the position, its kinds and the state of the dialog
    private ch.talterio.jastine.data.DataRecord record;

    /**
     * Resolves to ApplicationContext in this package, the class also named in full by
     * isWithoutSwitzerland and Profile.
     */
    private static ApplicationContext page() {
        return ApplicationContext.getInstance();
    }

    /** The tax model of the position the entry dialog edits; null while none is open. */
    public ch.talterio.jastine.data.DataRecord getRecord() {
        Row row = context().getCurrentRow();
        if (row == null) {
            return null;
        }
        // Same rule as getModel but a separate cache: getRecord, getDataModel and getSecurity
        // share one DataRecord per row, distinct from the DataTree of getModel.
        if (record == null || record.getRow() != row) {
            record = new ch.talterio.jastine.data.DataRecord(row);
        }
        return record;
    }

    public ch.talterio.jastine.data.DataRecord getDataModel() {
        return getRecord();
    }

    /** The position the income rows belong to (getRecord). */
    public ch.talterio.jastine.data.DataRecord getSecurity() {
        return getRecord();
    }

    /** The Wertart (WV0_NWertart: 1 percent, 2 per piece). */
    public int getKind() {
        return page().getWertart();
    }

    /** The Wertschriftart (WV0_NWertschriftArt). */
    public int getMode() {
        return page().getWertschriftArt();
    }

    /** The form type of the position (2 shares, 3 bonds, 4 other, 5/6 DA-1). */
    public int getNature() {
        return page().getFormType();
    }

    /**
     * Asks ApplicationContext, not the core position model read by getBoolean and
     * Session.isFlagSet.
     */
    public boolean getFlag(String path) {
        return page().getBoolean(path);
    }

    public boolean isNew() {
        return page().isNewEntry();
    }

    public boolean isFromKursliste() {
        return page().isAusKursliste();
    }

    public boolean isReadOnly() {
        return page().isReadonlyMode();
    }

    public boolean isLoading() {
        return page().isLoading();
    }

    /** The values were taken over from the original (isOriginal). */
    public boolean hasTaxInstance() {
        return page().isOriginal();
    }

    public javax.swing.JFrame getWindow() {
        return page().getMainFrame();
    }

    /** The Kursliste could not be read (setKurslisteUnavailable). */
    public void goOffline() {
        page().setKurslisteUnavailable();
    }

    /** The help of the fields; the program has no help pages, so none. */
    public ch.talterio.jastine.data.Handler getHandler() {
        return null;
    }

    /**
     * A new Options on each call, reading ApplicationContext's options live.
     */
    public Options getOptions() {
        return new Options();
    }

    /** The options of the list (ApplicationContext.Options) under the names of 010's income page. */
    public static class Options {

        public boolean hasElectiveDividend() {
            return page().getOptions().isWahldividendeAktie();
        }

        public boolean hasElectiveDividendDa() {
            return page().getOptions().isWahldividendeDA1();
        }

    }

}
