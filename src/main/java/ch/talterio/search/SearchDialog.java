/*
 * Lets the user look up a security by valor number, ISIN, UID or name, runs the lookup on a worker
 * thread against the Kursliste held by ApplicationState, lists the matches in a table and hands
 * the chosen record on. Construction reads preset values from the current form, builds the table
 * in its Da1 or full layout, wires the key and focus listeners and, if any preset is non-empty,
 * clicks the search trigger at once. Focusing an input field sets searchMode. buildSearchObject
 * reads that mode to fill a KlSearchObject, and SearchTask queries off the event thread and posts
 * onSearchFinished back with invokeLater. A double-click, OK or a single hit calls
 * confirmSelection, which runs acceptSelection through the variant resolver checks and then either
 * showDialog or the result handler before closing. Most state lives in ApplicationState; the
 * dialog itself keeps the mode, the securityType preset and the running searchThread.
 */
package ch.talterio.search;

import ch.talterio.app.ApplicationState;
import ch.talterio.jastine.number.NumberFormatter;
import ch.talterio.jastine.number.NumberValue;
import ch.talterio.jastine.tooltip.TooltipHelper;
import ch.talterio.jfw.Dialogs;
import ch.talterio.jfw.Resources;
import ch.talterio.jfw.format.date.DateFormatter;
import ch.talterio.jfw.model.ComboItem;
import ch.talterio.jfw.model.ComboModel;
import ch.talterio.jfw.model.ItemList;
import ch.talterio.jfw.thread.WorkerThread;
import ch.talterio.jfw.ui.BasePanel;
import ch.talterio.jfw.ui.DataTable;
import ch.talterio.jfw.ui.EditablePanel;
import ch.talterio.jfw.ui.InputField;
import ch.talterio.kursliste.KlNotAvailableException;
import ch.talterio.kursliste.KlSecurityVariantResolver;
import ch.talterio.kursliste.KlSearchObject;
import ch.talterio.kursliste.implement.KlException;
import ch.talterio.kursliste.implement._1_6_0.db.CurrencyNote_View;
import ch.talterio.kursliste.implement._1_6_0.db.Payment_View;
import ch.talterio.kursliste.implement._1_6_0.db.SECURITYGROUP;
import ch.talterio.kursliste.implement._1_6_0.db.Security_View;
import ch.talterio.kursliste.implement._1_6_0.db.Sign;
import ch.talterio.search.record.SecurityRecord;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.log4j.Logger;

/**
 * Search and selection dialog for securities.
 */
public class SearchDialog extends SecuritySearchDialog implements ListSelectionListener, KeyListener, FocusListener {
    static final Logger LOG = Logger.getLogger("wvgui.SucheDialog");

    /**
     * Search modes held in searchMode. Each is chosen by focusing its input field in focusGained
     * or by the first non-empty preset in startInitialSearch2, and it selects which field
     * buildSearchObject reads.
     */
    private final int BY_VALOR = 0;
    private final int BY_NAME = 1;
    private final int BY_ISIN = 2;
    private final int BY_UID = 3;
    /**
     * buildSearchObject refuses search texts shorter than this; with 1, only an empty field is
     * refused, e.g. '' shows the invalid-criterion message and starts no search.
     */
    private int minSearchLength = 1;

    /**
     * The same table that createResultTable() returns, kept after setupResultTable so that
     * selection, sorting and refresh calls go through one reference.
     */
    private DataTable resultTable2 = null;
    /**
     * ShortTableModel in Da1 state, FullTableModel otherwise; created once in setupResultTable and
     * filled by showResult2 and by SearchTask.
     */
    private ShortTableModel resultModel;

    private int searchMode = BY_VALOR; // default is by valor number

    // preset values read from the form
    private String valorNumber = null;
    /**
     * Presets from readChildValues; startInitialSearch2 and restoreFocus test each for null or
     * empty to pick the starting field, so null and "" behave the same.
     */
    private String securityName = null;
    private String isin = null;
    private String uid = null;

    /**
     * Set when construction fails or after acceptSelection hides the dialog; callers read it
     * through isDismissed.
     */
    private boolean dismissed = false;

    // search type of the application state
    private int securityType;

    /**
     * Raw search type from ApplicationState. Unlike securityType, configureBehavior never changes
     * it to 5, and finishDialog touches the main views only when it is 1.
     */
    private int dialogMode;

    /**
     * Table ENTER action taken out of the UI input map while the dialog is visible. Non-null means
     * it is currently removed, so a second setVisible(true) does not overwrite it with the empty
     * binding it left behind.
     */
    private Object savedEnterBinding;
    
    /**
     * Receives the chosen record in acceptSelection; its boolean result decides whether
     * finishDialog runs.
     */
    private ResultHandler resultHandler = null;

    /**
     * Running search, or null when none. onCancel interrupts it, and SearchTask.onSearchFinished
     * shows results only while it is still set and not interrupted, then clears it.
     */
    WorkerThread searchThread = null;

    /**
     * All three constructors end in initialize3, so a form with a preset triggers a search during
     * construction.
     */
    public SearchDialog(BasePanel owner) {
        super(owner);
        initialize3();
    }

    public SearchDialog(Frame owner) {
        super(owner);
        initialize3();
    }

    public SearchDialog() {
        initialize3();
    }



    /**
     * Component Initialisierung
     */
    private void initialize3() {
        // Order matters: initUi must read the presets and build the table before
        // startInitialSearch2 fills a field and clicks the search trigger.
        try {
            resultHandler = new TaxModelSaverImpl();
            initUi();
            startInitialSearch2();
        } catch (KlNotAvailableException e) {
            // Only an unavailable Kursliste shows the connection error and clears the global
            // state; any other failure just logs. Both paths mark the dialog dismissed, hide it
            // and destruct it, so callers can tell that it never opened.
            Dialogs.showError("_Kursliste", "_Kursliste.KeineVerbindung");
            LOG.error("Can not open search dialog (" + e.getClass().getSimpleName() + "): " + e.getMessage());
            ApplicationState.getInstance().clearState();
            dismissed = true;
            setVisible(false);
            destruct();
        } catch (Exception e) {
            LOG.error("Can not open search dialog: " + e.getMessage());
            dismissed = true;
            setVisible(false);
            destruct();
        }
    }

    /**
     * Reads the four preset fields of the current form's child record. Only the valor field comes
     * as a NumberValue and is converted with asString; the other three are taken as strings and
     * may stay null.
     */
    private void readChildValues() {
        NumberValue valorField = (NumberValue) ApplicationState.getInstance().getForm().getField("child(WV0_NValorNr)");
        String nameField = (String) ApplicationState.getInstance().getForm().getValue("child(WV0_CName)");
        String isinField = (String) ApplicationState.getInstance().getForm().getValue("child(WV0_CIsin)");
        String uidField = (String) ApplicationState.getInstance().getForm().getValue("child(WV0_CUidNr)");

        if (valorField != null) {
            valorNumber = valorField.asString();
        }

        isin = isinField;
        securityName = nameField;
        uid = uidField;

    }

    protected void configureBehavior() {
        // Da1 state fixes securityType to 5, overriding the value initUi read, so
        // buildSearchObject sends setDA1(true) and the type presets check only the stock box. The
        // stock box gets behavior 2; the other boxes, the rate and year fields and their labels
        // get behavior 3. Search types 1 and 99 keep the default behaviors, and any other type
        // gets behavior 2 on all four type boxes.
        if (ApplicationState.getInstance().isDa1()) {
            // DA1
            createStockTypeCheckBox().setBehavior(2);
            createFundTypeCheckBox().setBehavior(3);
            createDerivativeTypeCheckBox().setBehavior(3);
            createBondTypeCheckBox().setBehavior(3);
            createInterestRateField().setBehavior(3);
            createEmissionYearField().setBehavior(3);
            createRepaymentYearField().setBehavior(3);
            createInterestRateLabel().setBehavior(3);
            createEmissionYearLabel().setBehavior(3);
            createRepaymentYearLabel().setBehavior(3);
            securityType = 5;
            
        } else if (ApplicationState.getInstance().getSearchType() == 1
                || ApplicationState.getInstance().getSearchType() == 99) {
            // nothing to do
        } else {
            createStockTypeCheckBox().setBehavior(2);
            createFundTypeCheckBox().setBehavior(2);
            createDerivativeTypeCheckBox().setBehavior(2);
            createBondTypeCheckBox().setBehavior(2);
        }
    }

    /**
     * Component Initialisierung
     */
    private void initUi() throws KlException, KlNotAvailableException {
        LOG.debug("initialize()");
        // The note area shows the details of the selected row, which updateDetailText writes as
        // both text and tooltip.
        createNoteArea().setBehavior(1);

        // get search type from application state
        securityType = ApplicationState.getInstance().getSearchType();
        dialogMode = ApplicationState.getInstance().getSearchType();

        // The component from createQuoteListCheckBox() is the default button, so Enter in an input
        // field starts a search; showResult2 and focusLost later move the default to
        // createResetButton() once rows exist.
        getRootPane().setDefaultButton(createQuoteListCheckBox());

        // read preset values from the form
        readChildValues();
        // init table
        setupResultTable();
        // currency combo box
        loadCurrencies();

        // Search trigger. A null search object means the text was too short and the message has
        // already been shown, so focus goes back to the field of the current mode. Otherwise all
        // three buttons are disabled, and onSearchFinished re-enables them after an uncancelled
        // search, which keeps a second search from starting while one runs.
        createQuoteListCheckBox().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                KlSearchObject searchObject = buildSearchObject();
                if (searchObject != null) {
                    // disable buttons while the search is running
                    createQuoteListCheckBox().setEnabled(false);
                    createResetButton().setEnabled(false);
                    createSearchButton().setEnabled(false);
                    // start search in background
                    searchThread = new WorkerThread(new SearchTask(searchObject), "Kurslistensuche");
                    searchThread.start();
                } else {
                    // no valid search object was prepared so set focus to current selected field
                    if (searchMode == BY_NAME) {
                        createTitleField().requestFocusInWindow();
                    } else if (searchMode == BY_ISIN) {
                        createIsinField().requestFocusInWindow();
                    } else if (searchMode == BY_UID) {
                        createUidField().requestFocusInWindow();
                    } else {
                        createValorNumberField().requestFocusInWindow();
                    }
                }
            }
        });
        // createSearchButton() clears the form through resetForm; searching itself goes through
        // createQuoteListCheckBox().
        createSearchButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                resetForm();
            }
        });

        // keyReleased decides from these four fields which one keeps its normal behavior.
        createValorNumberField().addKeyListener(this);
        createIsinField().addKeyListener(this);
        createUidField().addKeyListener(this);
        createTitleField().addKeyListener(this);

        // focusGained acts only on the four text fields, and focusLost only on those and the two
        // year fields. Events from the other registered components pass through both handlers
        // without effect.
        createValorNumberField().addFocusListener(this);
        createIsinField().addFocusListener(this);
        createUidField().addFocusListener(this);
        createTitleField().addFocusListener(this);
        createCurrencyField().addFocusListener(this);
        createInterestRateField().addFocusListener(this);
        createEmissionYearField().addFocusListener(this);
        createRepaymentYearField().addFocusListener(this);
        createStockTypeCheckBox().addFocusListener(this);
        createFundTypeCheckBox().addFocusListener(this);
        createDerivativeTypeCheckBox().addFocusListener(this);
        createBondTypeCheckBox().addFocusListener(this);
        createResultTable().addFocusListener(this);

        // This runs after securityType was read from ApplicationState, so its Da1 override to 5
        // holds for the rest of the dialog's life; nothing else assigns securityType.
        configureBehavior();

        setupTooltip();

        completeSetup();
    }

    /**
     * The note area is taken out of the shared ToolTipManager and handed to a TooltipHelper in
     * mode 0, so that helper alone shows its tooltips.
     */
    private void setupTooltip(){
        TooltipHelper tooltipFactory = new TooltipHelper();
        tooltipFactory.setMode(0);
        ToolTipManager.sharedInstance().unregisterComponent(createNoteArea());
        tooltipFactory.install(createNoteArea());

    }

    /**
     * Picks the first non-empty preset in the order ISIN, valor, UID, name, switches mode and
     * field behavior to it, fills the field and clicks the search trigger. For example, with both
     * ISIN and valor preset only the ISIN is searched. With no preset it returns before clicking,
     * so the dialog opens empty.
     */
    private void startInitialSearch2() {
        LOG.debug("startInitialSearch()");

        // Index 0 is the blank entry that loadCurrencies puts first.
        createCurrencyField().setSelectedIndex(0);

        // use persistent value for input fields from PA where possible
        if (isin != null && !isin.equals("")) {
            setSearchMode(BY_ISIN);
            setIsinSearchBehavior2();
            createIsinField().setText(isin);
        } else if (valorNumber != null && !valorNumber.equals("")) {
            setSearchMode(BY_VALOR);
            setValorNrSearchBehavior2();
            createValorNumberField().setText(valorNumber);
        } else if (uid != null && !uid.equals("")) {
            setSearchMode(BY_UID);
            setUidSearchBehavior();
            createUidField().setText(uid);
        } else if (securityName != null && !securityName.equals("")) {
            setSearchMode(BY_NAME);
            setNameSearchBehavior2();
            createTitleField().setText(securityName);
        } else {
            return;
        }
        createQuoteListCheckBox().doClick();
    }

    private void acceptSelection() throws KlNotAvailableException {
        // confirmSelection calls this only when a row is selected, so the index maps to a record.
        Security_View selectedItem = resultModel.getRecord(resultTable2.getSelectedRecordIndex());
        SecurityRecord record = new SecurityRecord(selectedItem);
        // The tax type from SecurityRecord becomes the form type in ApplicationState before any of
        // the checks below run.
        int type = record.getTaxType();
       
        ApplicationState.getInstance().setFormType(type);
     
        int psArt = selectedItem._getTranslatedWertschriftArt();
        String land = selectedItem.getCountry();
        boolean ertragsLos = selectedItem._containsNoErtrag();
        // payO decides whether the record goes to the result handler and finishDialog runs, payS
        // whether showDialog is opened instead, and payC holds the outcome of the PaSta or
        // handleSecurity step.
        boolean payO = true;
        boolean payS = false;
        boolean payC = false;
        // The rules of the Kursliste (KlSecurityVariantResolver) ask the questions: sign (P) on a
        // DA-1 share, then cash or shares for payment variants. Ok to (P) sends the record to the
        // confirmation step instead of the result handler. payS is overwritten below whenever payC
        // ends up true.
        if (KlSecurityVariantResolver.isDA1SignPMoveToWV(selectedItem)) {
            payO = false;
            payS = true;
        }
        KlSecurityVariantResolver.isPaymentVariantsInBar(selectedItem);
        // For a record whose _containsNoErtrag() is true, both branches set payO back to true,
        // overriding the false from the sign check above. For example, a sign-(P) record of this
        // kind still reaches the result handler unless the showDialog step below clears payO.
        if (ertragsLos) {
            ApplicationState.getInstance().setBusy(false);
            // PaSta handling for form types 5 and 6 (the resolver shows the message)
            if (KlSecurityVariantResolver.isDA1NoErtrag(selectedItem)) {
                ApplicationState.getInstance().handlePaSta();
                payC = true;
                payO = true;
            } else {
                payO = true;
            }
        }
        // handleSecurity is consulted only when the PaSta branch has not already set payC.
        if (!payC) {
            payC = ApplicationState.getInstance().handleSecurity(this, land, type, psArt);
        }
        if (payC) {
            payS = ApplicationState.getInstance().getOptions().isConfirmRequired();
        }
        // While ApplicationState is waiting, no showDialog is opened; otherwise showDialog takes
        // over and the result handler is skipped.
        if (payS && !ApplicationState.getInstance().isWaiting()) {
            ApplicationState.getInstance().showDialog(this);
            payO = false;
        }
        // handleRecord's result replaces payO, so a refused record ends without finishDialog.
        if (payO) {
            payO = resultHandler.handleRecord(selectedItem);
        }
        // Waiting but not allowed only closes the dialog, without hiding it, marking it dismissed
        // or clearing state.
        if (ApplicationState.getInstance().isWaiting() && !ApplicationState.getInstance().isAllowed()) {
            close();
        } else {
            if (payO && ApplicationState.getInstance().isSignRequired()) {
                KlSecurityVariantResolver.isErtraegeUnbekannt(selectedItem);
            }
            // Global state is cleared only when nothing was handed on and the owner is not an
            // OwnerDialog.
            if (!payO && !(getOwner() instanceof OwnerDialog)) {
                ApplicationState.getInstance().clearState();
            }
            // In every other case the dialog is hidden, marked dismissed and closed; finishDialog
            // follows only while payO is still true.
            this.setVisible(false);
            setDismissed(true);
            close();
            if (!payO) {
                return;
            }
            finishDialog();
        }
    }

    /**
     * Always reports success, whatever confirmSelection did.
     */
    public boolean onOk() {
        confirmSelection();
        return true;
    }

    public boolean onCancel() {
        // Hides a wait indicator that a running search may still show, then interrupts that
        // search; onSearchFinished checks the interrupt flag before showing any results.
        Dialogs.hideWait();

        if (searchThread != null) {
            searchThread.interrupt();
        }

        // reset the global search state
        if (ApplicationState.getInstance().getSearchType() == 1) {
            ApplicationState.getInstance().resetSearch();
            ApplicationState.getInstance().setFormType(0);
            ApplicationState.getInstance().setResultView((ResultView) null);
            ApplicationState.getInstance().clearState();
        }
        return true;
    }


    /**
     * Shared by OK, double-click and a single-hit search. With no row selected it shows a hint and
     * then runs onCancel, and a KlNotAvailableException from acceptSelection also ends in
     * onCancel.
     */
    private void confirmSelection() {
        if (resultTable2.getSelectedRow() == -1) {
            Dialogs.showMessage("_Allgemein.Hinweis", "_Suche.KeineWertschrift");
            onCancel();
        } else {
            try {
                acceptSelection();
            } catch (KlNotAvailableException e) {
                onCancel();
            }
        }
    }

    private void showHelp() {
        ch.talterio.jastine.HelpContext hContext = new ch.talterio.jastine.HelpContext("hilfeWertschriften");
        hContext.add("WA");
        ApplicationState.getInstance().showHelpPage(hContext);
    }

    private void setupResultTable() {
        resultTable2 = createResultTable();
        // Columns are set up only while resultModel is null; later calls reapply just the
        // selection and resize modes and the mouse listener.
        if (resultModel == null) {
          // Da1 state uses ShortTableModel with column indexes 0 to 7, otherwise FullTableModel
          // with 0 to 11. Widths and renderers are set by index, so they must match each model's
          // column order.
          if (ApplicationState.getInstance().isDa1()) {
            resultModel = new ShortTableModel();
            resultTable2.setModel(resultModel);
            resultTable2.getColumnModel().getColumn(0).setPreferredWidth(80);
            resultTable2.getColumnModel().getColumn(1).setPreferredWidth(130);
            resultTable2.getColumnModel().getColumn(2).setPreferredWidth(350);
            resultTable2.getColumnModel().getColumn(3).setPreferredWidth(105);
            resultTable2.getColumnModel().getColumn(4).setPreferredWidth(70);
            resultTable2.getColumnModel().getColumn(5).setPreferredWidth(70);
            resultTable2.getColumnModel().getColumn(6).setPreferredWidth(95);
            resultTable2.getColumnModel().getColumn(7).setPreferredWidth(30);
            // DecimalFormat uses the last group size, so this pattern groups by three and shows up
            // to three decimals without trailing zeros. For example, 1234567.8912 renders as
            // 1,234,567.891 and 12.5 as 12.5, using the default locale's separator symbols.
            resultTable2.getColumnModel().getColumn(0).setCellRenderer(new FormattedCellRenderer("#,##,###,###.###"));
            resultTable2.getColumnModel().getColumn(1).setCellRenderer(new TooltipCellRenderer());
            resultTable2.getColumnModel().getColumn(2).setCellRenderer(new TooltipCellRenderer());
            resultTable2.getColumnModel().getColumn(3).setCellRenderer(new TooltipCellRenderer());
            resultTable2.getColumnModel().getColumn(4).setCellRenderer(new TooltipCellRenderer());
            resultTable2.getColumnModel().getColumn(5).setCellRenderer(new TooltipCellRenderer());
            resultTable2.getColumnModel().getColumn(5).setCellRenderer(new FormattedCellRenderer("#,##,###,###.###"));
            resultTable2.getColumnModel().getColumn(6).setCellRenderer(new FormattedCellRenderer("#,##,###,###.###"));
            resultTable2.getColumnModel().getColumn(7).setCellRenderer(new TooltipCellRenderer());

          } else {
            resultModel = new FullTableModel();
            resultTable2.setModel(resultModel);
            resultTable2.getColumnModel().getColumn(0).setPreferredWidth(80);
            resultTable2.getColumnModel().getColumn(1).setPreferredWidth(130);
            resultTable2.getColumnModel().getColumn(2).setPreferredWidth(80);
            resultTable2.getColumnModel().getColumn(3).setPreferredWidth(185);
            resultTable2.getColumnModel().getColumn(4).setPreferredWidth(105);
            resultTable2.getColumnModel().getColumn(5).setPreferredWidth(65);
            resultTable2.getColumnModel().getColumn(6).setPreferredWidth(85);
            resultTable2.getColumnModel().getColumn(7).setPreferredWidth(75);
            resultTable2.getColumnModel().getColumn(8).setPreferredWidth(100);
            resultTable2.getColumnModel().getColumn(9).setPreferredWidth(95);
            resultTable2.getColumnModel().getColumn(10).setPreferredWidth(95);
            resultTable2.getColumnModel().getColumn(11).setPreferredWidth(30);

            resultTable2.getColumnModel().getColumn(0).setCellRenderer(new FormattedCellRenderer("#,##,###,###.###"));
            resultTable2.getColumnModel().getColumn(1).setCellRenderer(new ValorCellRenderer());
            resultTable2.getColumnModel().getColumn(2).setCellRenderer(new TooltipCellRenderer());
            resultTable2.getColumnModel().getColumn(3).setCellRenderer(new TooltipCellRenderer());
            resultTable2.getColumnModel().getColumn(4).setCellRenderer(new TooltipCellRenderer());
            resultTable2.getColumnModel().getColumn(5).setCellRenderer(new TooltipCellRenderer());
            resultTable2.getColumnModel().getColumn(6).setCellRenderer(new FormattedCellRenderer("#,##,###,###.###"));
            resultTable2.getColumnModel().getColumn(7).setCellRenderer(new FormattedCellRenderer("#,##,###,###.###"));
            resultTable2.getColumnModel().getColumn(8).setCellRenderer(new FormattedCellRenderer("#,##,###,###.###"));
            resultTable2.getColumnModel().getColumn(9).setCellRenderer(new FormattedCellRenderer("#,##,###,###.###"));
            resultTable2.getColumnModel().getColumn(10).setCellRenderer(new FormattedCellRenderer("#,##,###,###.###"));
            resultTable2.getColumnModel().getColumn(11).setCellRenderer(new TooltipCellRenderer());
          }
        }
        // Single selection keeps getSelectedRecordIndex pointing at one record for
        // acceptSelection.
        resultTable2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        resultTable2.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);

        // A double-click takes the same path as OK.
        createResultTable().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    confirmSelection();
                }
            }
        });
    }

    /**
     * Initialize list of selected security groups
     * for filtering the final result.
     */
    private Vector<SECURITYGROUP> getSecurityGroups() {
        // Each checked type box adds its group. With none checked the vector is empty, and it is
        // still passed to the search object.
        Vector<SECURITYGROUP> securityGroups = new Vector<SECURITYGROUP>();
        if (createStockTypeCheckBox().isSelected()) {
            securityGroups.add(SECURITYGROUP.SHARE);
        }
        if (createFundTypeCheckBox().isSelected()) {
            securityGroups.add(SECURITYGROUP.FUND);
        }
        if (createDerivativeTypeCheckBox().isSelected()) {
            securityGroups.add(SECURITYGROUP.DEVT);
        }
        if (createBondTypeCheckBox().isSelected()) {
            securityGroups.add(SECURITYGROUP.BOND);
        }
        return securityGroups;
    }

    /**
     * Loads the currency combo box
     */
    private void loadCurrencies() throws KlException, KlNotAvailableException {
        // A blank ComboItem goes in front of all currency notes. buildSearchObject sets a currency
        // only when the selected item's value is a non-null CurrencyNote_View.
        ch.talterio.jfw.collections.ItemList currencies = ApplicationState.getInstance().getKursliste().getAllCurrencyNotes(null);
        ItemList combo = new ItemList();
        combo.add(new ComboItem(currencies, -1, ""));
        combo.addAll(currencies);
        createCurrencyField().setItemModel(new ComboModel(combo));
    }

    /**
     * Called with null to clear the table (buildSearchObject, resetForm) and with the found
     * records from onSearchFinished. Clearing also detaches the selection listener, so
     * valueChanged runs only while results are shown; a non-empty list selects its first row.
     */
    private void showResult2(List<?> items) {
        ListSelectionModel slm = resultTable2.getRowSelectionModel();
        resultModel.setRecords(items);

        if (items != null) {
            LOG.trace("showResult(): row count list: " + items.size());
            slm.addListSelectionListener(this);
            if (items.size() > 0) {
                resultTable2.setRowSelectionInterval(0, 0);
            }
        } else {
            slm.removeListSelectionListener(this);
        }

        // Shows the details of row 0, or clears the note area when the model is empty.
        updateDetailText(0);

        resultTable2.requestFocus();

        // With results in place, Enter goes to createResetButton() instead of the search trigger.
        getRootPane().setDefaultButton(createResetButton());
        resultTable2.refresh();
    }

    /**
     * Reads the record only when the model has rows. A KlNotAvailableException leaves hasDetails
     * false, which blanks text and tooltip instead of keeping the previous record's details.
     */
    private void updateDetailText(int row) {
        Security_View value = null;
        if (resultModel.getRowCount() > 0) {
            value = resultModel.getRecord(row);
        }
        boolean hasDetails = false;
        try {
            if (value != null) {
                String text = ApplicationState.getInstance().getKursliste().buildZusatzText4Security(value);
                createNoteArea().setText(text);
                createNoteArea().setToolTipText(text);
                hasDetails = true;
            }
        } catch (KlNotAvailableException ex) {
            // no details available, the note area is cleared below
        }

        if (!hasDetails) {
            createNoteArea().setText("");
            createNoteArea().setToolTipText("");
        }
    }

    private int getSearchMode() {
        return this.searchMode;
    }

    private void setSearchMode(int newMode) {
        this.searchMode = newMode;
    }

    /**
     * Keeps the note area in step with the selected row while results are shown.
     */
    @Override
    public void valueChanged(ListSelectionEvent event) {
        int selectedRow = resultTable2.getSelectedRecordIndex();
        updateDetailText(selectedRow);
    }

    /**
     * Configures the type check boxes and fields for the search by valor number.
     */
    private void setValorNrSearchBehavior2() {
        LOG.debug("setValorNrSearchBehavior()");

        // All four type boxes are cleared first and then preselected from securityType: 1 checks
        // all four and sets behavior 2, 2 checks stock and fund, 3 checks derivative and bond, 5
        // checks only stock, and 4 and 6 leave all unchecked.
        createStockTypeCheckBox().setSelected(false);
        createFundTypeCheckBox().setSelected(false);
        createDerivativeTypeCheckBox().setSelected(false);
        createBondTypeCheckBox().setSelected(false);

        if (securityType == 1) {
            createStockTypeCheckBox().setSelected(true);
            createFundTypeCheckBox().setSelected(true);
            createDerivativeTypeCheckBox().setSelected(true);
            createBondTypeCheckBox().setSelected(true);
            createStockTypeCheckBox().setBehavior(2);
            createFundTypeCheckBox().setBehavior(2);
            createDerivativeTypeCheckBox().setBehavior(2);
            createBondTypeCheckBox().setBehavior(2);
        }

        if (securityType == 2) {
            createStockTypeCheckBox().setSelected(true);
            createFundTypeCheckBox().setSelected(true);
        }
        if (securityType == 3) {
            createDerivativeTypeCheckBox().setSelected(true);
            createBondTypeCheckBox().setSelected(true);
        }

        if (securityType == 5)
            createStockTypeCheckBox().setSelected(true);

        if (securityType == 4) {
            // nothing to do
        }
        if (securityType == 6) {
            // nothing to do
        }
        // The currency field gets behavior 4, and so do the rate and year fields except in type 5,
        // where they keep the behavior 3 that configureBehavior gave them.
        createCurrencyField().setBehavior(4);
        if (securityType != 5) {
            createInterestRateField().setBehavior(4);
            createEmissionYearField().setBehavior(4);
            createRepaymentYearField().setBehavior(4);
        }
    }

    /**
     * Configures the type check boxes and fields for the search by ISIN.
     */
    private void setIsinSearchBehavior2() {
        LOG.debug("setIsinSearchBehavior()");

        // Same type presets and field behaviors as the valor search.
        createStockTypeCheckBox().setSelected(false);
        createFundTypeCheckBox().setSelected(false);
        createDerivativeTypeCheckBox().setSelected(false);
        createBondTypeCheckBox().setSelected(false);

        if (securityType == 1) {
            createStockTypeCheckBox().setSelected(true);
            createFundTypeCheckBox().setSelected(true);
            createDerivativeTypeCheckBox().setSelected(true);
            createBondTypeCheckBox().setSelected(true);
            createStockTypeCheckBox().setBehavior(2);
            createFundTypeCheckBox().setBehavior(2);
            createDerivativeTypeCheckBox().setBehavior(2);
            createBondTypeCheckBox().setBehavior(2);
        }

        if (securityType == 2) {
            createStockTypeCheckBox().setSelected(true);
            createFundTypeCheckBox().setSelected(true);
        }
        if (securityType == 3) {
            createDerivativeTypeCheckBox().setSelected(true);
            createBondTypeCheckBox().setSelected(true);
        }

        if (securityType == 5)
            createStockTypeCheckBox().setSelected(true);

        if (securityType == 4) {
            // nothing to do
        }

        if (securityType == 6) {
            // nothing to do
        }
        createCurrencyField().setBehavior(4);
        if (securityType != 5) {
            createInterestRateField().setBehavior(4);
            createEmissionYearField().setBehavior(4);
            createRepaymentYearField().setBehavior(4);
        }
    }

    private void setUidSearchBehavior() {
        LOG.debug("setUIdSearchBehavior()");

        // Same type presets and field behaviors as the valor search.
        createStockTypeCheckBox().setSelected(false);
        createFundTypeCheckBox().setSelected(false);
        createDerivativeTypeCheckBox().setSelected(false);
        createBondTypeCheckBox().setSelected(false);

        if (securityType == 1) {
            createStockTypeCheckBox().setSelected(true);
            createFundTypeCheckBox().setSelected(true);
            createDerivativeTypeCheckBox().setSelected(true);
            createBondTypeCheckBox().setSelected(true);
            createStockTypeCheckBox().setBehavior(2);
            createFundTypeCheckBox().setBehavior(2);
            createDerivativeTypeCheckBox().setBehavior(2);
            createBondTypeCheckBox().setBehavior(2);
        }

        if (securityType == 2) {
            createStockTypeCheckBox().setSelected(true);
            createFundTypeCheckBox().setSelected(true);
        }
        if (securityType == 3) {
            createDerivativeTypeCheckBox().setSelected(true);
            createBondTypeCheckBox().setSelected(true);
        }

        if (securityType == 5)
            createStockTypeCheckBox().setSelected(true);

        if (securityType == 4) {
            // nothing to do
        }

        if (securityType == 6) {
            // nothing to do
        }
        createCurrencyField().setBehavior(4);
        if (securityType != 5) {
            createInterestRateField().setBehavior(4);
            createEmissionYearField().setBehavior(4);
            createRepaymentYearField().setBehavior(4);
        }
    }

    /**
     * Configures the type check boxes and fields for the search by name.
     */
    private void setNameSearchBehavior2() {
        LOG.debug("setNameSearchBehavior()");

        // Unlike the other three modes, this does not clear the type boxes first, so earlier
        // selections stay. It resets behaviors instead of setting them, leaves the rate and year
        // fields alone in type 5, and then adds the preselection for types 2, 3 and 5.
        if (securityType == 1) {
            createStockTypeCheckBox().resetBehavior();
            createFundTypeCheckBox().resetBehavior();
            createDerivativeTypeCheckBox().resetBehavior();
            createBondTypeCheckBox().resetBehavior();

        }

        createCurrencyField().resetBehavior();
        if (securityType != 5) {
            createInterestRateField().resetBehavior();
            createEmissionYearField().resetBehavior();
            createRepaymentYearField().resetBehavior();
        }

        // preset checkboxes to selection from Security List
        if (securityType == 2) {
            createStockTypeCheckBox().setSelected(true);
            createFundTypeCheckBox().setSelected(true);
        } else if (securityType == 3) {
            createDerivativeTypeCheckBox().setSelected(true);
            createBondTypeCheckBox().setSelected(true);
        } else if (securityType == 5) {
            createStockTypeCheckBox().setSelected(true);
        }
    }


    /**
     * Clears the result list and the input fields and presets the valor number search
     */
    private void resetForm() {
        // clear result table
        showResult2((List) null);

        // reset input fields
        createStockTypeCheckBox().setSelected(false);
        createFundTypeCheckBox().setSelected(false);
        createDerivativeTypeCheckBox().setSelected(false);
        createBondTypeCheckBox().setSelected(false);

        createInterestRateField().setText("");
        createEmissionYearField().setText("");
        createRepaymentYearField().setText("");

        createValorNumberField().setText("");
        createIsinField().setText("");
        createTitleField().setText("");


        // Behavior 0 goes on the three text fields, then the focus request on the valor field
        // leads to focusGained switching searchMode to BY_VALOR, and setValorNrSearchBehavior2
        // reapplies the type box preset for securityType.
        createValorNumberField().setBehavior(0);
        createIsinField().setBehavior(0);
        createTitleField().setBehavior(0);

        createValorNumberField().requestFocus();
        setValorNrSearchBehavior2();
    }

    /**
     * Builds the search object for the active search mode; returns null if the
     * search text is too short.
     */
    private KlSearchObject buildSearchObject() {
        String searchText = "";
        // Old results are cleared even when the text is then refused.
        showResult2((List) null);

        KlSearchObject searchObject = new KlSearchObject();

        // prepare search parameter objects based on active search mode
        if (getSearchMode() == BY_VALOR) {
            // Only the active field's text is used, and the other text fields are blanked so the
            // form shows one criterion. The table sort column follows the mode: 0 for valor, 1 for
            // ISIN and UID, 3 for name.
            searchText = createValorNumberField().getText();
            createIsinField().setText("");
            createTitleField().setText("");

            resultTable2.setSortColumn(0);

            Vector<SECURITYGROUP> securityGroups = getSecurityGroups();
            // setDA1 is true exactly when securityType is 5, the value configureBehavior sets in
            // Da1 state.
            searchObject.setDA1(securityType == 5);
            searchObject.setSecurityGroups(securityGroups);
            searchObject.setValorNumber(searchText);


        } else if (getSearchMode() == BY_ISIN) {
            searchText = createIsinField().getText();
            createTitleField().setText("");
            createValorNumberField().setText("");

            resultTable2.setSortColumn(1);

            Vector<SECURITYGROUP> securityGroups = getSecurityGroups();
            searchObject.setDA1(securityType == 5);
            searchObject.setSecurityGroups(securityGroups);
            searchObject.setIsin(searchText);
        } else if (getSearchMode() == BY_UID) {
            searchText = createUidField().getText();
            createTitleField().setText("");
            createValorNumberField().setText("");
            createIsinField().setText("");

            resultTable2.setSortColumn(1);

            Vector<SECURITYGROUP> securityGroups = getSecurityGroups();
            searchObject.setDA1(securityType == 5);
            searchObject.setSecurityGroups(securityGroups);
            searchObject.setUid(searchText);


        } else if (getSearchMode() == BY_NAME) {
            searchText = createTitleField().getText();
            createValorNumberField().setText("");
            createIsinField().setText("");

            resultTable2.setSortColumn(3);

            // Only the name search takes the optional rate, year and currency filters. A value
            // that the search object or Integer.valueOf cannot parse is logged and left out, so
            // the search still runs; e.g. the emission year 'abc' just drops that filter.
            if (createInterestRateField().getText().length() > 0) {
                try {
                    searchObject.setZinssatz(createInterestRateField().getText());
                } catch (Exception ex) {
                   LOG.warn("Falscher Wert f\u00fcr den Zins eingegeben, " + ex);
                }
            }
            Integer _emission = null;
            if (createEmissionYearField().getText().length() > 0) {
                try {
                    searchObject.setEmissionsJahr(Integer.valueOf(createEmissionYearField().getText()));
                } catch (Exception ex) {
                   LOG.warn("Falscher Wert f\u00fcr das Emissionsdatum eingegeben, " + ex);
                }
            }
            Integer _repayment = null;
            if (createRepaymentYearField().getText().length() > 0) {
                try {
                    searchObject.setRueckzahlungsJahr(Integer.valueOf(createRepaymentYearField().getText()));
                } catch (Exception ex) {
                   LOG.warn("Falscher Wert f\u00fcr das R\u00fcckzahlungsdatum eingegeben, " + ex);
                }
            }
            if (createCurrencyField().getSelectedItem() != null) {
                CurrencyNote_View cnv = (CurrencyNote_View)((ComboItem) createCurrencyField().getSelectedItem()).getValue();
                if (cnv != null) {
                    searchObject.setCurrency(cnv.getCurrency());
                }
            }

            Vector<SECURITYGROUP> securityGroups = getSecurityGroups();
            searchObject.setDA1(securityType == 5);
            searchObject.setSecurityGroups(securityGroups);
            searchObject.setInstitutionName(searchText);
        }

        // The length check comes last and applies to every mode. For example, an empty valor field
        // has length 0 < 1, so it shows the invalid-criterion message and returns null, and the
        // search trigger answers by refocusing the field.
        if (!(searchText != null && searchText.length() >= minSearchLength)) {
            Dialogs.showMessage("_Dialoge.Fehleingabe", "_Suche.KriteriumUngueltig");
            return null;
        }
        return searchObject;
    }

    private void finishDialog() {
        setVisible(false);
        // An OwnerDialog owner is refreshed regardless of dialogMode.
        if ((getOwner() != null) && (getOwner() instanceof OwnerDialog)) {
            ApplicationState.getInstance().refreshOwner((OwnerDialog) getOwner());
        }

        // Only dialogMode 1 touches the main views. If needsRefresh is true, the current view is
        // marked dirty when it is an EditablePanel and then reselected; otherwise changes are
        // discarded and the main view is shown.
        if (dialogMode == 1) {
            if (needsRefresh()) {
                BasePanel selected = ApplicationState.getInstance().getCurrentView();
                if (selected instanceof EditablePanel) {
                    ((EditablePanel) selected).setDirty(true);
                }
                ApplicationState.getInstance().setCurrentView(selected);
            } else {
                ApplicationState.getInstance().discardChanges();
                ApplicationState.getInstance().refreshView();
                ApplicationState.getInstance().showMainView();
            }
        }
    }


    public boolean isDismissed() {
        return dismissed;
    }

    public void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }

    private boolean needsRefresh() {
        // Returns false only when all three hold: not editing, child(WV0_NMenge) has a value, and
        // the state is changed. Every other combination returns true.
        if (!ApplicationState.getInstance().isEditing()
                && ApplicationState.getInstance().getForm().getValue("child(WV0_NMenge)") != null
                && ApplicationState.getInstance().isChanged()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * run executes on the worker thread and writes results and errorKey there; onSearchFinished
     * reads them on the event thread after invokeLater.
     */
    class SearchTask implements Runnable {

        private KlSearchObject searchObject;
        private List<?> results = null;
        private String errorKey = null;

        public SearchTask(KlSearchObject searchObject) {
            this.searchObject = searchObject;
        }

        @Override
        public void run() {
            Dialogs.showWait("_Suche.Wait");

            // erase result of former search
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    resultModel.setRecords((List)null);
                    updateDetailText(0);
                }
            });

            try {
                // A null or empty result becomes a message key: the Da1 key first, otherwise a key
                // by securityType 3 or 2, else the general one. A KlException or
                // KlNotAvailableException puts its message into errorKey, which is passed to
                // Dialogs.showMessage like those keys.
                results = (List) ApplicationState.getInstance().getKursliste().getValorsBy(searchObject);
                if (results == null || results.size() == 0) {
                    if (ApplicationState.getInstance().isDa1()) {
                        errorKey = "_Suche.ErfolglosDA1";
                    } else {
                        errorKey = "_Suche.Erfolglos";
                        if (securityType == 3) {
                            errorKey = "_Suche.ErfolglosObligation";
                        } else if (securityType == 2) {
                            errorKey = "_Suche.ErfolglosAktie";
                        }
                    }
                }
            } catch (KlException ex) {
                errorKey = ex.getMessage();
            } catch (KlNotAvailableException ex) {
                errorKey = ex.getMessage();
            }

            // Stop waiting cursor and update result table
            SwingUtilities.invokeLater(finishCallback);
        }

        final Runnable finishCallback = new Runnable() {
            @Override
            public void run() {
                onSearchFinished();
            }
        };

        /**
         * When an error key is set, the results are still shown first, which leaves the table
         * cleared for null or empty. Exactly one hit is confirmed at once, and that can close the
         * dialog.
         */
        public void onSearchFinished() {
            if (searchThread != null && !searchThread.isInterrupted()) {
                // update list of results in dialog
                showResult2(results);
                if (errorKey != null) {
                    Dialogs.showMessage("_Dialoge.Fehleingabe", errorKey);
                    if (getSearchMode() == BY_VALOR) {
                        createValorNumberField().requestFocus();
                    } else if (getSearchMode() == BY_ISIN) {
                        createIsinField().requestFocus();
                    } else if (getSearchMode() == BY_NAME) {
                        createTitleField().requestFocus();
                    }
                } else if (results != null && results.size() == 1) {
                    // Hidden before confirmSelection runs its checks and dialogs; the second
                    // hideWait below covers the other paths.
                    Dialogs.hideWait();
                    confirmSelection();
                }

                // enable buttons again
                createQuoteListCheckBox().setEnabled(true);
                createResetButton().setEnabled(true);
                createSearchButton().setEnabled(true);

                Dialogs.hideWait();
                searchThread = null;
            } else {
                // A cancelled or superseded task only drops its results.
                results = null;
            }
        }
    }

    /**
     * Left-aligned, split into groups of 2, 5 and the rest; e.g. 'AB1234567890' shows as 'AB 12345
     * 67890' in both text and tooltip. A null value is rendered by the parent as an empty cell.
     */
    private class ValorCellRenderer extends FormattedCellRenderer {
        private ValorCellRenderer() {
            super(null);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            Component comp = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            if (comp instanceof JLabel) {
                JLabel label = (JLabel) comp;
                label.setHorizontalAlignment(SwingConstants.LEFT);
                if (value == null) {
                    return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                }
                String valor = (String) value;
                valor = valor.substring(0, 2) + " " + valor.substring(2, 7) + " " + valor.substring(7);
                label.setText(valor);
                label.setToolTipText(valor);
            }
            return comp;
        }
    }

    /**
     * Uses the cell's string as its tooltip and clears the tooltip for other values, so a tooltip
     * from an earlier cell does not stay on the reused renderer component.
     */
    private class TooltipCellRenderer extends DefaultTableCellRenderer {
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            Component comp = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            if (comp instanceof JLabel) {
                JLabel label = (JLabel) comp;
                if (value instanceof String) {
                    label.setToolTipText((String) value);
                } else {
                    label.setToolTipText(null);
                }
            }
            return comp;
        }
        /**
         * Like DefaultTableCellRenderer's own overrides, these skip layout and property-change
         * work that a renderer painted once per cell does not need.
         */
        @Override
        public void validate() {}
        @Override
        public void revalidate() {}
        @Override
        protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {}
        @Override
        public void firePropertyChange(String propertyName, boolean oldValue, boolean newValue) {}
    }

    /**
     * Right-aligned text chosen by value type: null gives an empty cell, strings stay as they are,
     * dates go through DateFormatter, and anything else through a DecimalFormat built from pattern
     * for each cell.
     */
    private class FormattedCellRenderer extends DefaultTableCellRenderer {
        private String pattern = null;
        private FormattedCellRenderer(String pattern) {
            this.pattern = pattern;
        }
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            Component comp = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            if (comp instanceof JLabel) {
                JLabel label = (JLabel) comp;
                label.setHorizontalAlignment(SwingConstants.RIGHT);
                String text;
                if (value == null) {
                    text = "";
                } else if (value instanceof String) {
                    text = value.toString();
                } else if (value instanceof Date) {
                    text = DateFormatter.formatDate((Date) value);
                } else {
                    text = new DecimalFormat(pattern).format(value);
                }
                label.setText(text);
                label.setToolTipText(text);
            }
            return comp;
        }
        /**
         * Skips layout and property-change work per cell, as the tooltip renderer does.
         */
        @Override
        public void validate() {}
        @Override
        public void revalidate() {}
        @Override
        protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {}
        @Override
        public void firePropertyChange(String propertyName, boolean oldValue, boolean newValue) {}
    }

    @Override
    public void setVisible(boolean visible) {
        // Focus restore and the field-behavior update are posted with invokeLater so they run
        // after the show or hide is processed; keyReleased ignores its event, so null is passed.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                restoreFocus();
                keyReleased(null);
            }
        });
        
        if (visible) {
            // With ENTER gone from the table's UI input map, the table no longer consumes Enter
            // and the root pane's default button receives it; the saved action is put back on
            // hide.
            if (savedEnterBinding == null) {
                // disable the table's ENTER binding while the dialog is shown
                savedEnterBinding = SwingUtilities.getUIInputMap(createResultTable(), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).get(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
                SwingUtilities.getUIInputMap(createResultTable(), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).remove(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
            }
        } else {
            if (savedEnterBinding != null) {
                // restore ENTER-binding
                SwingUtilities.getUIInputMap(createResultTable(), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), savedEnterBinding);
                savedEnterBinding = null;
            }
        }

        super.setVisible(visible);
    }

    /**
     * Uses the same presets as startInitialSearch2 but checks them in the order valor, ISIN, UID,
     * name, falling back to the valor field. The focus request then lets focusGained set the mode
     * once focus arrives.
     */
    private void restoreFocus() {
        // use persistent value for input fields from PA where possible
        if (valorNumber != null && !valorNumber.equals("")) {
            createValorNumberField().requestFocusInWindow();
            setValorNrSearchBehavior2();
        } else if (isin != null && !isin.equals("")) {
            createIsinField().requestFocusInWindow();
            setIsinSearchBehavior2();
        } else if (uid != null && !uid.equals("")) {
            createUidField().requestFocusInWindow();
            setUidSearchBehavior();
        } else if (securityName != null && !securityName.equals("")) {
            createTitleField().requestFocusInWindow();
            setNameSearchBehavior2();
        } else {
            createValorNumberField().requestFocusInWindow();
            setValorNrSearchBehavior2();
        }
    }

    @Override
    public void keyTyped(KeyEvent e) {}

    @Override
    public void keyPressed(KeyEvent e) {}

    @Override
    public void keyReleased(KeyEvent e) {
        // The first non-empty field in the order ISIN, UID, valor, name keeps its normal behavior
        // and the other three get behavior 2; e.g. with text in both valor and ISIN, ISIN wins.
        // With all four empty, every field is reset.
        if (createIsinField().getText().length() > 0) {
            createIsinField().resetBehavior();
            createTitleField().setBehavior(2);
            createValorNumberField().setBehavior(2);
            createUidField().setBehavior(2);
        } else if (createUidField().getText().length() > 0) {
            createUidField().resetBehavior();
            createTitleField().setBehavior(2);
            createValorNumberField().setBehavior(2);
            createIsinField().setBehavior(2);
        } else if (createValorNumberField().getText().length() > 0) {
            createValorNumberField().resetBehavior();
            createTitleField().setBehavior(2);
            createIsinField().setBehavior(2);
            createUidField().setBehavior(2);
        } else if (createTitleField().getText().length() > 0) {
            createTitleField().resetBehavior();
            createValorNumberField().setBehavior(2);
            createIsinField().setBehavior(2);
            createUidField().setBehavior(2);
        } else {
            createIsinField().resetBehavior();
            createValorNumberField().resetBehavior();
            createTitleField().resetBehavior();
            createUidField().resetBehavior();
        }
    }

    @Override
    public void focusGained(FocusEvent e) {
        // Temporary focus changes are ignored. A permanent one on a text field applies that mode's
        // type presets, switches searchMode and makes the search trigger the default button again.
        if (e.getSource() == createValorNumberField() && !e.isTemporary()) {
            LOG.trace("focus on valoren field");
            setValorNrSearchBehavior2();
            setSearchMode(BY_VALOR);
            getRootPane().setDefaultButton(createQuoteListCheckBox());
        }
        if (e.getSource() == createIsinField() && !e.isTemporary()) {
            LOG.trace("focus on isin field");
            setIsinSearchBehavior2();
            setSearchMode(BY_ISIN);
            getRootPane().setDefaultButton(createQuoteListCheckBox());
        }
        if (e.getSource() == createUidField() && !e.isTemporary()) {
            LOG.trace("focus on uid field");
            setUidSearchBehavior();
            setSearchMode(BY_UID);
            getRootPane().setDefaultButton(createQuoteListCheckBox());
        }
        if (e.getSource() == createTitleField() && !e.isTemporary()) {
            LOG.trace("focus on name field");
            setNameSearchBehavior2();
            setSearchMode(BY_NAME);
            getRootPane().setDefaultButton(createQuoteListCheckBox());
        }
    }

    @Override
    public void focusLost(FocusEvent e) {
        // Non-empty year text is parsed as a Double and redisplayed through NumberFormatter with
        // the arguments shown.
        if (e.getSource() == createEmissionYearField() || e.getSource() == createRepaymentYearField()) {
            InputField field = (InputField)e.getSource();
            if (field.getText() != null && field.getText().length() > 0 ) {
                Double value = new Double(field.getText());
                 field.setDisplayText(""+NumberFormatter.format(value,50,false));
            }
        }
        
        // Leaving any of the four text fields makes Enter press createResetButton() when the table
        // has rows, and the search trigger otherwise.
        if (e.getSource() == createTitleField() || e.getSource() == createValorNumberField() || 
        		e.getSource() == createIsinField() || e.getSource() == createUidField()) {
            if (createResultTable().getRowCount() > 0) {
                getRootPane().setDefaultButton(createResetButton());
            } else {
                getRootPane().setDefaultButton(createQuoteListCheckBox());
            }
        }
    }
}
