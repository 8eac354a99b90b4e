/*
 * Builds the edit dialog for one securities position and keeps it in step with the data model. It
 * creates one page view per tab for the current security type, sets up the change table's columns
 * for the value type, binds the quantity fields to data-model paths and derives the hint text,
 * field behaviours and tab states from the current values. createSectionPanel stores each view it
 * creates in a shared list, which resetPages, commit, isInputValid and findFirstInvalid walk in
 * creation order. Listeners registered in addListeners rebuild the change table, hint, tab state
 * or behaviours when single data-model paths change. Apart from that list and the statement-button
 * listener, every value is read afresh from the ApplicationContext singleton and its data model on
 * each call.
 */
package ch.talterio.securities.ui;

import ch.talterio.core.ApplicationContext;
import ch.talterio.jastine.Registry;
import ch.talterio.jastine.data.DataBinding;
import ch.talterio.jastine.data.DataElement;
import ch.talterio.jastine.data.DataTable;
import ch.talterio.jfw.MessageDialog;
import ch.talterio.jfw.Resources;
import ch.talterio.jfw.collection.KeyedItem;
import ch.talterio.jfw.panel.BasePanel;
import ch.talterio.jfw.validation.ValidationState;
import ch.talterio.kursliste.KlNotAvailableException;
import ch.talterio.kursliste.implement._1_6_0.db.Country;
import ch.talterio.kursliste.implement._1_6_0.db.CurrencyWExRate;
import ch.talterio.model.StatementStatus;
import ch.talterio.securities.pages.ChangesPanel;
import ch.talterio.securities.pages.CommonFieldsPanel;
import ch.talterio.wertschrift.ui.ErtraegePanel;
import ch.talterio.securities.pages.FundChangesPanel;
import ch.talterio.securities.pages.GeneralInfoPanel;
import ch.talterio.securities.pages.NotesPanel;
import ch.talterio.wertschrift.ui.PositionDetailsPanel;
import ch.talterio.wertschrift.ui.PositionPanelView;
import ch.talterio.securities.pages.ResourcePanel;
import ch.talterio.wertschrift.ui.SecurityDetailsPanel;
import ch.talterio.wertschrift.ui.SecurityTaxValuePanel;
import ch.talterio.wertschrift.ui.WertschriftEditor;
import ch.talterio.wertschrift.ui.WertschriftFormController;
import ch.talterio.wertschrift.ui.WertschriftPanel;
import ch.talterio.tax.table.ColumnDefinition;
import ch.talterio.tax.table.DataTableModel;
import ch.talterio.securities.table.rows.BondChangeRowsWithCheck;
import ch.talterio.tax.table.rows.SecurityChangeRows;
import ch.talterio.securities.table.rows.ShareChangeRows;
import ch.talterio.securities.table.rows.ShareChangeRowsWithNote;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * All widgets configured here (table, tabbed pane, hint field, quantity fields, buttons, title
 * bar) come from the SecuritiesEditPage accessors; this class only sets them up.
 */
public class SecurityPanel extends SecuritiesEditPage
{
// Variablen
    private Vector     tabs2;
    // Without initializers: both are set while the base constructor builds the dialog.
    private ActionListener statementListener;

// Konstanten
    final static int PAGE_GENERAL  = 0;
    /**
     * Tab indices that createSectionPanel passes on to the page factories; findFirstInvalid also
     * selects PAGE_GENERAL before it searches.
     */
    final static int PAGE_DETAILS  = 1;
    final static int PAGE_CHANGES = 2;
    final static int PAGE_NOTES = 3;

//----------------------------------------------------------------------------------------------------------------------
// SecurityPanel
//----------------------------------------------------------------------------------------------------------------------

    public SecurityPanel(PositionContext model) throws KlNotAvailableException
    {
        // The position context is passed unchanged to the base class; a KlNotAvailableException
        // raised there reaches the caller.
        super(model);
    }

//----------------------------------------------------------------------------------------------------------------------
// buildUi
//----------------------------------------------------------------------------------------------------------------------

    protected void buildUi() throws KlNotAvailableException
    {
        // The title is set first. updateBehaviors and updateTabState both end in updateHint, so
        // the hint is computed twice per build; the second pass sees the tab state and the
        // Raiffeisen name that updateTabState may have changed.
        updateCategory();
        updateBehaviors();
        // The column model is built only when a value type is already stored; otherwise the table
        // keeps whatever model it has until the value-type listener or onRefresh builds it.
        addChangeTable();
        bindValues();
        updateTabState();

        // Normalisation runs before addListeners registers the handlers, so the values it changes
        // here do not trigger them.
        ApplicationContext.instance().getDataModel().normalizeData();
        
        addListeners();
        // bindValues has already tied each field to its path; here all six fields share one
        // DataBinding on the same data model.
        bindFields();
        onDataChanged();
    }

//----------------------------------------------------------------------------------------------------------------------
// getPages
//----------------------------------------------------------------------------------------------------------------------

    private Vector getPages()
    {
        // Every caller gets the same vector, so the views added during page creation are the ones
        // later reset, committed and validated.
        if (tabs2 == null)
            tabs2 = new Vector();
        return tabs2;
    }

//----------------------------------------------------------------------------------------------------------------------
// createSectionPanel
//----------------------------------------------------------------------------------------------------------------------

    @Override
    protected BasePanel createSectionPanel(int index) throws KlNotAvailableException
    {
        PositionPanelView section = null;

        // Security types 2 to 6 each have their own page factory. For example, type 4 with index 2
        // yields a ChangesPanel and type 6 with index 2 a FundChangesPanel.
        switch (ApplicationContext.instance().getSecurityType())
        {
            case 2:
                section = createBasicPage(index);
                break;

            case 3:
                section = createBasicPageAlt(index);
                break;

            case 4:
                section = createFundPage(index);
                break;

            case 5:
                section = createShareDepotPage(index);
                break;

            case 6:
                section = createOtherFundPage(index);
                break;

            default:
                break;
        }

        // The base class receives the view's content panel, not the view itself; the view joins
        // the pages that are reset, committed and validated.
        getPages().add(section);
        return (BasePanel)section.getContentPanel();
    }

//----------------------------------------------------------------------------------------------------------------------
// createBasicPage
//----------------------------------------------------------------------------------------------------------------------

    private PositionPanelView createBasicPage(int index) throws KlNotAvailableException
    {
        PositionPanelView section = null;

        // Page set for security type 2: GeneralInfoPanel, a WertschriftEditor around
        // CommonFieldsPanel, ErtraegePanel and NotesPanel for indices 0 to 3; any other index
        // returns null.
        switch (index)
        {
            case PAGE_GENERAL:
                section = new GeneralInfoPanel(context);
                break;

            case PAGE_DETAILS:
                section = new WertschriftEditor(new CommonFieldsPanel(), context);
                break;

            case PAGE_CHANGES:
                section = new ErtraegePanel(context);
                break;

            case PAGE_NOTES:
                section = new NotesPanel(context);
                break;
        }

        return section;
    }

//----------------------------------------------------------------------------------------------------------------------
// createBasicPageAlt
//----------------------------------------------------------------------------------------------------------------------

    private PositionPanelView createBasicPageAlt(int index) throws KlNotAvailableException
    {
        PositionPanelView section = null;

        // Page set for security type 3; it builds the same four views as createBasicPage.
        switch (index)
        {
            case PAGE_GENERAL:
                section = new GeneralInfoPanel(context);
                break;

            case PAGE_DETAILS:
                section = new WertschriftEditor(new CommonFieldsPanel(), context);
                break;

            case PAGE_CHANGES:
                section = new ErtraegePanel(context);
                break;

            case PAGE_NOTES:
                section = new NotesPanel(context);
                break;
        }

        return section;
    }

//----------------------------------------------------------------------------------------------------------------------
// createFundPage
//----------------------------------------------------------------------------------------------------------------------

    private PositionPanelView createFundPage(int index) throws KlNotAvailableException
    {
        PositionPanelView section = null;

        // Page set for security type 4: the first tab is a WertschriftFormController around
        // PositionDetailsPanel and the second edits SecurityTaxValuePanel.
        switch (index)
        {
            case PAGE_GENERAL:
                section = new WertschriftFormController(new PositionDetailsPanel(context));
                break;

            case PAGE_DETAILS:

                section = new WertschriftEditor(new SecurityTaxValuePanel(), context);
                break;

            case PAGE_CHANGES:
                section = new ChangesPanel(context);
                break;

            case PAGE_NOTES:
                // Unlike the other types, the fourth tab is a ResourcePanel built from a resource
                // key rather than a NotesPanel bound to the context.
                section = new ResourcePanel("_Wertschrift.AngabenPosition");
                break;
        }

        return section;
    }

//----------------------------------------------------------------------------------------------------------------------
// createShareDepotPage
//----------------------------------------------------------------------------------------------------------------------

    private PositionPanelView createShareDepotPage(int index) throws KlNotAvailableException
    {
        PositionPanelView section = null;

        // Page set for security type 5; it differs from type 2 only in editing a WertschriftPanel
        // on the details tab.
        switch (index)
        {
            case PAGE_GENERAL:
                section = new GeneralInfoPanel(context);
                break;

            case PAGE_DETAILS:
                section = new WertschriftEditor(new WertschriftPanel(), context);
                break;

            case PAGE_CHANGES:
                section = new ErtraegePanel(context);
                break;

            case PAGE_NOTES:
                section = new NotesPanel(context);
                break;

        }

        return section;
    }

//----------------------------------------------------------------------------------------------------------------------
// createOtherFundPage
//----------------------------------------------------------------------------------------------------------------------

    private PositionPanelView createOtherFundPage(int index) throws KlNotAvailableException
    {
        PositionPanelView section = null;

        // Page set for security type 6: SecurityDetailsPanel on the first tab, FundChangesPanel
        // for changes and a ResourcePanel from its own key on the last tab.
        switch (index)
        {
            case PAGE_GENERAL:
                section = new WertschriftFormController(new SecurityDetailsPanel(context));
                break;

            case PAGE_DETAILS:
                section = new WertschriftEditor(new WertschriftPanel(), context);
                break;

            case PAGE_CHANGES:
                section = new FundChangesPanel(context);
                break;

            case PAGE_NOTES:
                section = new ResourcePanel("_Wertschrift.AngabenWertpapier");
                break;
        }

        return section;
    }

//----------------------------------------------------------------------------------------------------------------------
// resetPages
//----------------------------------------------------------------------------------------------------------------------

    public void resetPages()
    {
        // Each recorded view is refreshed in the order createSectionPanel added it.
        Iterator iter = getPages().iterator();
        while (iter.hasNext())
        {
            PositionPanelView b = (PositionPanelView)iter.next();
            b.refresh();
        }
    }

//----------------------------------------------------------------------------------------------------------------------
// addChangeTable
//----------------------------------------------------------------------------------------------------------------------
// Die Tabelle wird nur aufgebaut, wenn eine Wertart gesetzt ist

    private void addChangeTable()
    {
        if (ApplicationContext.instance().getDataModel().getValue("child(WV0_NWertart)") == null)
            return;

        // A null definition, as returned for security type 4, leaves the table's current model in
        // place.
        ColumnDefinition def = createChangeTable(ApplicationContext.instance().getValueType());

        if (def != null) {
            getTable().applyModel(new DataTableModel(def));
        }
    }

//----------------------------------------------------------------------------------------------------------------------
// createChangeTable
//----------------------------------------------------------------------------------------------------------------------

    private ColumnDefinition createChangeTable(int valuetype)
    {
        // The quantity column header depends on the value type: 1 gives a nominal header naming
        // the currency, 2 gives the piece-count key, and any other value leaves the header null.
        String qtyKey = null;
        switch (valuetype)
        {
            case 1:
            {
                KeyedItem currency = null;
                try
                {
                     // The currency is found by its id in the Kursliste currency collection; if
                     // the Kursliste is unavailable the exception is swallowed and the lookup
                     // result stays null.
                     currency = ApplicationContext
                                                  .instance()
                                                  .getKurslisteService()
                                                  .getAllCurrencies(null)
                                                  .getFromKey(ApplicationContext.instance().getCurrencyId());
                }
                catch (KlNotAvailableException neObject)
                {
                    // ohne Kursliste bleibt die Waehrung leer
                }

                // Without a currency this stays null, and the format call below then gets a null
                // argument.
                String currerncy = null;
                if (currency != null)
                {
                    currerncy = ((CurrencyWExRate)currency.getObject()).getCurrency();
                }
                // If the stored currency entry's getCurrency returns, say, "CHF", the nominal
                // header is the "_Veraenderung.Nennwert" text formatted with that code.
                qtyKey = Resources.getInstance().format("_Veraenderung.Nennwert",new String[] { currerncy});
                break;
            }

            case 2:
            {
                qtyKey = "_Veraenderung.Stueckzahl";
                break;
            }
        }

        ColumnDefinition def = null;
        // The column layout depends on the security type; types 2 and 5 share the share layout,
        // and types 3 and 6 share the bond layout.
        switch (ApplicationContext.instance().getSecurityType())
        {
            case 2:
            case 5:
                // The detailed layout has five columns with widths 20, 20, 250, 20 and 20; the
                // plain layout has three columns with widths 20, 20 and 350. Both use the same
                // column group name, so only the row class and the column set differ.
                if (ApplicationContext.instance().isDetailed())
                {
                    def = new ColumnDefinition("VeraenderungAktien", 
                                               ShareChangeRowsWithNote.class, 
                                               new String[] { "_Veraenderung.Datum",
                                                              qtyKey,
                                                              "_Veraenderung.ArtGrund",
                                                              "_Veraenderung.BundA",
                                                              "_Veraenderung.BundB" }, 
                                               new int[]    { 20,
                                                              20,
                                                              250,
                                                              20,
                                                              20}, null);
                }
                else
                {
                    def = new ColumnDefinition("VeraenderungAktien", 
                                               ShareChangeRows.class, 
                                               new String[] { "_Veraenderung.Datum",
                                                              qtyKey,
                                                              "_Veraenderung.ArtGrund", }, 
                                               new int[]    { 20,
                                                              20,
                                                              350, }, null);
                }
                break;

            case 3:
            case 6:
                // Subtype 5 gets BondChangeRowsWithCheck rows; every other subtype of types 3 and
                // 6 uses SecurityChangeRows with the same three columns.
                if (5 == ApplicationContext.instance().getSubType())
                {
                    def = new ColumnDefinition("VeraenderungObligation",
                                                BondChangeRowsWithCheck.class,
                                                new String[] { "_Veraenderung.Datum",
                                                               qtyKey,
                                                               "_Veraenderung.ArtGrund", },
                                                new int[]    { 20,
                                                               20,
                                                               350, }, null);
                }
                else
                {
                    def = new ColumnDefinition("VeraenderungObligation", 
                                                SecurityChangeRows.class, 
                                                new String[] { "_Veraenderung.Datum",
                                                               qtyKey,
                                                               "_Veraenderung.ArtGrund" }, 
                                                new int[]    { 20,
                                                               20,
                                                               350 }, null);
                }
                break;
        }

        // Null for security type 4 and for any type not listed, which both callers treat as "keep
        // the current model".
        return def;
    }


    private void updateChangeTable(Object newValue)
    {
        if (newValue == null)
            return;

        // The stored value type arrives as a Double and is truncated; for example 2.0 becomes 2,
        // which selects the piece-count header.
        ColumnDefinition def = createChangeTable(((Double)newValue).intValue());

        if (def != null) {
             getTable().applyModel(new DataTableModel(def));
        }
    }

//----------------------------------------------------------------------------------------------------------------------
// setColumnHeader
//----------------------------------------------------------------------------------------------------------------------

    private void setColumnHeader(String columnName, String headerName)
        {
            // The column is looked up by its identifier; if the lookup or the header change throws
            // for any reason, the headers stay as they are.
            try {
                int index = getTable().getColumnModel().getColumnIndex(columnName);
                getTable().getColumnModel().getColumn(index).setHeaderValue(headerName);
            } catch (Exception e) {
                return;
            }
        }

//----------------------------------------------------------------------------------------------------------------------
// updateHint
//----------------------------------------------------------------------------------------------------------------------

    private void updateHint() throws KlNotAvailableException
    {
        String hint = null;

        // Hint precedence: a type- and subtype-specific hint is chosen first, a statement-issued
        // hint replaces it, and a revoked-statement hint replaces both because it is assigned
        // last.
        switch (ApplicationContext.instance().getSecurityType())
        {
            case 3:
                switch (ApplicationContext.instance().getSubType())
                {
                    // Subtype 7 of security type 3 gets the fixed-deposit hint formatted with the
                    // literal "200".
                    case 7:
                        // Festgelder
                        hint = Resources.getInstance().format("_Hinweis.Festgeld", new String[] { "200" });
                        break;
                }
                break;

            case 4:
                switch (ApplicationContext.instance().getSubType())
                {
                    case 16:
                        switch (ApplicationContext.instance().getAccountType())
                        {
                            // For account type 5 the hint appears only when the stored country
                            // equals the Kursliste country with ISO code "CH"; a missing country
                            // value gives no hint.
                            case 5:
                                // Konto
                                Double land = (Double) ApplicationContext.instance().getDataModel()
                                                                         .getValue("child(WV0_NStaat)");
                                Country ch = ApplicationContext.instance().getKurslisteService().getCountryByIsoCode("CH");
                                // The stored country is a Double, so it is compared with the
                                // Kursliste id as doubles; for example 3.0 matches an id of 3.
                                if (land != null && land.doubleValue() == ch.getId().doubleValue())
                                {
                                    hint = Resources.getInstance().getString("_Hinweis.Konto");
                                }
                                break;

                            case 8:
                                // Grabfonds
                                double amount = ApplicationContext.instance().getPositionInfo().getAmount();
                                // The hint is shown only for a positive position amount, which is
                                // passed to the format call as a Double; an amount of 0 or less
                                // leaves the hint null.
                                if (amount > 0)
                                {
                                    hint = Resources.getInstance().format("_Hinweis.Grabfonds", new Double[] { 
                                                             new Double(amount) });
                                }
                                break;

                            // Every other account type of subtype 16 gets the account hint
                            // formatted with the literal "200".
                            default:
                                // Konto
                                hint = Resources.getInstance().format("_Hinweis.KontoXFr",
                                                        new String[] { "200" });
                                break;
                        }
                        break;

                    case 17:
                        hint = Resources.getInstance().getString("_Hinweis.Steuerauszug");
                        break;

                    case 18:
                        hint = Resources.getInstance().getString("_Hinweis.Gewinne");
                        break;

                    case 19:
                        hint = Resources.getInstance().getString("_Hinweis.GuthabenAnteil");
                        break;
                }
                break;

            case 6:
                switch (ApplicationContext.instance().getSubType())
                {
                    case 20:
                        hint = Resources.getInstance().getString("_Hinweis.Steuerauszug");
                        break;
                }
                break;
        }

        // For an issued statement, the name and id are read as strings from their data elements,
        // and the statement button is shown.
        if (ApplicationContext.instance().isStatementIssued())
        {
            String statementId = ((DataElement)(ApplicationContext.instance().getDataModel().getElement
                                               ("child(WV0_CESteuerAuszugId)"))).getStringValue();
            String statementName = ((DataElement)(ApplicationContext.instance().getDataModel().getElement
                                                ("child(WV0_CAusEStA)"))).getStringValue();
            // With a statement name "X" and id "42", the format argument becomes "X [42]".
            hint = Resources.getInstance().format("_EStA.is_EStA_Info", new String[] {(String)statementName + " [" + (String)statementId + "]"});

            getStatementButton().setVisible(true);

            // Both flags count as set only when the value is exactly 1.0; a flag holding no value
            // (a row the import wrote) is not set.
            boolean flagChanged = ApplicationContext.instance().getDataModel().getNumber
                                       ("child(WV0_BESteuerAuszugChanged)") == 1.0;
            boolean flagRevoked = ApplicationContext.instance().getDataModel().getNumber
                                       ("child(WV0_BESteuerAuszugRevoked)") == 1.0;
            // The button stays usable only while neither the changed flag nor the revoked flag is
            // set; once either is set, the button is disabled.
            if (!flagChanged && !flagRevoked)
            {
                // The listener is added once, however often the hint is updated.
                if (statementListener == null)
                getStatementButton().addActionListener(statementListener = new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        // Clicking sets the changed flag to 1.0, so the next updateHint disables
                        // the button instead of relying only on the setEnabled call below.
                        ApplicationContext.instance().getDataModel().setValue("child(WV0_BESteuerAuszugChanged)",
                                                                  new Double(1.0),
                                                                  true);
                        
                        // The statement number is read from the document as a number and truncated
                        // to int before it is turned into the CHANGED status text.
                        int aESTANr = (int)ApplicationContext.instance().getDocument().getNumber("WV0_NESteuerAuszugNr");

                        // The status text overwrites the statement name element, so a later issued
                        // or revoked hint shows this status text in place of the earlier name.
                        ApplicationContext.instance().getDataModel().setValue("child(WV0_CAusEStA)",
                                                                       StatementStatus.CHANGED.getText(aESTANr),
                                                                       true);

                        getStatementButton().setEnabled(false);

                        // The context is told about the change so that other parts observing it
                        // can react to the new flag and name.
                        context.notifyChanged();
                    }
                });
            }
            else
            {
                // The listener, if it is already registered, stays attached; the disabled button
                // keeps it from firing.
                getStatementButton().setEnabled(false);
            }
        }

        // A revoked statement hides the statement button even if the issued branch above has just
        // made it visible.
        if (ApplicationContext.instance().isRevoked())
        {
            String statementId = ((DataElement)(ApplicationContext.instance().getDataModel().getElement("child(WV0_CESteuerAuszugId)"))).getStringValue();
            String statementName = ((DataElement)(ApplicationContext.instance().getDataModel().getElement("child(WV0_CAusEStA)"))).getStringValue();
            hint = Resources.getInstance().format("_EStA.is_Revoked", new String[] {(String)statementName + " [" + (String)statementId + "]"});
            getStatementButton().setVisible(false);
        }

        // A non-null hint is shown with fixed mode, size and behaviour values; without a hint the
        // field returns to its reset behaviour.
        if (hint != null)
        {
            getHintField().setHintText(hint);
            getHintField().setHintMode(2);
            getHintField().setHintSize(50);
            getHintField().setBehavior(1);
        }
        else
        {
            getHintField().resetBehavior();
        }
    }

//----------------------------------------------------------------------------------------------------------------------
// updateNominalHeader
//----------------------------------------------------------------------------------------------------------------------

    private void updateNominalHeader(Object currencyId) throws KlNotAvailableException
    {
        // The nominal header is only refreshed once a value type exists, and only for value type
        // 1. The currency id is read from the context, not from the event value.
        if (ApplicationContext.instance().getDataModel().getValue("child(WV0_NWertart)") == null)
            return;

        if (ApplicationContext.instance().getValueType() == 1)
        {
            int currencyIdValue = ApplicationContext
                              .instance()
                              .getCurrencyId();
            KeyedItem b = ApplicationContext.instance()
                                                    .getKurslisteService()
                                                    .getAllCurrencies(null)
                                                    .getFromKey(currencyIdValue);
            if (b != null)
            {
                CurrencyWExRate wEx = (CurrencyWExRate)b.getObject();
                // The header is wrapped in html tags so that the Swing header renderer shows the
                // formatted text as HTML.
                setColumnHeader("_Veraenderung.Nennwert",
                                "<html>" + Resources.getInstance().format("_Veraenderung.Nennwert",new String[] { wEx.getCurrency() }) + "</html>");
            }
        }
    }

//----------------------------------------------------------------------------------------------------------------------
// addListeners
//----------------------------------------------------------------------------------------------------------------------

    private void addListeners()
    {
        // Reacts only when the Kursliste flag receives a Double; other values, such as null, are
        // ignored.
        PropertyChangeListener l = new PropertyChangeListener()
                           {
                               public void propertyChange(PropertyChangeEvent evt)
                               {
                                   if (evt.getNewValue() instanceof Double)
                                       onDataChanged();
                               }
                           };

        // Called for every change of the recorded quantity, whatever its new value.
        PropertyChangeListener l1 = new PropertyChangeListener()
                            {
                                public void propertyChange(PropertyChangeEvent evt)
                                {
                                    onStateChanged();
                                }
                            };
        // A change of the security kind redoes the tab state, the Raiffeisen name and the hint. If
        // the Kursliste is unreachable, the user sees an error and the whole application context
        // is reset.
        PropertyChangeListener l2 = new PropertyChangeListener()
                            {
                                public void propertyChange(PropertyChangeEvent evt)
                                {
                                    try
                                    {
                                        updateTabState();
                                    }
                                    catch (KlNotAvailableException kle)
                                    {
                                        MessageDialog.showError("_Kursliste", "_Kursliste.KeineVerbindung");
                                        ApplicationContext.instance().reset();
                                    }
                                }
                            };
        // Only Double values rebuild the change table, because updateChangeTable casts the value
        // to Double.
        PropertyChangeListener wa = new PropertyChangeListener()
                       {
                           public void propertyChange(PropertyChangeEvent evt)
                           {
                               if (evt.getNewValue() instanceof Double)
                                   updateChangeTable(evt.getNewValue());
                           }
                       };
        // Each handler below wraps a method that can throw KlNotAvailableException in the same
        // pattern: show the Kursliste connection error and reset the application context.
        PropertyChangeListener ka = new PropertyChangeListener()
                       {
                           public void propertyChange(PropertyChangeEvent evt)
                           {
                               try
                               {
                                   updateHint();
                               }
                               catch (KlNotAvailableException kle)
                               {
                                   MessageDialog.showError("_Kursliste", "_Kursliste.KeineVerbindung");
                                   ApplicationContext.instance().reset();
                               }
                           }
                       };
        // The event value is passed on, but updateNominalHeader reads the currency from the
        // context itself.
        PropertyChangeListener cn = new PropertyChangeListener()
                       {
                           public void propertyChange(PropertyChangeEvent evt)
                           {
                               try
                               {
                                   updateNominalHeader(evt.getNewValue());
                               }
                               catch (KlNotAvailableException kle)
                               {
                                   MessageDialog.showError("_Kursliste", "_Kursliste.KeineVerbindung");
                                   ApplicationContext.instance().reset();
                               }
                           }
                       };

        PropertyChangeListener st = new PropertyChangeListener()
                       {
                           public void propertyChange(PropertyChangeEvent evt)
                           {
                               try
                               {
                                   updateHint();
                               }
                               catch (KlNotAvailableException kle)
                               {
                                   MessageDialog.showError("_Kursliste", "_Kursliste.KeineVerbindung");
                                   ApplicationContext.instance().reset();
                               }
                           }
                       };

        PropertyChangeListener ap = new PropertyChangeListener()
                        {
                            public void propertyChange(PropertyChangeEvent evt)
                            {
                                try
                                {
                                    updateBehaviors();
                                }
                                catch (KlNotAvailableException kle)
                                {
                                    MessageDialog.showError("_Kursliste", "_Kursliste.KeineVerbindung");
                                    ApplicationContext.instance().reset();
                                }
                            }
                        };

        // Eight handlers are registered, one path each; both the account-type and country paths
        // lead to updateHint, and the transfer flag path leads to updateBehaviors.
        ApplicationContext.instance().getDataModel().addChangeListener(l,"child(WV0_BAusKursliste)" );
        ApplicationContext.instance().getDataModel().addChangeListener(l1, "child(WV0_NMenge)");
        ApplicationContext.instance().getDataModel().addChangeListener(l2, "child(WV0_NWertschriftArt)");
        ApplicationContext.instance().getDataModel().addChangeListener(wa, "child(WV0_NWertart)");
        ApplicationContext.instance().getDataModel().addChangeListener(ka, "child(WV0_NKontoArt)");
        ApplicationContext.instance().getDataModel().addChangeListener(cn, "child(WV0_NWaehrung)");
        ApplicationContext.instance().getDataModel().addChangeListener(st, "child(WV0_NStaat)");
        ApplicationContext.instance().getDataModel().addChangeListener(ap, "child(WV0_BAusPerueb)");
    }

//----------------------------------------------------------------------------------------------------------------------
// bindFields
//----------------------------------------------------------------------------------------------------------------------

    private void bindFields()
    {
        // A single binding instance on the shared data model serves all six fields.
        DataBinding vb = new DataBinding();

        vb.setDataModel(ApplicationContext.instance().getDataModel());
        getPriorYearField().setBinding(vb);
        getAcquisitionsField().setBinding(vb);
        getCalcField().setBinding(vb);
        getRecordedField().setBinding(vb);
        getDifferenceField().setBinding(vb);
        getEmptyPanel().setBinding(vb);
    }

//----------------------------------------------------------------------------------------------------------------------
// updateTabState
//----------------------------------------------------------------------------------------------------------------------

    private void updateTabState() throws KlNotAvailableException
    {
        // The subtype is read once and used both for the Raiffeisen name and for the tab switch
        // below.
        int subType = ApplicationContext.instance().getSubType();

        // Namen fuer Raiffeisen-Aktien (Wertschriftart 22) setzen bzw. zuruecksetzen
        if (ApplicationContext.instance().getSecurityType() == 2 &&
            Registry.getInstance().getCodeTables()
            .getCodeTable("WertschriftArtAktien").getFromKey(22) != null)
        {
            // The name logic runs only for share positions (security type 2) and only when the
            // share code table contains key 22.
            if ((subType) != 22)
            {
                // The default name is looked up in German, French and Italian for Switzerland, so
                // that a default name stored in any of these languages is recognised.
                String r1 = Resources.getInstance().getLocalizedString("_Name.Raiffeisen", new Locale("de", "CH"));
                String r2 = Resources.getInstance().getLocalizedString("_Name.Raiffeisen", new Locale("fr", "CH"));
                String r3 = Resources.getInstance().getLocalizedString("_Name.Raiffeisen", new Locale("it", "CH"));

                String n = (String)ApplicationContext.instance().getDataModel().getValue("child(WV0_CName)");

                // The stored name is cleared only when it equals one of the three defaults
                // exactly; a name the user typed stays. A null name never matches, because equals
                // is called on the resource strings.
                if (r1.equals(n) || r2.equals(n) || r3.equals(n))
                {
                    ApplicationContext.instance().getDataModel().setValue("child(WV0_CName)", null, true);
                }
            }
            else
            {
                if (subType == 22 &&
                    (String)ApplicationContext.instance().getDataModel().getValue("child(WV0_CName)") == null)
                {
                    // For subtype 22 an empty name is filled with the default name in the current
                    // locale; an existing name is kept.
                    String n = Resources.getInstance().getString("_Name.Raiffeisen");

                    ApplicationContext.instance().getDataModel().setValue("child(WV0_CName)", n, true);
                }
            }
        }

        // For types 3 and 6, tab 1 is enabled or disabled per subtype; type 4 and every other type
        // leave it untouched.
        switch (ApplicationContext.instance().getSecurityType())
        {
            case 3:
                switch (subType)
                {
                    case 7:  // Festgeld
                    case 10:
                        // Tab 1 is the tab that findInvalidRow brings to the front. Disabling it
                        // here also clears every row of the change table, and enabling it again
                        // later does not bring the rows back.
                        getTabbedPane().setEnabledAt(1, false);
                        ((DataTable)ApplicationContext.instance().getDataModel().getElement
                                                     ("child(WM0_TblVeraenderungen)")).clearRows();
                        break;

                    default:
                        // All other subtypes of type 3 re-enable tab 1, so switching away from
                        // subtype 7 or 10 makes it usable again.
                        getTabbedPane().setEnabledAt(1, true);
                }
                break;

            case 4:
                switch (subType)
                {
                    default:
                        break;
                }
                break;

            case 6:

                switch (subType)
                {
                    case 16:
                        // Subtypes 16 and 20 of type 6 disable tab 1 and clear the change rows in
                        // the same way as subtypes 7 and 10 of type 3.
                        getTabbedPane().setEnabledAt(1, false);
                        ((DataTable)ApplicationContext.instance().getDataModel().getElement
                                                     ("child(WM0_TblVeraenderungen)")).clearRows();
                        break;

                    case 20: // Steuerauszug
                        getTabbedPane().setEnabledAt(1, false);
                        ((DataTable)ApplicationContext.instance().getDataModel().getElement
                                                      ("child(WM0_TblVeraenderungen)")).clearRows();
                        break;

                    default:
                        getTabbedPane().setEnabledAt(1, true);
                }
                break;
        }

        // The hint is recomputed last, so it sees any name or tab change made above.
        updateHint();
    }

//----------------------------------------------------------------------------------------------------------------------
// onStateChanged
//----------------------------------------------------------------------------------------------------------------------

    private void onStateChanged()
    {
        int subType = ApplicationContext.instance().getSubType();

        switch (ApplicationContext.instance().getSecurityType())
        {
            case 3:
                switch (subType)
                {
                    case 5:
                    case 7:  // Festgeld

                        break;
                }
                break;

            case 4:
                switch (subType)
                {
                    case 16:
                        break;
                }
                break;

            case 6:
                switch (subType)
                {
                    case 5:
                    case 16:
                    case 20: // Steuerauszug
                    break;
                }
        }
    }

//----------------------------------------------------------------------------------------------------------------------
// onDataChanged
//----------------------------------------------------------------------------------------------------------------------

    public void onDataChanged()
    {
    }

//----------------------------------------------------------------------------------------------------------------------
// repaintTable
//----------------------------------------------------------------------------------------------------------------------

    private void repaintTable()
    {
        getTable().repaint();
    }

//----------------------------------------------------------------------------------------------------------------------
// bindValues
//----------------------------------------------------------------------------------------------------------------------

    private void bindValues()
    {
        getPriorYearField().bind(ApplicationContext.instance().getDataModel(),
                                                                   "child(WV0_NMengeVorjahr)");
        getAcquisitionsField().bind(ApplicationContext.instance().getDataModel(),
                                                                      "child(WV0_NZuAbgaenge)");
        getCalcField().bind(ApplicationContext.instance().getDataModel(),
                                                              "child(WV0_NAnfangsbestand)");
        getRecordedField().bind(ApplicationContext.instance().getDataModel(),
                                                                  "child(WV0_NMenge)");
        getDifferenceField().bind(ApplicationContext.instance().getDataModel(),
                                                                    "child(WV0_NDifferenz)");
        getEmptyPanel().bind(ApplicationContext.instance().getDataModel(),
                                                               "child(WV0_CBemerkung)");
    }

//----------------------------------------------------------------------------------------------------------------------
// updateBehaviors
//----------------------------------------------------------------------------------------------------------------------

    private void updateBehaviors() throws KlNotAvailableException
    {
        // Both flags are read as booleans from their data elements: the statement flag and whether
        // the position is in the Kursliste.
        boolean flagKL_EStA = ((DataElement)(ApplicationContext.instance().getDataModel().getElement("child(WV0_BESteuerAuszug)"))).getBooleanValue();
        boolean isInKL = ((DataElement)(ApplicationContext.instance().getDataModel().getElement
                                   ("child(WV0_BKlIup)"))).getBooleanValue();
        // Behaviors
        if (!isInKL || (isInKL && flagKL_EStA))
        {
            // This branch runs when the position is not in the Kursliste or carries the statement
            // flag. The prior-year field then gets behaviour 1 when the context is editable and 0
            // otherwise.
            if (ApplicationContext.instance().isEditable())
            {
                getPriorYearField().setBehavior(1);
            }
            else
            {
                getPriorYearField().setBehavior(0);
            }

        }
        else
        {
            // For a Kursliste position without the statement flag, the prior-year field gets
            // behaviour 3 and its label is hidden.
            getPriorYearField().setBehavior(3);
            // The label is found through the "labeledBy" client property, which Swing sets on a
            // component when a JLabel is linked to it with setLabelFor.
            Component c = (Component)((JComponent)getPriorYearField())
                                          .getClientProperty("labeledBy");
            c.setVisible(false);
        }
        // The other quantity fields, the hint field and the statement button are reset on every
        // call. updateHint at the end sets the hint and button state again.
        getAcquisitionsField().setBehavior(1);
        getCalcField().setBehavior(1);
        getRecordedField().setBehavior(1);
        getDifferenceField().setBehavior(1);
        getHintField().resetBehavior();
        getStatementButton().resetBehavior();

        switch (ApplicationContext.instance().getSecurityType())
        {
            case 4:
                // For security type 4 the scroll pane holding the change table is taken out of the
                // tabbed pane.
                getTabbedPane().remove(getChangesScroll());
                break;
        }

        // When the position is locked, the two buttons are raised to at least behaviour 4 and the
        // prior-year field to at least 1; max never lowers a value. For example, a prior-year
        // behaviour of 3 stays 3, while 0 becomes 1.
        if (ApplicationContext.instance().isLocked())
        {
            getSecondButton().setBehavior(max(getSecondButton().getBehavior(),
                                                 4));
            getPriorYearField().setBehavior(max(getPriorYearField().getBehavior(),
                                                   1));
            getFirstButton().setBehavior(max(getFirstButton().getBehavior(),
                                                   4));
        }

        // The hint must be computed after the resets above, because they cleared the hint field's
        // behaviour and the statement button state.
        updateHint();
    }

//----------------------------------------------------------------------------------------------------------------------
// updateCategory
//----------------------------------------------------------------------------------------------------------------------

    private void updateCategory()
    {
        String msg = "";

        // Types 2 to 4 use fixed title keys; types 5 and 6 format their title key with one
        // argument. Any other type leaves the title empty.
        switch (ApplicationContext.instance().getSecurityType())
        {
            case 2:
                msg = "_Kategorie.Aktien";
                break;

            case 3:
                msg = "_Kategorie.Obligationen";
                break;

            case 4:
                msg = "_Kategorie.Andere";
                break;

            case 5:
                msg = Resources.getInstance().format("_Kategorie.AktienDA1", new String[] { "_WvTyp.DA1RealName" });
                break;

            case 6:
                msg = Resources.getInstance().format("_Kategorie.AndereDA1", new String[] { "_WvTyp.DA1RealName" });
                break;
        }

        getTitleBar().setTitle(msg);
    }

//----------------------------------------------------------------------------------------------------------------------
// onRefresh
//----------------------------------------------------------------------------------------------------------------------

    @Override
    protected void onRefresh()
    {
        // A refresh only rebuilds the change table from the current value type. If no value type
        // is stored, the table keeps its model.
        addChangeTable();
    }

//----------------------------------------------------------------------------------------------------------------------
// commit
//----------------------------------------------------------------------------------------------------------------------

    public void commit()
    {
        // Each view writes its changes back in creation order.
        Iterator iter = getPages().iterator();
        while (iter.hasNext())
        {
            PositionPanelView b = (PositionPanelView)iter.next();
            b.applyChanges();
        }

        // A cell still being edited is ended after the pages have applied their changes.
        if (getTable().isEditing())
        {
            getTable().stopEditing();
        }
    }

//----------------------------------------------------------------------------------------------------------------------
// isInputValid
//----------------------------------------------------------------------------------------------------------------------

    public boolean isInputValid()
    {
        // All three checks must pass: every page must be valid, any open cell edit must be taken,
        // and no field of any tab may hold a rejected input. The first invalid page ends the check.
        Iterator iter = getPages().iterator();

        while (iter.hasNext())
        {
            PositionPanelView b = (PositionPanelView)iter.next();
            if (b.isInputValid() == false)
            {
                return false;
            }
        }

        // A pending cell edit is finished as part of the check, so validation can change the
        // table.
        if (getTable().isEditing())
        {
            if (!getTable().tryStopEditing())
                return false;
        }

        // The search covers this whole panel, including tabs that are not currently shown.
        boolean isInvalid = ValidationState.findInvalid(this) != null;

        return !isInvalid;
    }

//----------------------------------------------------------------------------------------------------------------------
// showInvalidField
//----------------------------------------------------------------------------------------------------------------------

    public void showInvalidField() throws KlNotAvailableException
    {
        // The first field that holds a rejected input (a refused cell edit included): its tab
        // comes to the front, it is framed in red and it gets the focus, unless it only shows a
        // value (the calculated tax value in francs).
        Component field = ValidationState.findInvalid(this);

        if (field == null)
            return;

        // Every tab that contains the field, directly or deeper down, is selected in turn, so the
        // last matching tab ends up in front. A field outside all tabs leaves the selection
        // unchanged.
        for (int i = 0; i < getTabbedPane().getTabCount(); i++)
        {
            if (SwingUtilities.isDescendingFrom(field, getTabbedPane().getComponentAt(i)))
                getTabbedPane().setSelectedIndex(i);
        }

        // The red frame is set before the focus request, so the marking does not depend on the
        // focus request succeeding.
        ValidationState.mark((JComponent)field);
        field.requestFocusInWindow();
    }

//----------------------------------------------------------------------------------------------------------------------
// findFirstInvalid
//----------------------------------------------------------------------------------------------------------------------

    public HelpTopic findFirstInvalid() throws KlNotAvailableException
    {
        HelpTopic target = null;

        // The general tab is selected before the search starts, so it stays in front when no page
        // and no row is invalid.
        getTabbedPane().setSelectedIndex(PAGE_GENERAL);

        Iterator iter = getPages().iterator();

        while (iter.hasNext())
        {
            PositionPanelView b = (PositionPanelView)iter.next();
            // The first view that returns a non-null result from getModel2 ends the search; later
            // views are not asked.
            target = b.getModel2();

            if (target != null)
                return target;
        }

        // Change-table rows are checked only when no page reported anything.
        target = findInvalidRow();

        return target;
    }

//----------------------------------------------------------------------------------------------------------------------
// findInvalidRow
//----------------------------------------------------------------------------------------------------------------------

    public HelpTopic findInvalidRow() throws KlNotAvailableException
    {
        HelpTopic target = null;

        // Rows are validated only when the table uses a DataTableModel; any other model yields
        // null.
        if (getTable().getModel() instanceof DataTableModel)
        {
            DataTableModel m = (DataTableModel)getTable().getModel();

            for (int i = 0; i < m.getRowCount(); i++)
            {
                // Rows are checked from the top, and the first error stops the loop. For example,
                // with five rows and an error in row 2, rows 3 and 4 are not validated.
                HelpTopic.ValidationError error = m.getRow(i).validateRow(i);

                if (error != null)
                {
                    // Tab 1 is brought to the front so the table with the failing row is visible
                    // when the help topic is shown.
                    getTabbedPane().setSelectedIndex(1);

                    target = new HelpTopic(getTable(), error);

                    return target;
                }
            }
        }

        return target;
    }

//----------------------------------------------------------------------------------------------------------------------
// max
//----------------------------------------------------------------------------------------------------------------------

    private int max(int a, int b)
    {
        // Returns the larger value, or b when both are equal (the same number); updateBehaviors
        // uses it to raise behaviour values.
        return a > b ? a : b;
    }
}
