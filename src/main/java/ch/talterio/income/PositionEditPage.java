/*
 * Builds and runs the edit page for one position, whose tabs, change table, notice text and field
 * behaviors all follow the position type, security kind and other values that AppContext reads
 * from the shared data tree. buildPage fixes the order of setup: it sets the category title and
 * field behaviors, installs the change-table model, binds the quantity fields, adjusts tab
 * availability and notice text, calls acceptChanges, and only then registers the property
 * listeners. Those listeners, one per data path, redo the matching step whenever that value
 * changes. Each tab section made in createEditor is kept in one list, which refreshSections,
 * saveSections, isInputValid and findFirstError walk in creation order. Kursliste failures inside
 * a listener show an error and cancel the edit.
 */
package ch.talterio.income;

import ch.talterio.core.AppContext;
import ch.talterio.income.table.ChangeTableModel;
import ch.talterio.income.table.TableSpec;
import ch.talterio.income.table.rows.BondChangeBasic;
import ch.talterio.income.table.rows.BondChangeWithNominal;
import ch.talterio.income.table.rows.ShareChangeBasic;
import ch.talterio.income.table.rows.ShareChangeFull;
import ch.talterio.income.ui.FundDetail;
import ch.talterio.income.ui.IncomeTablePanel;
import ch.talterio.income.ui.KeyedSection;
import ch.talterio.income.ui.OtherDetail;
import ch.talterio.income.ui.OtherSource;
import ch.talterio.income.ui.PositionDetailSection;
import ch.talterio.income.ui.PositionSection;
import ch.talterio.income.ui.Refreshable;
import ch.talterio.income.ui.SecurityIncomePanel;
import ch.talterio.income.ui.SecurityPanel;
import ch.talterio.income.ui.SecuritySection;
import ch.talterio.income.ui.StockDetail;
import ch.talterio.income.ui.StockSource;
import ch.talterio.income.ui.WrapperSection;
import ch.talterio.jastine.CodeRegistry;
import ch.talterio.jastine.data.DataElement;
import ch.talterio.jastine.data.ElementBinder;
import ch.talterio.jastine.data.TableElement;
import ch.talterio.jfw.JfwApplication;
import ch.talterio.jfw.Messages;
import ch.talterio.jfw.Texts;
import ch.talterio.jfw.list.ListEntry;
import ch.talterio.jfw.ui.PagePanel;
import ch.talterio.kursliste.KlNotAvailableException;
import ch.talterio.kursliste.implement._1_6_0.db.Country;
import ch.talterio.kursliste.implement._1_6_0.db.CurrencyWExRate;
import ch.talterio.model.ChangeState;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class PositionEditPage extends BaseEditPage {

    /**
     * Tab indexes passed to createEditor and to the section factories; TAB_DETAIL is also the
     * index that updateTabAvailability enables or disables and that findRowError selects.
     */
    static final int TAB_MAIN = 0;
    static final int TAB_DETAIL = 1;
    static final int TAB_LIST = 2;
    static final int TAB_CHANGES = 3;

    /**
     * Holds every section returned by createEditor, in creation order; it is created lazily by
     * getSections, so callers should go through that method rather than the field.
     */
    private Vector sections;

    public PositionEditPage(PositionDialog dialog) throws KlNotAvailableException {
        super(dialog);
    }

    /**
     * Setup the page.
     */
    protected void buildPage() throws KlNotAvailableException {

        // Behaviors are applied before the table and bindings are set up; applyBehaviors also
        // resets the notice label and button and then rebuilds the notice text.
        updateCategory();
        applyBehaviors();

        // fill tables
        addChangeRow();
        bindChangeTables();

        updateTabAvailability();

        // Called after addChangeRow, bindChangeTables and updateTabAvailability, which can already
        // write values (updateTabAvailability may set or clear WV0_CName), and before any listener
        // is registered, so none of these setup writes reaches a listener.
        AppContext.getInstance().getData().acceptChanges();

        // listeners
        registerListeners();

        // Binding happens after registerListeners, so the ElementBinder is attached to fields that
        // are already bound to their data paths by bindChangeTables.
        bindTableModels();

        // handle data changes
        onDataChanged();
    }

    //
    // section list

    private Vector getSections() {
        // Lazy creation lets createEditor add sections even if it runs before buildPage.
        if (sections == null)
            sections = new Vector();

        return sections;
    }

    //
    // factory methods

    @Override
    protected PagePanel createEditor(int tabIndex) throws KlNotAvailableException {

        // The factory is chosen by position type: 2 stock, 3 bond, 4 other, 5 and 6 the DA1
        // variants. Each factory maps the tab index to one section.
        Refreshable section = null;

        switch (AppContext.getInstance().getPositionType()) {
            case 2:
                section = createStockSections(tabIndex);
                break;
            case 3:
                section = createBondSections(tabIndex);
                break;
            case 4:
                section = createOtherSections(tabIndex);
                break;
            case 5:
                section = createDA1StockSections(tabIndex);
                break;
            case 6:
                section = createDA1OtherSections(tabIndex);
                break;
            default:
                break;
        }

        // Registering the section here is what lets refresh, save, validation and error search
        // reach it later.
        getSections().add(section);
        return  (PagePanel) section.asComponent();
    }

    /**
     * Returns null for any index other than the four tab constants.
     */
    private Refreshable createStockSections(int index) throws KlNotAvailableException {

        Refreshable section = null;

        switch(index) {
            case TAB_MAIN:
                section = new SecurityPanel(owner);
                break;
            case TAB_DETAIL:
                section = new WrapperSection(new StockDetail(), owner);
                break;
            case TAB_LIST:
                section = new IncomeTablePanel(owner);
                break;
            case TAB_CHANGES:
                section = new SecurityIncomePanel(owner);
                break;
        }

        return section;
    }

    /**
     * Builds the same four section types as the stock factory, including StockDetail for the
     * detail tab.
     */
    private Refreshable createBondSections(int index) throws KlNotAvailableException {

        Refreshable section = null;

        switch(index) {
            case TAB_MAIN:
                section = new SecurityPanel(owner);
                break;
            case TAB_DETAIL:
                section = new WrapperSection(new StockDetail(), owner);
                break;
            case TAB_LIST:
                section = new IncomeTablePanel(owner);
                break;
            case TAB_CHANGES:
                section = new SecurityIncomePanel(owner);
                break;
        }

        return section;
    }

    /**
     * The main tab wraps a StockSource in a KeyedSection, and the last tab is a
     * PositionDetailSection titled with a text key.
     */
    private Refreshable createOtherSections(int index) throws KlNotAvailableException {

        Refreshable section = null;

        switch(index){
            case TAB_MAIN:
                section = new KeyedSection(new StockSource(owner));
                break;
            case TAB_DETAIL:
                section = new WrapperSection(new OtherDetail(), owner);
                break;
            case TAB_LIST:
                section = new PositionSection(owner);
                break;
            case TAB_CHANGES:
                section = new PositionDetailSection("_Wertschrift.AngabenPosition");
                break;
        }

        return section;
    }

    /**
     * Same as the stock factory except that the detail tab wraps a FundDetail.
     */
    private Refreshable createDA1StockSections(int index) throws KlNotAvailableException {

        Refreshable section = null;

        switch(index) {
            case TAB_MAIN:
                section = new SecurityPanel(owner);
                break;
            case TAB_DETAIL:
                section = new WrapperSection(new FundDetail(), owner);
                break;
            case TAB_LIST:
                section = new IncomeTablePanel(owner);
                break;
            case TAB_CHANGES:
                section = new SecurityIncomePanel(owner);
                break;
        }

        return section;
    }

    /**
     * Like createOtherSections, but with an OtherSource, FundDetail, a SecuritySection list and a
     * different detail text key.
     */
    private Refreshable createDA1OtherSections(int index) throws KlNotAvailableException {

        Refreshable section = null;

        switch(index) {
            case TAB_MAIN:
                section = new KeyedSection(new OtherSource(owner));
                break;
            case TAB_DETAIL:
                section = new WrapperSection(new FundDetail(), owner);
                break;
            case TAB_LIST:
                section = new SecuritySection(owner);
                break;
            case TAB_CHANGES:
                section = new PositionDetailSection("_Wertschrift.AngabenWertpapier");
                break;
        }

        return section;
    }


    //
    // Section refresh

    public void refreshSections() {
        // Each section gets refreshOnActivate in the order it was created.
        Vector sections = getSections();

        for(Iterator it = sections.iterator(); it.hasNext();) {
            Refreshable panel = (Refreshable)it.next();
            panel.refreshOnActivate();
        }
    }

    //
    // table related code

    private void addChangeRow() {

        // Without a value type in WV0_NWertart there is no change table to build, so the current
        // table model is left in place.
        if (AppContext.getInstance().getData().getValue("child(WV0_NWertart)") == null)
            return;

        ChangeTableModel ctm = null;
        // The spec is built from the change kind held in AppContext. A model is installed only
        // when createChangeTableSpec returns a spec, which happens for position types 2, 3, 5 and
        // 6.
        TableSpec spec = createChangeTableSpec(AppContext.getInstance().getChangeKind());

        if (spec != null)
            ctm = new ChangeTableModel(spec);

        if (ctm != null)
            table().installModel(ctm);
    }

    /**
     * The change kind picks the second column header, and the position type and security kind pick
     * the row class and column layout. Any other position type yields null.
     */
    private TableSpec createChangeTableSpec(int changeKind) {

        String columnHeader = null;
        String currency = null;
        switch (changeKind) {
            case 1:
                ListEntry currencyItem = null;
                // If the Kursliste is unavailable or the currency id has no entry, currency stays
                // null and the header is still formatted without it.
                try {
                    currencyItem = AppContext.getInstance()
                            .getKursliste()
                            .getAllCurrencies(null).getFromKey(AppContext.getInstance().getCurrencyId());
                } catch (KlNotAvailableException e) {
                    // header is shown without currency
                }
                if (currencyItem != null) {
                    currency = ((CurrencyWExRate) currencyItem.getValue()).getCurrency();
                }
                // For kind 1 the header is already formatted text, while for kind 2 it stays a
                // text key; for any other kind it is null.
                columnHeader = Texts.getInstance().format("_Veraenderung.Nennwert", new String[] {currency});
                break;
            case 2:
                columnHeader = "_Veraenderung.Stueckzahl";
                break;
        }

        TableSpec spec = null;
        switch (AppContext.getInstance().getPositionType()) {
            case 2:
            case 5:
                // The two extra bund columns take their width from the reason column: widths 20,
                // 20, 250, 20, 20 instead of 20, 20, 350.
                if (AppContext.getInstance().hasBundColumns()) {
                    spec = new TableSpec("VeraenderungAktien", ShareChangeFull.class,
                            new String[] { "_Veraenderung.Datum", columnHeader, "_Veraenderung.ArtGrund",
                                    "_Veraenderung.BundA", "_Veraenderung.BundB" },
                            new int[] { 20, 20, 250, 20, 20 },
                            null);
                } else {
                    spec = new TableSpec("VeraenderungAktien", ShareChangeBasic.class,
                            new String[] { "_Veraenderung.Datum", columnHeader, "_Veraenderung.ArtGrund" },
                            new int[] { 20, 20, 350},
                            null);
                }
                break;
            case 3:
            case 6:
                // Security kind 5 uses the nominal-value row class; every other bond kind uses the
                // basic one. Both share the same headers and widths.
                if (5 == AppContext.getInstance().getSecurityKind()) {
                    spec = new TableSpec("VeraenderungObligation", BondChangeWithNominal.class,
                            new String[] {"_Veraenderung.Datum", columnHeader, "_Veraenderung.ArtGrund" },
                            new int[] { 20, 20, 350 },
                            null);
                } else {
                    spec = new TableSpec("VeraenderungObligation", BondChangeBasic.class,
                            new String[] {"_Veraenderung.Datum", columnHeader, "_Veraenderung.ArtGrund"},
                            new int[] { 20, 20, 350 },
                            null);
                }
                break;
            default:
                break;
        }
        return spec;
    }

    /**
     * Unlike addChangeRow, the change kind comes from the new WV0_NWertart value, truncated to an
     * int. For example, 2.0 gives kind 2 and the quantity header. Each call installs a fresh
     * model.
     */
    private void addChangeRowFromValue(Object value) {

        if (null == value)
            return;

        ChangeTableModel ctm = null;
        TableSpec spec = createChangeTableSpec(((Double) value).intValue());

        if (spec != null)
            ctm = new ChangeTableModel(spec);

        if (ctm != null)
            table().installModel(ctm);
    }

    /**
     * Finds the column whose identifier equals keyString and replaces its header.
     * TableColumnModel.getColumnIndex throws IllegalArgumentException when no column has that
     * identifier, and the catch then leaves the header unchanged.
     */
    private void setColumnHeader(final String keyString, final String value) {
        try {
            TableColumnModel cm = table().getColumnModel();
            int index = cm.getColumnIndex(keyString);
            TableColumn tc = cm.getColumn(index);
            tc.setHeaderValue(value);
        } catch (Exception e) {
            // ignore
        }
    }

    //
    // notice text

    private void updateNoticeText() throws KlNotAvailableException {

        // The notice text is picked in three passes, each of which can overwrite s: by position
        // type and security kind, then by the tax-statement import flag, then by the revoked flag.
        // The last one that applies wins.
        String s = null;

        switch (AppContext.getInstance().getPositionType()) {
            case 3:
                switch(AppContext.getInstance().getSecurityKind()) {
                    case 7:
                        // Type 3 with security kind 7 shows the fixed-deposit notice, with 200
                        // passed as its format argument.
                        s = Texts.getInstance().format("_Hinweis.Festgeld", new String[] { "200" });
                        break;
                    default:
                        break;
                }
                break;
            case 4:
                int accountType = AppContext.getInstance().getSecurityKind();
                switch(accountType) {
                    case 16:{
                        // For kind 16 the bank type decides the text. Bank type 8 shows the amount
                        // only when the account balance is above zero, bank type 5 shows a notice
                        // only when the country is Switzerland, and any other bank type gets the
                        // notice formatted with 200.
                        switch(AppContext.getInstance().getBankType()){
                            case 8:
                                double offiziellerKontostand = AppContext.getInstance().getAccount().getBalance();
                                if(offiziellerKontostand > 0) {
                                    Double amount = new Double(offiziellerKontostand);
                                    s = Texts.getInstance().format("_Hinweis.Grabfonds", new Double[] { amount });
                                }
                                break;
                            case 5:
                                // The country is stored as a Double and compared with the numeric
                                // id of the Kursliste country with ISO code CH.
                                Double swiss = (Double) AppContext.getInstance().getData().getValue("child(WV0_NStaat)");
                                Country ch = AppContext.getInstance().getKursliste().getCountryByIsoCode("CH");
                                if(swiss != null && swiss.doubleValue() == ch.getId().doubleValue() )
                                    s = Texts.getInstance().getText("_Hinweis.Konto");
                                break;
                            default:
                                s = Texts.getInstance().format("_Hinweis.KontoXFr", new String[] { "200" });
                        }
                        break;
                    }
                    case 17:
                        s = Texts.getInstance().getText("_Hinweis.Steuerauszug");
                        break;
                    case 18:
                        s = Texts.getInstance().getText("_Hinweis.Gewinne");
                        break;
                    case 19:
                        s = Texts.getInstance().getText("_Hinweis.GuthabenAnteil");
                        break;
                }
                break;
            case 6:
                switch(AppContext.getInstance().getSecurityKind()) {
                    case 20:
                        s = Texts.getInstance().getText("_Hinweis.Steuerauszug");
                        break;
                }
            default:
                break;
        }

        // tax statement import, edit on demand

        if(AppContext.getInstance().isFromTaxStatement()) {
            String bsaId = ((DataElement)AppContext.getInstance().getData().getChild("child(WV0_CESteuerAuszugId)")).getText();
            String bsaNr = ((DataElement)AppContext.getInstance().getData().getChild("child(WV0_CAusEStA)")).getText();
            s = Texts.getInstance().format("_EStA.is_EStA_Info", new String[] { bsaNr + " [" + bsaId + "]" });

            eStaButton().setVisible(true);

            // ensure, these is not a changed or a revoked taxstatement pending

            boolean changed = ((Double)AppContext.getInstance().getData().getValue("child(WV0_BESteuerAuszugChanged)")).doubleValue() == 1.0;
            boolean canceled = ((Double)AppContext.getInstance().getData().getValue("child(WV0_BESteuerAuszugRevoked)")).doubleValue() == 1.0;

            // While a change or revocation is already pending, the button stays visible but
            // disabled.
            if(changed || canceled) {
                eStaButton().setEnabled(false);
            } else {
                eStaButton().addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // Clicking marks the statement as changed, rewrites WV0_CAusEStA as the
                        // CHANGED state text for the source's statement number, disables the
                        // button so the click cannot repeat, and refreshes the owner.
                        AppContext.getInstance().getData().setValue("child(WV0_BESteuerAuszugChanged)", new Double(1), true);
                        int changeCount = (int)AppContext.getInstance().getSource().getNumber("WV0_NESteuerAuszugNr");
                        AppContext.getInstance().getData().setValue("child(WV0_CAusEStA)", ChangeState.CHANGED.toText(changeCount), true);
                        eStaButton().setEnabled(false);
                        owner.refresh();
                    }
                });
            }
        }

        // info about revoked taxstatement

        if(AppContext.getInstance().isTaxStatementRevoked()) {
            String bsaId = ((DataElement)AppContext.getInstance().getData().getChild("child(WV0_CESteuerAuszugId)")).getText();
            String bsaNr = ((DataElement)AppContext.getInstance().getData().getChild("child(WV0_CAusEStA)")).getText();
            s = Texts.getInstance().format("_EStA.is_Revoked", new String[] { bsaNr + " [" + bsaId + "]" });

            eStaButton().setVisible(false);
        }

        // hide or show notice text

        if(s != null) {
            noticeLabel().setMessage(s);
            noticeLabel().setMessageStyle(2);
            noticeLabel().setMessageWidth(50);
            noticeLabel().setBehavior(1);
        } else {
            noticeLabel().resetBehavior();
        }
    }

    //
    // header update, takes place when the currency changes

    private void updateNominalHeader(Object value) throws KlNotAvailableException {

        // Like addChangeRow, this does nothing until a value type exists.
        if (AppContext.getInstance().getData().getValue("child(WV0_NWertart)") == null)
            return;

        // Only change kind 1 has a currency in its header. The column is found by the
        // nominal-value key and gets the new currency code wrapped in HTML.
        if (AppContext.getInstance().getChangeKind() == 1) {
            int ccy = AppContext.getInstance().getCurrencyId();
            ListEntry ccyItem =
                    AppContext.getInstance()
                            .getKursliste()
                            .getAllCurrencies(null).getFromKey(ccy);
            if (ccyItem != null) {
                CurrencyWExRate crate = (CurrencyWExRate) ccyItem.getValue();

                String s = Texts.getInstance().format("_Veraenderung.Nennwert", new String[] {crate.getCurrency()});
                setColumnHeader("_Veraenderung.Nennwert", "<html>" + s + "</html>");
            }
        }
    }

    //
    // editor view listeners

    private  void registerListeners() {

        // just interested in new double values

        PropertyChangeListener listener0 = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent event) {
                // Only Double values trigger onDataChanged, so changes to null or other types are
                // ignored.
                if(event.getNewValue() instanceof Double)
                    onDataChanged();
            }
        };

        PropertyChangeListener listener1 = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent event) {
                validateSelection();
            }};

        PropertyChangeListener listener2 = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent event) {
                try {
                    // A Kursliste failure here, as in the listeners below, shows a connection
                    // error and cancels the whole edit rather than leaving the page half updated.
                    updateTabAvailability();
                } catch(KlNotAvailableException e) {
                    Messages.showError("_Kursliste", "_Kursliste.KeineVerbindung");
                    AppContext.getInstance().cancelEdit();
                }
            }
        };

        // once more, just interested in new values from Double type

        PropertyChangeListener listener3 = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent event) {
                // Only Double values can be truncated to a change kind; null and other values
                // leave the table as it is.
                if(event.getNewValue() instanceof Double)
                    addChangeRowFromValue(event.getNewValue());
            }
        };

        PropertyChangeListener listener4 = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent event) {
                try {
                    updateNoticeText();
                } catch(KlNotAvailableException e) {
                    Messages.showError("_Kursliste", "_Kursliste.KeineVerbindung");
                    AppContext.getInstance().cancelEdit();
                }
            }
        };

        PropertyChangeListener listener5 = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent event) {
                try {
                    updateNominalHeader(event.getNewValue());
                } catch(KlNotAvailableException e) {
                    Messages.showError("_Kursliste", "_Kursliste.KeineVerbindung");
                    AppContext.getInstance().cancelEdit();
                }
            }
        };

        PropertyChangeListener listener6 = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent event) {
                try {
                    updateNoticeText();
                } catch(KlNotAvailableException e) {
                    Messages.showError("_Kursliste", "_Kursliste.KeineVerbindung");
                    AppContext.getInstance().cancelEdit();
                }

            }
        };

        PropertyChangeListener listener7 = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent event) {
                try {
                    applyBehaviors();
                } catch(KlNotAvailableException e) {
                    Messages.showError("_Kursliste", "_Kursliste.KeineVerbindung");
                    AppContext.getInstance().cancelEdit();
                }

            }
        };

        // Listener mapping: Kursliste flag goes to onDataChanged, quantity to validateSelection,
        // security kind to tab availability, value type to the change table, account type and
        // country to the notice text, currency to the nominal header, and the carry-over flag to
        // applyBehaviors.
        AppContext.getInstance().getData().addListener(listener0, "child(WV0_BAusKursliste)");
        AppContext.getInstance().getData().addListener(listener1, "child(WV0_NMenge)");
        AppContext.getInstance().getData().addListener(listener2, "child(WV0_NWertschriftArt)");
        AppContext.getInstance().getData().addListener(listener3, "child(WV0_NWertart)");
        AppContext.getInstance().getData().addListener(listener4, "child(WV0_NKontoArt)");
        AppContext.getInstance().getData().addListener(listener5, "child(WV0_NWaehrung)");
        AppContext.getInstance().getData().addListener(listener6, "child(WV0_NStaat)");
        AppContext.getInstance().getData().addListener(listener7, "child(WV0_BAusPerueb)");
    }

    private void bindTableModels() {

        // One binder rooted at the shared data tree is given to all six quantity fields.
        ElementBinder tableModelHandler = new ElementBinder();
        tableModelHandler.setRoot(AppContext.getInstance().getData());

        prevQuantity().setBinder(tableModelHandler);
        additions().setBinder(tableModelHandler);
        endBalance().setBinder(tableModelHandler);
        quantity().setBinder(tableModelHandler);
        difference().setBinder(tableModelHandler);
        remark().setBinder(tableModelHandler);
    }

    private void updateTabAvailability() throws KlNotAvailableException {

        // The security kind drives both the default-name handling and which tabs stay enabled.
        int selectedItem = AppContext.getInstance().getSecurityKind();

        // For stock positions the default name is kept in step with kind 22, but only when code
        // table WertschriftArtAktien has an entry for 22.
        if((AppContext.getInstance().getPositionType()
                == 2)) {

            Object item = CodeRegistry.getInstance().getCodeTables()
                    .getTable("WertschriftArtAktien")
                    .getFromKey(22);

            if( item != null) {

                // keep the default Raiffeisen name in line with the selected kind

                if(selectedItem != 22) {

                    // The name is compared with the German, French and Italian Swiss defaults, so
                    // a default written in another UI language is still recognized. For example,
                    // switching from kind 22 to another kind clears a name equal to any of them,
                    // and switching back with an empty name fills in the default for the current
                    // language.
                    String rbName = Texts.getInstance().getLocalizedText("_Name.Raiffeisen", new Locale("de", "CH"));
                    String rbNameF = Texts.getInstance().getLocalizedText("_Name.Raiffeisen", new Locale("fr", "CH"));
                    String rbNameI = Texts.getInstance().getLocalizedText("_Name.Raiffeisen", new Locale("it", "CH"));
                    String name = (String)AppContext.getInstance().getData().getValue("child(WV0_CName)");

                    if(rbName.equals(name) || rbNameF.equals(name) || rbNameI.equals(name))
                        AppContext.getInstance().getData().setValue("child(WV0_CName)", null, true);
                } else if(selectedItem == 22)  {
                    String name = (String)AppContext.getInstance().getData().getValue("child(WV0_CName)");

                    if(name == null) {
                        String defaultName = Texts.getInstance().getText("_Name.Raiffeisen");
                        AppContext.getInstance().getData().setValue("child(WV0_CName)", defaultName, true);
                    }

                }
            }
        }

        switch(AppContext.getInstance().getPositionType()) {

            case 3:

                // Bond kinds 7 and 10 disable tab 1 and empty the changes table, so no change rows
                // remain for kinds where the tab is unavailable. Any other kind enables the tab
                // again.
                switch(selectedItem) {
                    case 7:
                    case 10:
                        tabs().setEnabledAt(1, false);
                        ((TableElement) AppContext.getInstance().getData().getChild("child(WM0_TblVeraenderungen)")).clear();
                        break;
                    default:
                        tabs().setEnabledAt(1, true);
                        break;
                }
                break;

            case 4:

                switch(selectedItem){
                    default:
                        break;
                }
                break;

            case 6:

                // The same rule for position type 6 applies to kinds 16 and 20.
                switch(selectedItem) {
                    case 16:
                    case 20:
                        tabs().setEnabledAt(1, false);
                        ((TableElement) AppContext.getInstance().getData().getChild("child(WM0_TblVeraenderungen)")).clear();
                        break;
                    default:
                        tabs().setEnabledAt(1, true);
                        break;
                }
                break;

            default:
                break;
        }

        // The notice text depends on the security kind, so it is rebuilt after every kind change.
        updateNoticeText();
    }

    /**
     * Runs on every change of WV0_NMenge through listener1.
     */
    private void validateSelection(){

        int selectedItem = AppContext.getInstance().getSecurityKind();

        switch(AppContext.getInstance().getPositionType()) {

            case 3:

                switch(selectedItem) {
                    case 5:
                    case 7:
                        break;
                    default:
                        break;
                }
                break;

            case 6:

                switch(selectedItem) {
                    case 5:
                    case 16:
                    case 20:
                        break;
                    default:
                        break;
                }
                break;

            case 4:

                switch(selectedItem){

                    default:
                        break;
                }
                break;

            default:
                break;
        }

    }

    /**
     * Public hook with an empty body in this class; buildPage calls it last, and listener0 calls
     * it for Double changes of the Kursliste flag.
     */
    public void onDataChanged() {
    }

    private void repaintTable() {
        table().repaint();
    }

    //
    // bind the quantity fields to their data paths

    private void bindChangeTables(){

        // Each field is tied to its own child path; WV0_NMenge is also watched by listener1.
        prevQuantity().bind(AppContext.getInstance().getData(), "child(WV0_NMengeVorjahr)");

        additions().bind(AppContext.getInstance().getData(), "child(WV0_NZuAbgaenge)");
        endBalance().bind(AppContext.getInstance().getData(), "child(WV0_NRechnEndbestand)");

        quantity().bind(AppContext.getInstance().getData(), "child(WV0_NMenge)");

        difference().bind(AppContext.getInstance().getData(), "child(WV0_NDifferenz)");
        remark().bind(AppContext.getInstance().getData(), "child(WV0_CBemerkung)");
    }

    private void applyBehaviors() throws KlNotAvailableException {

        // Both flags are read as booleans from their data elements; they decide how the
        // previous-year quantity may be edited.
        boolean star = ((DataElement)AppContext.getInstance().getData().getChild("child(WV0_BESteuerAuszug)")).isTrue();
        boolean fa = ((DataElement)AppContext.getInstance().getData().getChild("child(WV0_BKlIup)")).isTrue();

        // When the Kursliste flag is set and the tax-statement flag is not, the field gets
        // behavior 3. Its label, found through the labeledBy client property that
        // JLabel.setLabelFor sets, is hidden as well.
        if(fa && !star) {
            prevQuantity().setBehavior(3);
            Component c = (Component)((JComponent)prevQuantity()).getClientProperty("labeledBy");
            c.setVisible(false);
        } else if(AppContext.getInstance().isPreviousYearLocked()) {
            prevQuantity().setBehavior(1);
        }
        else
            prevQuantity().setBehavior(0);

        // The other four quantity fields always start at behavior 1; collect mode may raise some
        // behaviors below.
        additions().setBehavior(1);
        endBalance().setBehavior(1);
        quantity().setBehavior(1);
        difference().setBehavior(1);

        // The notice label and button are reset here, and updateNoticeText at the end sets them up
        // again for the current data.
        noticeLabel().resetBehavior();
        eStaButton().resetBehavior();

        switch (AppContext.getInstance().getPositionType()) {
            case 4:
                // Other positions (type 4) have no use for the extra tab, so it is removed.
                tabs().remove(otherTab());
                break;
            default:
                break;
        }

        //
        // behavior update for collect handling

        if(AppContext.getInstance().isCollectMode()) {
            // Collect mode only raises behaviors through maxBehavior and never lowers them. For
            // example, prevQuantity at 0 becomes 1, while prevQuantity at 3 stays 3; the total and
            // value fields become at least 4.
            int calcMode = 4;
            totalField().setBehavior(maxBehavior(totalField().getBehavior(), calcMode));

            int editMode = 1;
            prevQuantity().setBehavior(maxBehavior(prevQuantity().getBehavior(), editMode));

            calcMode = 4;
            valueField().setBehavior(maxBehavior(valueField().getBehavior(), calcMode));
        }

        updateNoticeText();
    }

    private void updateCategory() {

        // Unknown position types leave the title empty. Types 2 to 4 pass a text key, and the DA1
        // types pass a text formatted with the DA1 name key.
        String key = "";

        switch(AppContext.getInstance().getPositionType()) {
            case 2:
                key = "_Kategorie.Aktien";
                break;
            case 3:
                key = "_Kategorie.Obligationen";
                break;
            case 4:
                key = "_Kategorie.Andere";
                break;
            case 5:
                key = Texts.getInstance().format("_Kategorie.AktienDA1", new String[] { "_WvTyp.DA1RealName" });
                break;
            case 6:
                key = Texts.getInstance().format("_Kategorie.AndereDA1", new String[] { "_WvTyp.DA1RealName" });
                break;
            default:
                break;
        }

        categoryPanel().setTitle(key);
    }

    //
    // listeners

    @Override
    protected void onLoad() {
        // On load the change-table model is rebuilt from the current change kind, with the same
        // early return when no value type is set.
        addChangeRow();
    }

    //
    // section call backs

    public void saveSections() {
        // Every section is told it is being hidden before the table is touched.
        Vector sections = getSections();

        for(Iterator i = sections.iterator(); i.hasNext();) {
            Refreshable section = (Refreshable)i.next();
            section.onHide();
        }

        // save cell editing

        if (table().isEditing())
            table().commitEditing();
    }

    /**
     * Returns false at the first failing check: any section not ready, a cell edit that cannot be
     * committed, or pending application errors. Only when all three pass does it return true.
     */
    public boolean isInputValid() {
        Vector sections = getSections();

        for(Iterator i = sections.iterator(); i.hasNext();) {
            Refreshable section = (Refreshable)i.next();

            if(!section.isReady())
                return false;
        }

        if(table().isEditing()) {
            boolean okay = table().tryCommitEditing();
            if (!okay)
                return false;
        }

        if (JfwApplication.thisApp.hasPendingErrors())
            return false;

        return true;
    }

    /**
     * Selects the first tab, then returns the descriptor of the first section, in creation order,
     * that reports one. If none does, it falls back to the change-table rows.
     */
    public IncomeDescriptor findFirstError() throws KlNotAvailableException {

        // activate first tab

        tabs().setSelectedIndex(0);

        Vector sections = getSections();

        for(Iterator i = sections.iterator(); i.hasNext();) {
            Refreshable section = (Refreshable)i.next();
            IncomeDescriptor desc = section.getDescriptor();

            if(desc != null)
                return desc;
        }

        IncomeDescriptor desc = findRowError();
        return desc;
    }

    /**
     * Only a ChangeTableModel is checked, row by row in order. The first row that reports an error
     * selects tab 1 and is wrapped with the table in a descriptor. With no error, or with another
     * model, it returns null.
     */
    public IncomeDescriptor findRowError() throws KlNotAvailableException {

        if(table().getModel() instanceof ChangeTableModel) {

            ChangeTableModel model = (ChangeTableModel) table().getModel();
            for(int i = 0; i < model.getRowCount(); i++) {
                IncomeDescriptor.Entry e = model.getRowAt(i).findError(i);

                if(e != null) {
                    tabs().setSelectedIndex(1);
                    IncomeDescriptor desc = new IncomeDescriptor(table(), e);
                    return desc;
                }
            }
        }

        return null;
    }

    // returns the higher of both behaviors
    private int maxBehavior(int oldBehavior, int newBehavior) {
        // For example, (0, 4) gives 4 and (3, 1) gives 3; equal values return that value.
        return oldBehavior > newBehavior ? oldBehavior : newBehavior;
    }
}
