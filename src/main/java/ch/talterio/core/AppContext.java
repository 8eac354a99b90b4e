/*
 * Holds the state the whole program shares behind a lazily created singleton: settings read once
 * from wv.properties and overridable by system properties, the Kursliste readers, the tax model of
 * the record with its securities and liabilities tables, the row the entry dialog edits, and many
 * mode flags the dialog sets and others read. createSecurityTables must run before the tables are
 * read. The position getters derive from currentRow and answer 0 or null while none is set. Both
 * Kursliste readers are built on first use and dropped together by resetKursliste.
 */
package ch.talterio.core;

import ch.talterio.kursliste.IKlKurslistenReader;
import ch.talterio.kursliste.implement._1_6_0.db.KlKurslistenReader;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Properties;

import ch.talterio.jastine.elements.CompositeElement;
import ch.talterio.jastine.elements.ElementContext;
import ch.talterio.jastine.elements.Row;
import ch.talterio.jastine.elements.TableElement;
import ch.talterio.jastine.elements.Element;
import ch.talterio.wvtaxmodel.StaticElements;
import ch.talterio.wvtaxmodel.fields.WertschriftenBaseTable;

import javax.swing.JFrame;

/**
 * The application context: the one object that holds what the whole program shares (the settings
 * of the tax period, the main window, and, as the parts join, the securities tables and the
 * Kursliste). Every other context name of the parts (AppContext, ApplicationContext,
 * ApplicationState, AppSession, ...) hands on to this class.
 */
public class AppContext {

    /**
     * Created lazily by the synchronized getInstance, so concurrent first calls still build one
     * context and load the settings once.
     */
    private static AppContext instance;

    /**
     * Loaded once in the constructor; getSetting layers the system properties over it.
     */
    private final Properties settings = new Properties();

    /**
     * Null until setMainFrame; while it is null, setBusy and activateMainWindow leave the window
     * alone.
     */
    private JFrame mainFrame;

    /**
     * The database Kursliste reader; null until first use and again after resetKursliste. It also
     * backs the EWS reader.
     */
    private IKlKurslistenReader kursliste;

    /**
     * Built once with this context; getSettings and getSession both return this object.
     */
    private final Settings settingsOfPeriod = new Settings(this);

    /** The entities of the two securities lists: the normal one and the DA-1 one. */
    public static final String ENTITY_WV = "WV0_Wertschriften";
    public static final String ENTITY_DA1 = "WV0_WertschriftenDA1";

    /**
     * The root of the tax model; null until createSecurityTables, which replaces it with a new
     * root on every call.
     */
    private CompositeElement record;

    private TableElement securities;

    private TableElement securitiesDa1;

    /**
     * The row the entry dialog edits; the position getters below read from it and answer 0 or null
     * while it is null.
     */
    private Row currentRow;

    private boolean kursRefresh;

    /**
     * A missing wv.properties leaves the settings empty, but a read error stops the start with
     * IllegalStateException. The locale setting must then come from a system property or from the
     * file, because Locale.forLanguageTag throws NullPointerException for null. The default locale
     * set here holds for the whole JVM.
     */
    protected AppContext() {
        try (InputStream in = AppContext.class.getResourceAsStream("/wv.properties")) {
            if (in != null) {
                settings.load(in);
            }
        } catch (IOException e) {
            throw new IllegalStateException("wv.properties", e);
        }
        Locale.setDefault(Locale.forLanguageTag(getSetting("locale")));
    }

    public static synchronized AppContext getInstance() {
        if (instance == null) {
            instance = new AppContext();
        }
        return instance;
    }

    /** A setting of wv.properties; a system property of the same name wins. */
    public String getSetting(String key) {
        // With -DtaxYear given on the command line, its value is returned even if wv.properties
        // has another; with neither present, the result is null.
        return System.getProperty(key, settings.getProperty(key));
    }

    /** The tax period (year) the program runs for. */
    public int getTaxYear() {
        // The setting must be a whole number; a missing or non-numeric value makes parseInt throw
        // NumberFormatException.
        return Integer.parseInt(getSetting("taxYear"));
    }

    /**
     * The Kursliste of the tax period, read from the database jar on the class path; opened on
     * the first call, which Main makes at the start. Without the database the program ends. While
     * the settings enable eWertschriften, the Kursliste comes from the EWS service instead.
     */
    public synchronized IKlKurslistenReader getKursliste() {
        // The database reader is built even while EWS is enabled, because getEWertschriften wraps
        // it; building it first keeps that order.
        if (kursliste == null) {
            kursliste = new KlKurslistenReader();
        }
        // isEWertschriften is checked on every call, so switching the session setting takes effect
        // at the next call without a reset, while both readers stay cached.
        return isEWertschriften() ? getEWertschriften() : kursliste;
    }

    public IKlKurslistenReader getKurslistenReader() {
        return getKursliste();
    }

    public Settings getSettings() {
        return settingsOfPeriod;
    }

    /**
     * Builds the tax model of the record: the static fields and the two securities tables, and
     * fills them from the record file of the setting "record" (a properties resource whose keys
     * are entity.row.column, entity.row.subtable.row.column).
     */
    public void createSecurityTables() {
        // The root must exist before the tables, since createSecurityTable attaches each table to
        // it. Calling this again replaces the root and both tables, so rows held from before no
        // longer belong to the record. The liabilities table is rebuilt on its next get, because
        // its parent then differs.
        record = new CompositeElement();
        record.setKey("WV0_Record");
        securities = createSecurityTable(ENTITY_WV);
        securitiesDa1 = createSecurityTable(ENTITY_DA1);
        // The StaticElements instance is not kept; only its construction against the root matters
        // here.
        new StaticElements(new ElementContext(record));
        // Without the record setting, the tables stay empty.
        String file = getSetting("record");
        if (file != null) {
            Properties values = new Properties();
            try (InputStream in = AppContext.class.getResourceAsStream(file)) {
                // A missing resource gives a null stream, and Properties.load(null) throws
                // NullPointerException; that and a read error both become IllegalStateException
                // naming the file.
                values.load(in);
            } catch (IOException | NullPointerException e) {
                throw new IllegalStateException(file, e);
            }
            fill(values);
        }
    }

    private TableElement createSecurityTable(String entity) {
        TableElement table = new WertschriftenBaseTable();
        table.setEntityId(entity);
        table.attachTo(record);
        return table;
    }

    private void fill(Properties values) {
        // Keys are handled in sorted string order, which fixes the order of writes. Row placement
        // does not depend on it, because rowOf grows the table to any index: 10 sorts before 2,
        // yet both rows end up in place.
        for (String key : new java.util.TreeSet<String>(values.stringPropertyNames())) {
            String[] path = key.split("\\.");
            // Only the first part da1 picks the DA-1 list; any other first part goes to the normal
            // list. Example: da1.3.WV0_NStaat reads row 3 of the DA-1 table, adding rows until it
            // has four.
            Element row = rowOf(getSecurityTable("da1".equals(path[0])), Integer.parseInt(path[1]));
            // Five parts mean a subtable row: the third part names the subtable inside the row and
            // the fourth gives its row. Any other length uses the last part as a column of the top
            // row.
            if (path.length == 5) {
                row = rowOf((TableElement) row.getChildElement(path[2]), Integer.parseInt(path[3]));
            }
            String column = path[path.length - 1];
            String text = values.getProperty(key);
            Element field = row.getChildElement(column);
            // The type is chosen from the column name after its first four characters: C gives the
            // text, Dt a date parsed as dd.MM.yyyy, and anything else a Double. For WV0_NStaat the
            // rest is NStaat, so a Double is stored, and non-numeric text there throws
            // NumberFormatException. A column shorter than four characters makes substring throw.
            field.setValue(column.substring(4).startsWith("C") ? text
                    : column.substring(4).startsWith("Dt") ? ch.talterio.jfw.types.date.CalendarDate.parse(text, "dd.MM.yyyy", false)
                    : Double.valueOf(text));
        }
    }

    private static Row rowOf(TableElement table, int index) {
        // Grows the table one row at a time until the index is valid, so index 3 on an empty table
        // adds four rows; an existing row is reused.
        while (table.getRowCount() <= index) {
            table.addRow();
        }
        return table.getRowAt(index);
    }

    /** The securities table of the normal list (false) or of the DA-1 list (true). */
    public TableElement getSecurityTable(boolean da1) {
        // Null for either list until createSecurityTables has run.
        return da1 ? securitiesDa1 : securities;
    }

    /** The position the entry dialog edits; null while none is open. */
    public Row getCurrentRow() {
        return currentRow;
    }

    public void setCurrentRow(Row currentRow) {
        this.currentRow = currentRow;
    }

    /** The Kontoart of the position the entry dialog edits; 0 while none is open. */
    public int getSourceType() {
        // Same value as numberOf(WV0_NKontoArt); getAccountType and getBankType go through here.
        return currentRow == null ? 0 : (int) currentRow.getChildNumber("WV0_NKontoArt");
    }

    /** The exchange rates of the position are to be taken from the Kursliste anew. */
    public boolean isKursRefresh() {
        return kursRefresh;
    }

    public void setKursRefresh(boolean kursRefresh) {
        this.kursRefresh = kursRefresh;
    }

    /** The Vermoegensart (private or business asset) of a position is shown and asked for. */
    public boolean isVermoegenArtVisible() {
        // Any text other than true, ignoring case, gives false, and so does a missing setting.
        return Boolean.parseBoolean(getSetting("assetKindVisible"));
    }

    public JFrame getMainFrame() {
        return mainFrame;
    }

    public void setMainFrame(JFrame mainFrame) {
        this.mainFrame = mainFrame;
    }

    // ==============================================================
    // === eWertschriften (EWS) and the IUP calculation
    // ==============================================================
    private IKlKurslistenReader eWertschriften;

    /**
     * Whether the Kursliste comes from the eWertschriften service: the settings of
     * JstWVDefaults.properties enable it, and it is not switched off for the session.
     */
    public boolean isEWertschriften() {
        // Both settings must be true. The reader is chosen at each getKursliste, so clearing
        // either switches back to the database reader.
        ch.talterio.wv.defaults.WertschriftenDefaults defaults = ch.talterio.wv.defaults.WertschriftenDefaults.getInstance();
        return defaults.getBoolean(ch.talterio.wv.defaults.WertschriftenDefaults.EWERTSCHRIFTEN_ENABLED_KEY)
                && defaults.getBoolean(ch.talterio.wv.defaults.WertschriftenDefaults.EWERTSCHRIFTEN_ENABLED_SESSION_KEY);
    }

    /** The Kursliste of the EWS service (data source 2); its PaSta comes from the database. */
    private synchronized IKlKurslistenReader getEWertschriften() {
        if (eWertschriften == null) {
            // kursliste is only ever assigned a KlKurslistenReader in this class, so the cast
            // holds; getKursliste builds that reader before calling here.
            eWertschriften = new ch.talterio.kursliste.implement._1_6_0.ews.EWertschriftenReader16((KlKurslistenReader) kursliste);
        }
        return eWertschriften;
    }

    /**
     * The income of an IUP position (WV0_BKlIup) from its change rows (WM0_TblVeraenderungen),
     * calculated by the Kursliste into its income rows and Kursliste totals. The position dialog
     * calls it when the user has entered the change rows of the position. False when nothing was
     * calculated (no IUP position, no changes, or the database Kursliste, which calculates none).
     */
    public boolean calculateIUP(Row position) throws ch.talterio.kursliste.implement.KlException,
            ch.talterio.kursliste.KlNotAvailableException {
        // Short-circuit: the Kursliste is not touched unless WV0_BKlIup is true, so its exceptions
        // arise only for IUP positions. A new SecurityEntry is built over the position on each
        // call.
        return position.getChildBoolean("WV0_BKlIup")
                && getKursliste().calculateIUP(new ch.talterio.jastine.model.SecurityEntry(position));
    }

    // ==============================================================
    // === The position entry dialog (005): the data model of the current row, the kind of the
    // === position, the modes of the dialog
    // ==============================================================
    private PositionModel positionModel;

    /**
     * Plain fields with no locking; they start false, and only their setters change them.
     */
    private boolean readOnly;
    private boolean newEntry;
    private boolean loading;
    private boolean changingPosition;
    private boolean modified;
    private boolean editing;

    /** The tax model of the current row (the position the entry dialog edits); null while none is open. */
    public PositionModel getPositionModel() {
        // The model is cached per row and rebuilt when the current row is another object, compared
        // by identity; setting the same row again keeps the model.
        if (currentRow == null) {
            return null;
        }
        if (positionModel == null || positionModel.getRow() != currentRow) {
            positionModel = new PositionModel(currentRow);
        }
        return positionModel;
    }

    /**
     * 0 while no position is open, so getCategory, getSubType and the other number getters answer
     * 0 then rather than throwing.
     */
    private int numberOf(String key) {
        return currentRow == null ? 0 : (int) currentRow.getChildNumber(key);
    }

    /** The category of the position (WV0_NKategorie): 2 shares, 3 bonds, 4 accounts, 5/6 DA-1 ... */
    public int getCategory() {
        return numberOf("WV0_NKategorie");
    }

    /** The Wertschriftart of the position (WV0_NWertschriftArt). */
    public int getSubType() {
        return numberOf("WV0_NWertschriftArt");
    }

    /** The Wertart of the position (WV0_NWertart): 1 nominal (%), 2 pieces. */
    public int getValueType() {
        return numberOf("WV0_NWertart");
    }

    /** The Kontoart of the position (WV0_NKontoArt). */
    public int getAccountType() {
        return getSourceType();
    }

    /** The currency of the position (WV0_NWaehrung, a Kursliste currency id). */
    public int getCurrencyId() {
        return numberOf("WV0_NWaehrung");
    }

    /** The position was taken from the Kursliste (WV0_BAusKursliste). */
    public boolean isFromKursliste() {
        return numberOf("WV0_BAusKursliste") != 0;
    }

    /** The Kursliste cannot be read: it is opened anew on the next use. */
    public synchronized void resetKursliste() {
        // Both readers are dropped together because the EWS reader wraps the database reader;
        // keeping the EWS reader alone would leave it on the old one. This runs under the same
        // lock as getKursliste.
        kursliste = null;
        eWertschriften = null;
    }

    /** The tool (program variant) that runs: the setting "toolType", 1 when none is set. */
    public int getToolType() {
        String tool = getSetting("toolType");
        // Any text that is set must be a whole number, else parseInt throws NumberFormatException.
        return tool == null ? 1 : Integer.parseInt(tool);
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * Starts true, unlike the other mode flags, which start false until a caller sets them.
     */
    private boolean entryMode = true;
    private boolean simplified;
    private boolean freeEntry;
    private boolean transaction;
    private boolean original;
    private boolean autoClose;
    private boolean keepOpen;
    private boolean takeOverEntry;
    private boolean notTaxable;
    private boolean priorYearDeclassified;

    /** The dialog enters values (defaults are applied), rather than only showing them. */
    public boolean isEntryMode() {
        return entryMode;
    }

    public void setEntryMode(boolean entryMode) {
        this.entryMode = entryMode;
    }

    /** The simplified entry: the tax-value titles and rate rules of the full form are left out. */
    public boolean isSimplified() {
        return simplified;
    }

    public void setSimplified(boolean simplified) {
        this.simplified = simplified;
    }

    /** The position is entered freely, without the country rules of the depot. */
    public boolean isFreeEntry() {
        return freeEntry;
    }

    public void setFreeEntry(boolean freeEntry) {
        this.freeEntry = freeEntry;
    }

    /** The position comes from a transaction (import) rather than from the user. */
    public boolean isTransaction() {
        return transaction;
    }

    public void setTransaction(boolean transaction) {
        this.transaction = transaction;
    }

    /** The values of the position are original ones (taken over), not to be changed or deleted. */
    public boolean isOriginal() {
        return original;
    }

    public void setOriginal(boolean original) {
        this.original = original;
    }

    /** The dialog closes after the statement entry, unless it is to be kept open. */
    public boolean isAutoClose() {
        return autoClose;
    }

    public void setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
    }

    public boolean isKeepOpen() {
        return keepOpen;
    }

    public void setKeepOpen(boolean keepOpen) {
        this.keepOpen = keepOpen;
    }

    /** The record is entered anew with the data of the prior year taken over. */
    public boolean isTakeOverEntry() {
        return takeOverEntry;
    }

    public void setTakeOverEntry(boolean takeOverEntry) {
        this.takeOverEntry = takeOverEntry;
    }

    /** The taxpayer is not liable to tax in the period. */
    public boolean isNotTaxable() {
        return notTaxable;
    }

    public void setNotTaxable(boolean notTaxable) {
        this.notTaxable = notTaxable;
    }

    /** The positions of the prior year are declassified (small investor) when taken over. */
    public boolean isPriorYearDeclassified() {
        return priorYearDeclassified;
    }

    public void setPriorYearDeclassified(boolean priorYearDeclassified) {
        this.priorYearDeclassified = priorYearDeclassified;
    }

    /** The position is entered anew (not one of the list that is changed). */
    public boolean isNewEntry() {
        return newEntry;
    }

    public void setNewEntry(boolean newEntry) {
        this.newEntry = newEntry;
    }

    /** The dialog is filling its fields from the row; the listeners leave the changes alone. */
    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /** The dialog is moving to another position. */
    public boolean isChangingPosition() {
        return changingPosition;
    }

    public void setChangingPosition(boolean changingPosition) {
        this.changingPosition = changingPosition;
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    /** A position is open in the entry dialog. */
    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    // ==============================================================
    // === The identification and details pages of the entry dialog
    // ==============================================================

    /** The Vermoegensart a new position gets: private asset. */
    public int getDefaultVermoegenArt() {
        return 1;
    }

    /**
     * The account number of the position is its IBAN: an account (Wertschriftart 16) in
     * Switzerland that is no Grabfonds (Kontoart 8). Without the Kursliste no country is known to
     * be Switzerland.
     */
    public boolean isIbanRequired(int staat, int wertschriftArt, int kontoArt) {
        try {
            // The short-circuit order keeps the Kursliste out of the check unless the
            // Wertschriftart and Kontoart tests pass first.
            return wertschriftArt == 16 && kontoArt != 8
                    && staat == getKursliste().getCountryIdByIsoCode(null, "CH");
        } catch (ch.talterio.kursliste.KlNotAvailableException e) {
            return false;
        }
    }

    /** The help the fields of the forms get; the program has no help pages, so none. */
    public ch.talterio.jastine.model.HelpHandler getHelpHandler() {
        return null;
    }

    /** The settings of the tax period under the name of the 003 security page. */
    public Settings getSession() {
        return getSettings();
    }

    // ==============================================================
    // === The security search (004 search): what it reads and leaves
    // ==============================================================
    private int searchType;

    private int formType;

    private int selection;

    /** How the search dialog opens: 1 or 99 any kind of security, others the kind of the position. */
    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    /** The form type (category 2 to 6) of the security the search took; 0 for none. */
    public int getFormType() {
        return formType;
    }

    public void setFormType(int formType) {
        this.formType = formType;
    }

    /** The category of the last security the search took into the position; 0 for none. */
    public int getSelection() {
        return selection;
    }

    public void setSelection(int selection) {
        this.selection = selection;
    }

    private ch.talterio.search.ResultView resultView;

    private boolean busy;

    /** The open view of the search's result (the search dialog); null while none is open. */
    public ch.talterio.search.ResultView getResultView() {
        return resultView;
    }

    public void setResultView(ch.talterio.search.ResultView resultView) {
        this.resultView = resultView;
    }

    /** A search or a transfer runs: the main window shows the wait cursor. */
    public boolean isBusy() {
        return busy;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
        // The flag is stored even without a main window; the cursor changes only once setMainFrame
        // has run.
        if (mainFrame != null) {
            mainFrame.setCursor(java.awt.Cursor.getPredefinedCursor(busy ? java.awt.Cursor.WAIT_CURSOR : java.awt.Cursor.DEFAULT_CURSOR));
        }
    }

    private javax.swing.JComponent currentView;

    private java.awt.Window activeRoot;

    /** The page of the position dialog on show; null while none is open. */
    public javax.swing.JComponent getCurrentView() {
        return currentView;
    }

    public void setCurrentView(javax.swing.JComponent currentView) {
        this.currentView = currentView;
    }

    /** The window the search was opened from; null when none. */
    public java.awt.Window getActiveRoot() {
        return activeRoot;
    }

    public void setActiveRoot(java.awt.Window activeRoot) {
        this.activeRoot = activeRoot;
    }

    // ==============================================================
    // === eStA import (estat, taximport): the importer service, the uploads, the liabilities
    // === table, the variables of the record, the listeners of new rows
    // ==============================================================
    private ch.talterio.estat.TaxStatementService estaService;

    /**
     * Built with the context and never replaced, unlike the importer service, which is created on
     * first use.
     */
    private final ch.talterio.estat.UploadStore uploadStore = new ch.talterio.estat.UploadStore();

    private TableElement liabilities;

    /**
     * getVariables hands out this map itself, so callers change the record's variables in place.
     */
    private final java.util.Map<String, ch.talterio.jastine.vars.NumericVariable> variables =
            new java.util.HashMap<String, ch.talterio.jastine.vars.NumericVariable>();

    /**
     * Copy-on-write, so fireRowsChanged runs over a snapshot: a listener added or removed while it
     * runs does not change that pass.
     */
    private final java.util.List<Runnable> rowsListeners = new java.util.concurrent.CopyOnWriteArrayList<Runnable>();

    /** The service that reads an eStA file and imports it into the tables. */
    public synchronized ch.talterio.estat.TaxStatementService getImporter() {
        // Created on first use under the context lock, so concurrent callers share one service;
        // getEStaService returns the same one.
        if (estaService == null) {
            estaService = new ch.talterio.estat.TaxStatementService();
        }
        return estaService;
    }

    public ch.talterio.estat.TaxStatementService getEStaService() {
        return getImporter();
    }

    /** The eStA uploads of the record and the rules that find the rows of an upload. */
    public ch.talterio.estat.UploadStore getUploadStore() {
        return uploadStore;
    }

    /** The table of the liabilities (Schuldenverzeichnis) of the record. */
    public synchronized TableElement getLiabilitiesTable() {
        // Rebuilt whenever it is not attached to the current root. Before createSecurityTables,
        // the table is built unattached and then reused. After the root is created or replaced,
        // the next call builds a new table and attaches it, leaving the old rows behind.
        if (liabilities == null || liabilities.getParentElement() != record) {
            liabilities = new ch.talterio.wvtaxmodel.fields.SchuldenTable();
            if (record != null) {
                liabilities.attachTo(record);
            }
        }
        return liabilities;
    }

    /** The tables of the record by entity: both securities lists and the liabilities. */
    public java.util.Map<String, TableElement> getTables() {
        // A new map on each call, in the order normal list, DA-1 list, liabilities. The securities
        // entries are null before createSecurityTables, and the call may create the liabilities
        // table.
        java.util.Map<String, TableElement> tables = new java.util.LinkedHashMap<String, TableElement>();
        tables.put(ENTITY_WV, securities);
        tables.put(ENTITY_DA1, securitiesDa1);
        tables.put(ch.talterio.wvtaxmodel.fields.SchuldenTable.ENTITY, getLiabilitiesTable());
        return tables;
    }

    /** The variables of the record; WVX_NEStALastNo is the number of the last eStA imported. */
    public synchronized java.util.Map<String, ch.talterio.jastine.vars.NumericVariable> getVariables() {
        // Makes sure WVX_NEStALastNo exists before the map is handed out, so callers can read it
        // without a null check.
        if (!variables.containsKey("WVX_NEStALastNo")) {
            variables.put("WVX_NEStALastNo", new ch.talterio.jastine.vars.NumericVariable());
        }
        return variables;
    }

    /** The listener hears of rows written or removed outside the list (an import, a delete). */
    public void addRowsListener(Runnable listener) {
        rowsListeners.add(listener);
    }

    public void fireRowsChanged() {
        // Listeners run on the calling thread in the order they were added; one that throws stops
        // the rest.
        for (Runnable listener : rowsListeners) {
            listener.run();
        }
    }

    // ==============================================================
    // === shell: the open entry dialog hears when the change rows of its position are emptied or
    // === taken anew
    // ==============================================================
    private final java.util.List<ch.talterio.securities.ui.ChangesObserver> changesObservers =
            new java.util.ArrayList<ch.talterio.securities.ui.ChangesObserver>();

    public void addChangesObserver(ch.talterio.securities.ui.ChangesObserver observer) {
        // An ArrayList lets one observer be added twice; removeChangesObserver then removes only
        // one of the entries.
        changesObservers.add(observer);
    }

    public void removeChangesObserver(ch.talterio.securities.ui.ChangesObserver observer) {
        changesObservers.remove(observer);
    }

    // ==============================================================
    // === The tax-value page of the entry dialog
    // ==============================================================

    /**
     * Brings the program's main window to the front, so that a hint shown next opens over the
     * active window.
     */
    public void activateMainWindow() {
        // Acts only when the main window exists, is not active, and no window of this program
        // holds focus, so an active dialog of the program keeps the front.
        if (mainFrame != null && !mainFrame.isActive() && javax.swing.FocusManager
                .getCurrentManager().getActiveWindow() == null) {
            mainFrame.toFront();
        }
    }

    // ==============================================================
    // === prior-year button and statement action (005 VorjahrAction/SteuerauszugAction, 003
    // === VorjahrButton/TaxStatementButton, 004 PriorYearButton): the mode flags under their 003
    // === names, the position model and its table
    // ==============================================================

    /** The record is entered anew with the data of the prior year taken over (isTakeOverEntry). */
    public boolean isKaufJetzt() {
        return isTakeOverEntry();
    }

    /** The positions of the prior year are declassified (isPriorYearDeclassified). */
    public boolean hasVorjahr() {
        return isPriorYearDeclassified();
    }

    /** The taxpayer is not liable to tax in the period (isNotTaxable). */
    public boolean hasAusl() {
        return isNotTaxable();
    }

    /** The Wertschriftart of the position (getSubType). */
    public int getMode() {
        return getSubType();
    }

    /** The tax model of the current row under the 003 name; null while none is open. */
    public ch.talterio.jastine.data.Transaction getTransaction() {
        // A new Transaction over the row on every call; null while no position is open.
        return currentRow == null ? null : new ch.talterio.jastine.data.Transaction(currentRow);
    }

    /** The entity of the table of the current row (the list or the DA-1 list); null while none is open. */
    public String getDataSourceName() {
        return currentRow == null || currentRow.getTable() == null ? null : currentRow.getTable().getEntityId();
    }

    /** The table of the record of the entity (getTables). */
    public ch.talterio.jastine.data.DataSource getDataSource(String entity) {
        // Uses the freshly built getTables map, so an unknown entity gives a DataSource over null.
        return new ch.talterio.jastine.data.DataSource(getTables().get(entity));
    }

    /** The window the statement action opened the search from (setActiveRoot). */
    public void setForm(ch.talterio.jfw.forms.FormWindow form) {
        setActiveRoot(form);
    }

    // === 010 edit page (PositionEditPage): the position, its kinds and its e-tax statement
    private static ch.talterio.core.ApplicationContext dialog() {
        return ch.talterio.core.ApplicationContext.getInstance();
    }

    /** The tax model of the position the entry dialog edits; null while none is open. */
    public ch.talterio.jastine.data.DataRecord getData() {
        // Taken from ch.talterio.app.AppContext rather than from currentRow.
        return ch.talterio.app.AppContext.instance().getRecord();
    }

    /** The position's values by key (getNumber), as the counter of its e-tax statements. */
    public ch.talterio.jastine.data.DataRecord getSource() {
        return getData();
    }

    /** The form type (2 shares, 3 bonds, 4 other, 5/6 DA-1). */
    public int getPositionType() {
        return getCategory();
    }

    /** The Wertschriftart (WV0_NWertschriftArt). */
    public int getSecurityKind() {
        return getSubType();
    }

    /** The Wertart (WV0_NWertart: 1 nominal, 2 pieces). */
    public int getChangeKind() {
        return getValueType();
    }

    /** The Kontoart (WV0_NKontoArt). */
    public int getBankType() {
        return getAccountType();
    }

    /** Share changes are entered with the columns Bund A and Bund B. */
    public boolean hasBundColumns() {
        return dialog().isDetailed();
    }

    public boolean isPreviousYearLocked() {
        return dialog().isEditable();
    }

    public boolean isFromTaxStatement() {
        return dialog().isStatementIssued();
    }

    public boolean isTaxStatementRevoked() {
        return dialog().isRevoked();
    }

    /** The position can only be looked at: the row buttons and the prior year are locked. */
    public boolean isCollectMode() {
        return dialog().isLocked();
    }

    /** The Kursliste could not be read: it is opened anew on the next use. */
    public void cancelEdit() {
        resetKursliste();
    }

    public Account getAccount() {
        // A new Account on each call; it holds nothing and reads core.ApplicationContext when
        // asked.
        return new Account();
    }

    /** The account of the position under the names of 010's edit page. */
    public static class Account {

        /** The limit of a Grabfonds account up to which its tax value counts as 0 (PositionInfo.getAmount). */
        public double getBalance() {
            // Reads through the outer class's private static dialog(), which a static nested class
            // may call.
            return dialog().getPositionInfo().getAmount();
        }

    }

}
