/*
 * Shows a titled block of tax-value inputs for a security: currency, rate, quantity, price per
 * unit, totals, book value, expenses, an employee-title checkbox with a blocking period, and an
 * info icon. Each component is made on first request by a getter that caches it in a field.
 * getContentPanel calls these getters to place everything on one GridBagLayout grid of four rows
 * and nine columns. initialize adds that grid to the panel and then records label pairs that
 * getRow hands out by index. The create methods return a fresh instance on each call instead of a
 * cached one.
 */
package ch.talterio.depot.ui;

import ch.talterio.wertschrift.ui.SecurityPanelListener;
import ch.talterio.app.AppConfig;
import ch.talterio.app.AppSession;
import ch.talterio.wertschrift.controls.SelectionBox;
import ch.talterio.jfw.ResourceLoader;
import ch.talterio.jfw.Translator;
import ch.talterio.jfw.gui.CaptionLabel;
import ch.talterio.jfw.gui.CheckBox;
import ch.talterio.jfw.gui.ComponentUtil;
import ch.talterio.jfw.gui.DefaultButton;
import ch.talterio.jfw.gui.EditField;
import ch.talterio.jfw.gui.InfoPopup;
import ch.talterio.jfw.gui.InputField;
import ch.talterio.jfw.gui.KeyLabel;
import ch.talterio.jfw.gui.TextLabel;
import ch.talterio.jfw.gui.TitledPanel;
import ch.talterio.jfw.gui.ValueHolder;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

public class SecurityTaxValuePanel extends TitledPanel implements SecurityPanelListener
{
    /**
     * Each of these fields is null until its getter or getContentPanel assigns it; the rate and
     * currency labels are assigned only inside getContentPanel.
     */
    private ValueHolder  ivjcontentPanel            = null;
    private CaptionLabel         ivjquantityLabel        = null;
    private CaptionLabel         ivjpricePerUnitLabel    = null;
    private TextLabel      ivjtotalLabel           = null;
    private TextLabel      ivjcurrencyLabel        = null;
    private TextLabel      ivjrateLabel            = null;
    private InputField       ivjquantityField        = null;
    private InputField       ivjtaxValueField        = null;
    private SelectionBox ivjcurrencyCombo        = null;
    private InputField       ivjrateField            = null;
    private InputField       ivjpricePerUnitField    = null;
    private CaptionLabel         ivjamountLabel          = null;
    private InputField       ivjtotalField           = null;
    private KeyLabel  ivjincomeCurrencyLabel  = null;
    private KeyLabel  ivjexpenseCurrencyLabel = null;
    /**
     * Filled once in initialize, which the constructor runs, so getRowCount and getRow work only
     * once construction has finished.
     */
    private Object[][]  components;
    private DefaultButton ivjmarginButton         = null;
    private InputField       ivjbookValueField       = null;
    private TextLabel      ivjbookValueLabel       = null;
    private TextLabel      ivjexpensesLabel        = null;
    private InputField       ivjexpensesField        = null;
    private CheckBox ivjemployeeTitleCombo   = null;
    private TextLabel      ivjblockingPeriodLabel  = null;
    private EditField  ivjblockingPeriodField  = null;
    private TextLabel      ivjinfoIconLabel  = null;
    public SecurityTaxValuePanel( String title )
    {
        super( title );
        initialize();
    }
    public SecurityTaxValuePanel()
    {
        // The configured period is the only argument to the SteuerwertPer text, so the title names
        // that period.
        this( Translator.getInstance().formatText( "_Wertschrift.SteuerwertPer", new String[] { AppConfig.getPeriod() } ) );
    }
    public int getRowCount()
    {
        // Always three, the number of pairs built in initialize.
        return components.length;
    }
    public Component[] getRow( int aRow )
    {
        // aRow must lie from 0 to getRowCount() - 1, or an ArrayIndexOutOfBoundsException is
        // thrown. The cast holds because every row was built as a Component array.
        return ( Component[] )components[aRow];
    }
    private void initialize()
    {
        // The content panel must be built before the array below, because building it assigns the
        // currency and rate label fields, which the array reads directly instead of through
        // getters.
        add( getContentPanel(), null );
        // component pairs per row, returned by getRow
        components = new Object[][] {
                new Component[] { ivjquantityLabel, ivjcurrencyLabel },
                new Component[] { ivjpricePerUnitLabel, ivjrateLabel },
                new Component[] { ivjamountLabel, ivjtotalLabel } };
        ComponentUtil.groupComponents( new Component[] { ivjcurrencyCombo, ivjquantityField } );
    }
    private ValueHolder getContentPanel()
    {
        // Built only once; later calls return the same panel. All constraints are prepared first
        // and the components are added together at the end.
        if ( ivjcontentPanel == null )
        {
            GridBagConstraints ivjconstraintstaxInfoLabel = null;
            ivjconstraintstaxInfoLabel = new GridBagConstraints();
            ivjconstraintstaxInfoLabel.gridx = 5;
            ivjconstraintstaxInfoLabel.insets = new Insets( 0, 15, 4, 0 );
            ivjconstraintstaxInfoLabel.anchor = GridBagConstraints.EAST;
            ivjconstraintstaxInfoLabel.gridy = 1;
            GridBagConstraints ivjconstraintsincomeCurrencyLabel = null;
            ivjconstraintsincomeCurrencyLabel = new GridBagConstraints();
            ivjconstraintsincomeCurrencyLabel.gridx = 6;
            ivjconstraintsincomeCurrencyLabel.anchor = GridBagConstraints.WEST;
            ivjconstraintsincomeCurrencyLabel.insets = new Insets( 0, 5, 0, 0 );
            ivjconstraintsincomeCurrencyLabel.gridy = 0;
            GridBagConstraints ivjconstraintsexpenseCurrencyLabel = null;
            ivjconstraintsexpenseCurrencyLabel = new GridBagConstraints();
            ivjconstraintsexpenseCurrencyLabel.gridx = 7;
            ivjconstraintsexpenseCurrencyLabel.anchor = GridBagConstraints.WEST;
            ivjconstraintsexpenseCurrencyLabel.insets = new Insets( 0, 5, 0, 0 );
            ivjconstraintsexpenseCurrencyLabel.gridy = 0;
            GridBagConstraints ivjconstraintsbookValueLabel = null;
            ivjconstraintsbookValueLabel = new GridBagConstraints();
            ivjconstraintsbookValueLabel.gridx = 5;
            ivjconstraintsbookValueLabel.insets = new Insets( 0, 5, 4, 0 );
            ivjconstraintsbookValueLabel.anchor = GridBagConstraints.EAST;
            ivjconstraintsbookValueLabel.gridy = 2;
            GridBagConstraints ivjconstraintsbookValueField = null;
            ivjconstraintsbookValueField = new GridBagConstraints();
            // The book value field is the only component with a nonzero weightx, so column 7 takes
            // all extra width and this field, filling BOTH, stretches with it. The tax value field
            // in the same column keeps its preferred size because its fill is NONE.
            ivjconstraintsbookValueField.fill = GridBagConstraints.BOTH;
            ivjconstraintsbookValueField.gridy = 2;
            ivjconstraintsbookValueField.weightx = 1.0;
            ivjconstraintsbookValueField.anchor = GridBagConstraints.WEST;
            ivjconstraintsbookValueField.insets = new Insets( 0, 5, 4, 0 );
            ivjconstraintsbookValueField.gridx = 7;
            GridBagConstraints ivjconstraintsmarginButton = null;
            ivjconstraintsmarginButton = new GridBagConstraints();
            // The margin button sits in column 2 of row 2, just right of the quantity field, and
            // is pinned to the top of its cell.
            ivjconstraintsmarginButton.gridx = 2;
            ivjconstraintsmarginButton.insets = new Insets( 0, 3, 0, 0 );
            ivjconstraintsmarginButton.anchor = GridBagConstraints.NORTH;
            ivjconstraintsmarginButton.gridy = 2;
            GridBagConstraints ivjconstraintstotalField = null;
            ivjconstraintstotalField = new GridBagConstraints();
            ivjconstraintstotalField.fill = GridBagConstraints.NONE;
            ivjconstraintstotalField.gridy = 1;
            ivjconstraintstotalField.weightx = 0.0;
            ivjconstraintstotalField.anchor = GridBagConstraints.WEST;
            ivjconstraintstotalField.insets = new Insets( 0, 5, 4, 0 );
            ivjconstraintstotalField.gridx = 6;
            GridBagConstraints ivjconstraintstotalLabel = null;
            ivjconstraintstotalLabel = new GridBagConstraints();
            ivjconstraintstotalLabel.gridx = 5;
            ivjconstraintstotalLabel.anchor = GridBagConstraints.WEST;
            ivjconstraintstotalLabel.insets = new Insets( 0, 25, 4, 0 );
            ivjconstraintstotalLabel.gridy = 1;
            GridBagConstraints ivjconstraintspricePerUnitField = null;
            ivjconstraintspricePerUnitField = new GridBagConstraints();
            ivjconstraintspricePerUnitField.anchor = GridBagConstraints.WEST;
            ivjconstraintspricePerUnitField.insets = new Insets( 0, 5, 4, 0 );
            ivjconstraintspricePerUnitField.gridx = 4;
            ivjconstraintspricePerUnitField.gridy = 2;
            ivjconstraintspricePerUnitField.weightx = 0.0;
            ivjconstraintspricePerUnitField.fill = GridBagConstraints.NONE;
            GridBagConstraints ivjconstraintsrateField = null;
            ivjconstraintsrateField = new GridBagConstraints();
            ivjconstraintsrateField.anchor = GridBagConstraints.NORTHWEST;
            ivjconstraintsrateField.insets = new Insets( 0, 5, 4, 0 );
            ivjconstraintsrateField.gridx = 4;
            ivjconstraintsrateField.gridy = 1;
            ivjconstraintsrateField.weightx = 0.0;
            ivjconstraintsrateField.fill = GridBagConstraints.NONE;
            GridBagConstraints ivjconstraintscurrencyCombo = null;
            ivjconstraintscurrencyCombo = new GridBagConstraints();
            ivjconstraintscurrencyCombo.anchor = GridBagConstraints.WEST;
            ivjconstraintscurrencyCombo.insets = new Insets( 0, 5, 4, 0 );
            ivjconstraintscurrencyCombo.gridx = 1;
            ivjconstraintscurrencyCombo.gridy = 1;
            ivjconstraintscurrencyCombo.weightx = 0.0;
            // Spanning columns 1 and 2 with horizontal fill, the currency combo covers the width
            // taken by the quantity field and margin button in the row below.
            ivjconstraintscurrencyCombo.gridwidth = 2;
            ivjconstraintscurrencyCombo.fill = GridBagConstraints.HORIZONTAL;
            GridBagConstraints ivjconstraintstaxValueField = null;
            ivjconstraintstaxValueField = new GridBagConstraints();
            ivjconstraintstaxValueField.anchor = GridBagConstraints.WEST;
            ivjconstraintstaxValueField.insets = new Insets( 0, 5, 4, 0 );
            ivjconstraintstaxValueField.gridx = 7;
            ivjconstraintstaxValueField.gridy = 1;
            ivjconstraintstaxValueField.weightx = 0.0;
            ivjconstraintstaxValueField.fill = GridBagConstraints.NONE;
            GridBagConstraints ivjconstraintsquantityField = null;
            ivjconstraintsquantityField = new GridBagConstraints();
            ivjconstraintsquantityField.anchor = GridBagConstraints.WEST;
            ivjconstraintsquantityField.insets = new Insets( 0, 5, 4, 0 );
            ivjconstraintsquantityField.gridx = 1;
            ivjconstraintsquantityField.gridy = 2;
            ivjconstraintsquantityField.weightx = 0.0;
            ivjconstraintsquantityField.fill = GridBagConstraints.NONE;
            GridBagConstraints ivjconstraintsrateLabel = null;
            ivjconstraintsrateLabel = new GridBagConstraints();
            ivjconstraintsrateLabel.anchor = GridBagConstraints.WEST;
            ivjconstraintsrateLabel.gridx = 3;
            ivjconstraintsrateLabel.gridy = 1;
            ivjconstraintsrateLabel.insets = new Insets( 0, 15, 4, 0 );
            // The rate and currency labels are created inline, not by getters; their setLabelFor
            // calls create the rate field and currency combo if these don't exist yet.
            ivjrateLabel = new TextLabel();
            ivjrateLabel.setLabelFor( getRateField() );
            ivjrateLabel.setText( "_Wertschrift.Kurs" );
            GridBagConstraints ivjconstraintscurrencyLabel = null;
            ivjconstraintscurrencyLabel = new GridBagConstraints();
            ivjconstraintscurrencyLabel.anchor = GridBagConstraints.WEST;
            ivjconstraintscurrencyLabel.gridx = 0;
            ivjconstraintscurrencyLabel.gridy = 1;
            ivjconstraintscurrencyLabel.insets = new Insets( 0, 0, 4, 0 );
            ivjcurrencyLabel = new TextLabel();
            ivjcurrencyLabel.setLabelFor( getCurrencyCombo() );
            ivjcurrencyLabel.setText( "_Wertschrift.Waehrung" );
            GridBagConstraints ivjconstraintspricePerUnitLabel = null;
            ivjconstraintspricePerUnitLabel = new GridBagConstraints();
            ivjconstraintspricePerUnitLabel.anchor = GridBagConstraints.WEST;
            ivjconstraintspricePerUnitLabel.insets = new Insets( 0, 15, 4, 0 );
            ivjconstraintspricePerUnitLabel.gridx = 3;
            ivjconstraintspricePerUnitLabel.gridy = 2;
            ivjconstraintspricePerUnitLabel.fill = GridBagConstraints.NONE;
            GridBagConstraints ivjconstraintsquantityLabel = null;
            ivjconstraintsquantityLabel = new GridBagConstraints();
            ivjconstraintsquantityLabel.anchor = GridBagConstraints.WEST;
            ivjconstraintsquantityLabel.insets = new Insets( 0, 0, 4, 0 );
            ivjconstraintsquantityLabel.gridx = 0;
            ivjconstraintsquantityLabel.gridy = 2;
            ivjconstraintsquantityLabel.ipady = 0;
            ivjconstraintsquantityLabel.fill = GridBagConstraints.NONE;
            GridBagConstraints ivjconstraintstotalLabel1 = null;
            ivjconstraintstotalLabel1 = new GridBagConstraints();
            ivjconstraintstotalLabel1.anchor = GridBagConstraints.EAST;
            ivjconstraintstotalLabel1.insets = new Insets( 0, 5, 4, 0 );
            ivjconstraintstotalLabel1.gridx = 4;
            ivjconstraintstotalLabel1.gridy = 3;
            ivjconstraintstotalLabel1.fill = GridBagConstraints.NONE;
            GridBagConstraints ivjconstraintsamountLabel = null;
            ivjconstraintsamountLabel = new GridBagConstraints();
            ivjconstraintsamountLabel.anchor = GridBagConstraints.WEST;
            ivjconstraintsamountLabel.insets = new Insets( 0, 15, 4, 0 );
            ivjconstraintsamountLabel.gridx = 3;
            ivjconstraintsamountLabel.gridy = 3;
            ivjconstraintsamountLabel.fill = GridBagConstraints.NONE;
            GridBagConstraints ivjconstraintsemployeeTitleCombo = null;
            ivjconstraintsemployeeTitleCombo = new GridBagConstraints();
            ivjconstraintsemployeeTitleCombo.anchor = GridBagConstraints.WEST;
            ivjconstraintsemployeeTitleCombo.insets = new Insets( 0, 1, 4, 0 );
            // The checkbox spans columns 1 and 2 of row 0, directly above the currency combo.
            ivjconstraintsemployeeTitleCombo.gridx = 1;
            ivjconstraintsemployeeTitleCombo.gridy = 0;
            ivjconstraintsemployeeTitleCombo.weightx = 0;
            ivjconstraintsemployeeTitleCombo.gridwidth = 2;
            ivjconstraintsemployeeTitleCombo.fill = GridBagConstraints.HORIZONTAL;
            GridBagConstraints ivjconstraintsblockingPeriodLabel = null;
            ivjconstraintsblockingPeriodLabel = new GridBagConstraints();
            ivjconstraintsblockingPeriodLabel.anchor = GridBagConstraints.WEST;
            ivjconstraintsblockingPeriodLabel.insets = new Insets( 0, 15, 4, 0 );
            ivjconstraintsblockingPeriodLabel.gridx = 3;
            ivjconstraintsblockingPeriodLabel.gridy = 0;
            ivjconstraintsblockingPeriodLabel.weightx = 0;
            ivjconstraintsblockingPeriodLabel.fill = GridBagConstraints.NONE;
            GridBagConstraints ivjconstraintsblockingPeriodField = null;
            ivjconstraintsblockingPeriodField = new GridBagConstraints();
            ivjconstraintsblockingPeriodField.anchor = GridBagConstraints.WEST;
            ivjconstraintsblockingPeriodField.insets = new Insets( 0, 5, 4, 0 );
            ivjconstraintsblockingPeriodField.gridx = 4;
            ivjconstraintsblockingPeriodField.gridy = 0;
            ivjconstraintsblockingPeriodField.weightx = 0;
            ivjconstraintsblockingPeriodField.fill = GridBagConstraints.HORIZONTAL;
            GridBagConstraints ivjconstraintsinfoIconLabel = null;
            ivjconstraintsinfoIconLabel = new GridBagConstraints();
            ivjconstraintsinfoIconLabel.anchor = GridBagConstraints.WEST;
            ivjconstraintsinfoIconLabel.insets = new Insets( 0, 3, 4, 0 );
            // The info icon goes in column 8, the rightmost, beside the tax value field in column
            // 7 of row 1.
            ivjconstraintsinfoIconLabel.gridx = 8;
            ivjconstraintsinfoIconLabel.gridy = 1;
            ivjconstraintsinfoIconLabel.weightx = 0;
            ivjconstraintsinfoIconLabel.fill = GridBagConstraints.HORIZONTAL;
            ivjcontentPanel = new ValueHolder();
            ivjcontentPanel.setLayout( new GridBagLayout() );
            // Not opaque, so the titled panel's background shows through the grid.
            ivjcontentPanel.setOpaque( false );
            // The order of these adds does not affect placement; each component's cell comes only
            // from its constraints.
            ivjcontentPanel.add( getInfoIconLabel(), ivjconstraintsinfoIconLabel );
            ivjcontentPanel.add( getEmployeeTitleCombo(), ivjconstraintsemployeeTitleCombo );
            ivjcontentPanel.add( getBlockingPeriodLabel(), ivjconstraintsblockingPeriodLabel );
            ivjcontentPanel.add( getBlockingPeriodField(), ivjconstraintsblockingPeriodField );
            ivjcontentPanel.add( getQuantityLabel(), ivjconstraintsquantityLabel );
            ivjcontentPanel.add( getPricePerUnitLabel(), ivjconstraintspricePerUnitLabel );
            ivjcontentPanel.add( ivjcurrencyLabel, ivjconstraintscurrencyLabel );
            ivjcontentPanel.add( ivjrateLabel, ivjconstraintsrateLabel );
            ivjcontentPanel.add( getQuantityField(), ivjconstraintsquantityField );
            ivjcontentPanel.add( getTaxValueField(), ivjconstraintstaxValueField );
            ivjcontentPanel.add( getCurrencyCombo(), ivjconstraintscurrencyCombo );
            ivjcontentPanel.add( getRateField(), ivjconstraintsrateField );
            ivjcontentPanel.add( getPricePerUnitField(), ivjconstraintspricePerUnitField );
            ivjcontentPanel.add( getTotalField(), ivjconstraintstotalField );
            ivjcontentPanel.add( getMarginButton(), ivjconstraintsmarginButton );
            ivjcontentPanel.add( getBookValueField(), ivjconstraintsbookValueField );
            ivjcontentPanel.add( getBookValueLabel(), ivjconstraintsbookValueLabel );
            ivjcontentPanel.add( getExpenseCurrencyLabel(), ivjconstraintsexpenseCurrencyLabel );
            ivjcontentPanel.add( getIncomeCurrencyLabel(), ivjconstraintsincomeCurrencyLabel );
            // The expenses label and field take the constraints named for the amount label and
            // totalLabel1, which put them in columns 3 and 4 of row 3, the only components in that
            // row.
            ivjcontentPanel.add( getExpensesLabel(), ivjconstraintsamountLabel );
            ivjcontentPanel.add( getExpensesField(), ivjconstraintstotalLabel1 );
            // The total label takes the constraints named taxInfoLabel: column 5 of row 1, between
            // the rate field and the total field.
            ivjcontentPanel.add( getTotalLabel(), ivjconstraintstaxInfoLabel );
        }
        return ivjcontentPanel;
    }
    @Override
    public TextLabel getTotalLabel()
    {
        if ( ivjtotalLabel == null )
        {
            ivjtotalLabel = new TextLabel();
            ivjtotalLabel.setLabelFor( getTotalField() );
            ivjtotalLabel.setText( "_Wertschrift.SteuerwertTotal" );
        }
        return ivjtotalLabel;
    }
    @Override
    public InputField getQuantityField()
    {
        if ( ivjquantityField == null )
        {
            ivjquantityField = new InputField();
            ivjquantityField.setHorizontalAlignment( SwingConstants.RIGHT );
            // The nested getQuantityField call returns the instance assigned just above instead of
            // recursing; this holds only while the assignment comes first.
            ivjquantityField.setPreferredSize( ComponentUtil.computeSize( getQuantityField(), 15 ) );
        }
        return ivjquantityField;
    }
    @Override
    public InputField getTaxValueField()
    {
        if ( ivjtaxValueField == null )
        {
            ivjtaxValueField = new InputField();
            ivjtaxValueField.setHorizontalAlignment( SwingConstants.RIGHT );
            // Same self-call pattern as getQuantityField, with width 15 like the other numeric
            // fields.
            ivjtaxValueField.setPreferredSize( ComponentUtil.computeSize( getTaxValueField(), 15 ) );
        }
        return ivjtaxValueField;
    }
    @Override
    public SelectionBox getCurrencyCombo()
    {
        if ( ivjcurrencyCombo == null )
        {
            ivjcurrencyCombo = new SelectionBox();
            // Preferred width 12, narrower than the 15 given to the numeric fields.
            ivjcurrencyCombo.setPreferredSize( ComponentUtil.computeSize( getCurrencyCombo(),
                    12 ) );
            ivjcurrencyCombo.setListFormat( 3 );
            ivjcurrencyCombo.setTextFormat( 3 );
        }
        return ivjcurrencyCombo;
    }
    @Override
    public InputField getRateField()
    {
        if ( ivjrateField == null )
        {
            ivjrateField = new InputField();
            ivjrateField.setHorizontalAlignment( SwingConstants.RIGHT );
            ivjrateField.setPreferredSize( ComponentUtil.computeSize( getRateField(), 15 ) );
        }
        return ivjrateField;
    }
    @Override
    public InputField getPricePerUnitField()
    {
        if ( ivjpricePerUnitField == null )
        {
            ivjpricePerUnitField = new InputField();
            ivjpricePerUnitField.setHorizontalAlignment( SwingConstants.RIGHT );
            ivjpricePerUnitField.setPreferredSize( ComponentUtil.computeSize( getPricePerUnitField(), 15 ) );
        }
        return ivjpricePerUnitField;
    }
    @Override
    public InputField getTotalField()
    {
        if ( ivjtotalField == null )
        {
            ivjtotalField = new InputField();
            ivjtotalField.setHorizontalAlignment( SwingConstants.RIGHT );
            ivjtotalField.setPreferredSize( ComponentUtil.computeSize( getTotalField(), 15 ) );
        }
        return ivjtotalField;
    }
    @Override
    public SelectionBox createCurrencyCombo()
    {
        // Returns a new, unsized combo on each call, unlike getCurrencyCombo, which sizes and
        // caches one instance.
        return new SelectionBox();
    }
    @Override
    public CaptionLabel getQuantityLabel()
    {
        if ( ivjquantityLabel == null )
        {
            ivjquantityLabel = new CaptionLabel();
            ivjquantityLabel.setLabelFor( getQuantityField() );
            ivjquantityLabel.setText( "_Wertschrift.Stueckzahl" );
        }
        return ivjquantityLabel;
    }
    @Override
    public CaptionLabel getPricePerUnitLabel()
    {
        if ( ivjpricePerUnitLabel == null )
        {
            ivjpricePerUnitLabel = new CaptionLabel();
            ivjpricePerUnitLabel.setLabelFor( getPricePerUnitField() );
            ivjpricePerUnitLabel.setText( "_Wertschrift.SteuerwertStueck" );
        }
        return ivjpricePerUnitLabel;
    }
    @Override
    public InputField createAmountField()
    {
        // A new field on each call, with no alignment or size set, unlike the cached fields above.
        return new InputField();
    }
    @Override
    public KeyLabel getIncomeCurrencyLabel()
    {
        if ( ivjincomeCurrencyLabel == null )
        {
            // The income and expense currency labels use the same key, so both show the same text;
            // they head columns 6 and 7 of row 0, above the total field and the tax value field.
            ivjincomeCurrencyLabel = new KeyLabel( "_Ertrag.CHF" );
        }
        return ivjincomeCurrencyLabel;
    }
    @Override
    public KeyLabel getExpenseCurrencyLabel()
    {
        if ( ivjexpenseCurrencyLabel == null )
        {
            ivjexpenseCurrencyLabel = new KeyLabel( "_Ertrag.CHF" );
        }
        return ivjexpenseCurrencyLabel;
    }
    @Override
    public CaptionLabel createTextLabel()
    {
        // A new label on each call; nothing keeps a reference to it here.
        return new CaptionLabel();
    }
    @Override
    public DefaultButton getMarginButton()
    {
        if ( ivjmarginButton == null )
        {
            ivjmarginButton = new DefaultButton();
            // A margin of 1 at top and left and 0 elsewhere keeps the button compact next to the
            // quantity field.
            ivjmarginButton.setMargin( new Insets( 1, 1, 0, 0 ) );
        }
        return ivjmarginButton;
    }
    @Override
    public InputField getBookValueField()
    {
        if ( ivjbookValueField == null )
        {
            ivjbookValueField = new InputField();
            // This width is only the base; the BOTH fill and weight set in getContentPanel stretch
            // the field further when the panel is wider.
            ivjbookValueField.setPreferredSize( ComponentUtil.computeSize( getBookValueField(),
                    15 ) );
            ivjbookValueField.setHorizontalAlignment( SwingConstants.RIGHT );
        }
        return ivjbookValueField;
    }
    @Override
    public TextLabel getBookValueLabel()
    {
        if ( ivjbookValueLabel == null )
        {
            ivjbookValueLabel = new TextLabel();
            ivjbookValueLabel.setText( "_Wertschrift.Buchwert" );
            ivjbookValueLabel.setLabelFor( getBookValueField() );
        }
        return ivjbookValueLabel;
    }
    @Override
    public TextLabel getExpensesLabel()
    {
        if ( ivjexpensesLabel == null )
        {
            ivjexpensesLabel = new TextLabel();
            ivjexpensesLabel.setLabelFor( getExpensesField() );
            ivjexpensesLabel.setText( "_Wertschrift.Aufwendungen" );
        }
        return ivjexpensesLabel;
    }
    @Override
    public InputField getExpensesField()
    {
        if ( ivjexpensesField == null )
        {
            ivjexpensesField = new InputField();
            ivjexpensesField.setHorizontalAlignment( SwingConstants.RIGHT );
            ivjexpensesField.setPreferredSize( ComponentUtil.computeSize( getExpensesField(), 15 ) );
        }
        return ivjexpensesField;
    }
    @Override
    public CheckBox getEmployeeTitleCombo()
    {
        if ( ivjemployeeTitleCombo == null )
        {
            ivjemployeeTitleCombo = new CheckBox( "_Wertschrift.MitarbeiterTitel" );
            // Item events fire for both selection and deselection, so every toggle calls
            // updateValue on the checkbox itself.
            ivjemployeeTitleCombo.addItemListener( new ItemListener()
            {
                @Override
                public void itemStateChanged( ItemEvent e )
                {
                    ivjemployeeTitleCombo.updateValue();
                }
            } );
        }
        return ivjemployeeTitleCombo;
    }
    @Override
    public TextLabel getBlockingPeriodLabel()
    {
        if ( ivjblockingPeriodLabel == null )
        {
            ivjblockingPeriodLabel = new TextLabel();
            ivjblockingPeriodLabel.setText( "_Wertschrift.Sperrfrist" );
            // Binding the label also creates the blocking period field if it doesn't exist yet.
            ivjblockingPeriodLabel.setLabelFor( getBlockingPeriodField() );
        }
        return ivjblockingPeriodLabel;
    }
    @Override
    public EditField getBlockingPeriodField()
    {
        if ( ivjblockingPeriodField == null )
        {
            // No size is set, so its width comes from the horizontal fill in column 4, where the
            // widest of the rate, price, blocking period and expenses fields sets the column
            // width.
            ivjblockingPeriodField = new EditField();
        }
        return ivjblockingPeriodField;
    }
    @Override
    public TextLabel getInfoIconLabel()
    {
        if ( ivjinfoIconLabel == null )
        {
            ivjinfoIconLabel = new TextLabel();
            ivjinfoIconLabel.setIcon( new ImageIcon( ResourceLoader.getInstance().getResource( "info.gif" ) ) );
            ivjinfoIconLabel.addMouseListener( new MouseAdapter()
            {
                @Override
                public void mouseEntered( MouseEvent e )
                {
                    // The session context is updated on every mouse entry, before the popup text
                    // is built.
                    AppSession.getInstance().getContext().update();
                    // The popup is anchored to this icon; its title is the MitarbeiterTitel text,
                    // and its body is the MitarbeiterTitelHinweis message with the SteuerwertTotal
                    // text as its single argument.
                    InfoPopup.getInstance().show( ivjinfoIconLabel,
                            Translator.getInstance().getText( "_Wertschrift.MitarbeiterTitel" ),
                            Translator.getInstance().formatMessage( "_Wertschrift.MitarbeiterTitelHinweis",
                                    new Object[] { Translator.getInstance().getText( "_Wertschrift.SteuerwertTotal" ) } ) );
                }
                @Override
                public void mouseExited( MouseEvent e )
                {
                    // Hiding goes through the same shared InfoPopup instance that showed the popup
                    // on entry.
                    InfoPopup.getInstance().hide();
                    super.mouseExited( e );
                }
            } );
        }
        return ivjinfoIconLabel;
    }
}
