/*
 * Builds an abstract Swing search form for securities: a header, a scrollable body with
 * identifier, title, type, currency, interest rate and year criteria above a result table and a
 * note area, and a bottom bar with search, reset and close buttons. Every constructor calls
 * initialize2, which assembles the component tree top down through lazily creating factory
 * methods. It then passes four criteria fields to ComponentUtil.adjustComponents and registers the
 * dialog with the application state as a result view. Each factory stores its component in a field
 * on the first call and returns that same object afterwards, so several callers can share one
 * component. Subclasses hook in through the protected factories and completeSetup, and showIcon
 * swaps the icon shown in the header.
 */
package ch.talterio.search;

import ch.talterio.search.components.NoteTextArea;
import ch.talterio.core.ApplicationState;
import ch.talterio.jfw.Translator;
import ch.talterio.jfw.swing.ComponentUtil;
import ch.talterio.jfw.swing.ScrollPanel;
import ch.talterio.jfw.tools.TextTools;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;

/**
 * Base class for security search.
 */
public abstract class SecuritySearchDialog extends ch.talterio.jfw.swing.BaseDialog implements ResultView {

	/**
	 * Each component field below stays null until its create method first runs; that method then
	 * keeps the instance, so repeated calls, such as createTitleField from both setLabelFor and
	 * add, reach one and the same component.
	 */
	private ch.talterio.jfw.swing.BasePanel contentPane = null;
	
	private ch.talterio.jfw.swing.ScrollPanel formScrollPane = null;

	private ch.talterio.jfw.swing.TitledPanel quoteListPanel = null;

	private ch.talterio.jfw.swing.TitledPanel resultPanel = null;

	private ch.talterio.jfw.swing.BasePanel fieldsPanel = null;
	
	/**
	 * kindLabel, currencyLabel, valorLabel, titleLabel, isinLabel and uidLabel have no factory of
	 * their own and are only assigned inside createFieldsPanel, so they stay null until that panel
	 * has been built.
	 */
	private ch.talterio.jfw.swing.FieldLabel kindLabel = null;

	private ch.talterio.jfw.swing.FieldLabel currencyLabel = null;

	private ch.talterio.jfw.swing.FieldLabel interestRateLabel = null;

	private ch.talterio.jfw.swing.FieldLabel emissionYearLabel = null;

	private ch.talterio.jfw.swing.ScrollPanel notePanel = null;
	
	private ch.talterio.jfw.swing.FieldLabel repaymentYearLabel = null;
	
	private ch.talterio.jfw.swing.CodeField currencyField = null;

	private ch.talterio.jfw.swing.NumberField interestRateField = null;

	private ch.talterio.jfw.swing.TextField emissionYearField = null;

	private ch.talterio.jfw.swing.TextField repaymentYearField = null;
	
	/**
	 * Held as an ActionButton and placed at the right end of the first criteria row, column 6.
	 */
	private ch.talterio.jfw.swing.ActionButton quoteListCheckBox = null;
	
	private ch.talterio.jfw.swing.BasePanel topPanel = null;

	private ch.talterio.jfw.swing.BasePanel resultContainer = null;

	private ch.talterio.jfw.swing.ScrollPanel resultScrollPane = null;

	private ch.talterio.jfw.swing.DataTable resultTable = null;

	private ch.talterio.jfw.swing.BasePanel footerPanel = null;

	private ch.talterio.jfw.swing.FieldLabel furtherLabel = null; 

	private NoteTextArea noteArea = null;

	private ch.talterio.jfw.swing.FieldLabel valorLabel = null;
	
	private ch.talterio.jfw.swing.FieldLabel isinLabel;
	
	private ch.talterio.jfw.swing.FieldLabel uidLabel;
	
	private ch.talterio.jfw.swing.FieldLabel titleLabel = null;
	
	private ch.talterio.jfw.swing.TextField valorNumberField = null;
	
	private ch.talterio.jfw.swing.TextField isinField = null;
	
	private ch.talterio.jfw.swing.UidField uidField = null;
	
	private ch.talterio.jfw.swing.TextField titleField = null;

	private ch.talterio.jfw.swing.HeaderPanel headerPanel = null;

	private ch.talterio.jfw.swing.BasePanel buttonPanel = null;
	
	private ch.talterio.jfw.swing.BasePanel leftPanel = null;

	private ch.talterio.jfw.swing.CloseButton closeButton = null;

	private ch.talterio.jfw.swing.BasePanel buttonBar = null;

	private ch.talterio.jfw.swing.SearchButton searchButton = null;

	private ch.talterio.jfw.swing.ResetButton resetButton = null;
	
	private ch.talterio.jfw.swing.LabeledCheckBox stockTypeCheckBox = null;
	
	private ch.talterio.jfw.swing.LabeledCheckBox fundTypeCheckBox = null;
	
	private ch.talterio.jfw.swing.LabeledCheckBox derivativeTypeCheckBox = null;

	private ch.talterio.jfw.swing.LabeledCheckBox bondTypeCheckBox = null;
	
	/**
	 * Constructor for forms.
	 */
	public SecuritySearchDialog() {
		super();
		// initialize2 runs after super so the dialog itself exists before components are added;
		// because it calls protected factories, a subclass override runs here, before that
		// subclass's own field initializers have executed.
		initialize2();
	}

	/**
	 * Constructor for dialogs.
	 * @param	parentForm Parent form.
	 */
	public SecuritySearchDialog(ch.talterio.jfw.swing.BaseForm parentForm) {
		// Passes the parent form and the fixed value 2 to BaseDialog, then builds the UI exactly
		// as the no-argument constructor does.
		super(parentForm, 2);
		initialize2();
	}

	/**
	 * Constructor for dialogs.
	 * @param	parentFrame Parent frame.
	 */
	public SecuritySearchDialog(java.awt.Frame parentFrame) {
		super(parentFrame, 2);
		initialize2();
	}

	private void initialize2() {
		// The content pane must be built first: the four fields handed to adjustComponents are
		// still null until their factories run inside this call.
		setContentPane(createContentPane());
		ComponentUtil.adjustComponents(new java.awt.Component[] {
				currencyField, interestRateField, emissionYearField, 
				repaymentYearField });
		
		// Registration comes last, once the whole tree exists; the cast targets the ResultView
		// interface this class already implements, so it cannot fail.
		ApplicationState.getInstance().addResultView((ResultView) this);
	}
	
    @Override
    public int showDialog() {
    	// pack sizes the window to its components' preferred sizes, for example the 452 by 200
    	// result scroll pane, before the superclass shows it and returns its int result.
    	pack();
    	return super.showDialog();
    }

	private ch.talterio.jfw.swing.BasePanel createContentPane() {
		// The guard makes assembly happen once; placement comes from the BorderLayout constraints,
		// header north, form center and buttons south, not from the order of the calls.
		if (contentPane == null) {
			contentPane = new ch.talterio.jfw.swing.BasePanel();
			contentPane.setLayout(new java.awt.BorderLayout());
			contentPane.add(createHeaderPanel(), java.awt.BorderLayout.NORTH);
			contentPane.add(createFormScrollPane(), java.awt.BorderLayout.CENTER);
			contentPane.add(createButtonPanel(), java.awt.BorderLayout.SOUTH);
		}
		return contentPane;
	}	
	
	private ch.talterio.jfw.swing.ScrollPanel createFormScrollPane() {
		if (formScrollPane == null) {
			ch.talterio.jfw.swing.BasePanel p = new ch.talterio.jfw.swing.BasePanel();
			p.setLayout(new java.awt.BorderLayout());
			// An empty border of 0 on top and 5 pixels on the left, bottom and right keeps the
			// form off the window edges while letting it sit directly under the header.
			p.setBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5));
			p.add(createTopPanel(), java.awt.BorderLayout.NORTH);
			p.add(createResultPanel(), java.awt.BorderLayout.CENTER);

			java.awt.GridBagConstraints gridBagConstraints50 = new java.awt.GridBagConstraints();
			gridBagConstraints50.gridx = 0;
			gridBagConstraints50.gridy = 3;
			gridBagConstraints50.anchor = java.awt.GridBagConstraints.WEST;
			gridBagConstraints50.fill = GridBagConstraints.BOTH;
			gridBagConstraints50.insets = new Insets(5, 5, 5, 5);
	
			// The form panel goes into a border-less scroll pane, so on a small window the
			// criteria and the results scroll together instead of being clipped.
			formScrollPane = new ch.talterio.jfw.swing.ScrollPanel();
			formScrollPane.setBorder(null);
			formScrollPane.setViewportView(p);
		}
		return formScrollPane;
	}

	protected ch.talterio.jfw.swing.TitledPanel createQuoteListPanel() {
		if (quoteListPanel == null) {
			// Left alignment with zero gaps keeps the fields panel flush at the top left inside
			// the titled border instead of centred in it.
			java.awt.FlowLayout flowLayout = new java.awt.FlowLayout();
			flowLayout.setAlignment(java.awt.FlowLayout.LEFT);
			flowLayout.setVgap(0);
			flowLayout.setHgap(0);
			quoteListPanel = new ch.talterio.jfw.swing.TitledPanel("_Wertschrift.Kursliste");
			quoteListPanel.setLayout(flowLayout);
			quoteListPanel.add(createFieldsPanel(), null);
		}
		return quoteListPanel;
	}
	
	private ch.talterio.jfw.swing.TitledPanel createResultPanel() {
		if (resultPanel == null) {
			resultPanel = new ch.talterio.jfw.swing.TitledPanel("_Suche.Ergebnis");
			resultPanel.setLayout(new java.awt.BorderLayout());
			resultPanel.add(createResultContainer(), java.awt.BorderLayout.CENTER);
		}
		return resultPanel;
	}
	
	private ch.talterio.jfw.swing.BasePanel createFieldsPanel() {
		// Lays out a GridBagLayout grid: column 0 holds the valor and kind labels, column 1 the
		// identifier group and the four type check boxes in rows 2 to 5, column 4 the right-hand
		// labels with a 25 pixel left inset, column 5 their fields, and column 6 the quote list
		// button on row 0. Row 1 holds no component, so GridBagLayout gives it no height.
		if (fieldsPanel == null) {
			GridBagConstraints bondTypeCheckBoxConstraints = new GridBagConstraints();
			bondTypeCheckBoxConstraints.gridx = 1;
			bondTypeCheckBoxConstraints.anchor = GridBagConstraints.NORTHWEST;
			bondTypeCheckBoxConstraints.insets = new Insets(0, 5, 0, 0);
			bondTypeCheckBoxConstraints.fill = GridBagConstraints.NONE;
			bondTypeCheckBoxConstraints.gridy = 5;
			
			GridBagConstraints derivativeTypeCheckBoxConstraints = new GridBagConstraints();
			derivativeTypeCheckBoxConstraints.gridx = 1;
			derivativeTypeCheckBoxConstraints.anchor = GridBagConstraints.NORTHWEST;
			derivativeTypeCheckBoxConstraints.insets = new Insets(0, 5, 0, 0);
			derivativeTypeCheckBoxConstraints.fill = GridBagConstraints.NONE;
			derivativeTypeCheckBoxConstraints.gridy = 4;
			
			GridBagConstraints fundTypeCheckBoxConstraints = new GridBagConstraints();
			fundTypeCheckBoxConstraints.gridx = 1;
			fundTypeCheckBoxConstraints.anchor = GridBagConstraints.NORTHWEST;
			fundTypeCheckBoxConstraints.insets = new Insets(0, 5, 0, 0);
			fundTypeCheckBoxConstraints.fill = GridBagConstraints.NONE;
			fundTypeCheckBoxConstraints.gridy = 3;
	
			GridBagConstraints stockTypeCheckBoxConstraints = new GridBagConstraints();
			stockTypeCheckBoxConstraints.gridx = 1;
			stockTypeCheckBoxConstraints.anchor = GridBagConstraints.WEST;
			stockTypeCheckBoxConstraints.insets = new Insets(0, 5, 0, 0);
			stockTypeCheckBoxConstraints.fill = GridBagConstraints.NONE;
			stockTypeCheckBoxConstraints.gridy = 2;
			
			GridBagConstraints fieldConstraints6 = new GridBagConstraints();
			fieldConstraints6.fill = GridBagConstraints.NONE;
			fieldConstraints6.gridy = 0;
			fieldConstraints6.weightx = 0;
			fieldConstraints6.anchor = GridBagConstraints.WEST;
			fieldConstraints6.insets = new Insets(0, 5, 5, 0);
			fieldConstraints6.gridx = 5;
			
			GridBagConstraints fieldConstraints5 = new GridBagConstraints();
			fieldConstraints5.fill = GridBagConstraints.NONE;
			fieldConstraints5.gridy = 0;
			fieldConstraints5.weightx = 0;
			fieldConstraints5.anchor = GridBagConstraints.WEST;
			fieldConstraints5.insets = new Insets(0, 5, 5, 0);
			fieldConstraints5.gridx = 1;
			
			GridBagConstraints labelConstraints2 = new GridBagConstraints();
			labelConstraints2.gridx = 4;
			labelConstraints2.anchor = GridBagConstraints.WEST;
			labelConstraints2.insets = new Insets(0, 25, 5, 0);
			labelConstraints2.gridy = 0;
	
			titleLabel = new ch.talterio.jfw.swing.FieldLabel();
			titleLabel.setText("_Wertschrift.Titelbezeichnung");
			// setLabelFor creates the title field early; this is harmless because the later add
			// call receives the same cached instance.
			titleLabel.setLabelFor(createTitleField());
			
			GridBagConstraints labelConstraints = new GridBagConstraints();
			labelConstraints.gridx = 0;
			labelConstraints.anchor = GridBagConstraints.WEST;
			labelConstraints.insets = new Insets(0, 0, 5, 0);
			labelConstraints.gridy = 0;
	
			valorLabel = new ch.talterio.jfw.swing.FieldLabel();
			valorLabel.setText("_Wertschrift.ValorenNr");
			valorLabel.setLabelFor(createValorNumberField());
			
			GridBagConstraints fieldConstraints3 = new GridBagConstraints();
			fieldConstraints3.fill = GridBagConstraints.NONE;
			fieldConstraints3.gridy = 0;
			fieldConstraints3.weightx = 0;
			fieldConstraints3.anchor = GridBagConstraints.WEST;
			fieldConstraints3.insets = new Insets(0, 5, 5, 0);
			fieldConstraints3.gridx = 3;
			
			GridBagConstraints fieldConstraints2 = new GridBagConstraints();
			fieldConstraints2.gridx = 2;
			fieldConstraints2.anchor = GridBagConstraints.WEST;
			fieldConstraints2.insets = new Insets(0, 0, 5, 0);
			fieldConstraints2.gridy = 0;
	
			isinLabel = new ch.talterio.jfw.swing.FieldLabel();
			isinLabel.setText("_Wertschrift.Isin");
			isinLabel.setLabelFor(null);
	
			uidLabel = new ch.talterio.jfw.swing.FieldLabel();
			uidLabel.setText("_Wertschrift.Uid");
			uidLabel.setLabelFor(null);
			
			GridBagConstraints quoteListCheckBoxConstraints = new GridBagConstraints();
			quoteListCheckBoxConstraints.anchor = GridBagConstraints.WEST;
			quoteListCheckBoxConstraints.gridx = 6;
			quoteListCheckBoxConstraints.gridy = 0;
			quoteListCheckBoxConstraints.insets = new Insets(0, 25, 5, 0);
			
			GridBagConstraints repaymentYearFieldConstraints = new GridBagConstraints();
			repaymentYearFieldConstraints.fill = GridBagConstraints.NONE;
			repaymentYearFieldConstraints.gridy = 5;
			repaymentYearFieldConstraints.weightx = 0;
			repaymentYearFieldConstraints.anchor = GridBagConstraints.WEST;
			repaymentYearFieldConstraints.insets = new Insets(0, 5, 5, 0);
			repaymentYearFieldConstraints.gridx = 5;
			
			GridBagConstraints emissionYearFieldConstraints = new GridBagConstraints();
			emissionYearFieldConstraints.fill = GridBagConstraints.NONE;
			emissionYearFieldConstraints.gridy = 4;
			emissionYearFieldConstraints.weightx = 0;
			emissionYearFieldConstraints.anchor = GridBagConstraints.WEST;
			emissionYearFieldConstraints.insets = new Insets(0, 5, 5, 0);
			emissionYearFieldConstraints.gridx = 5;
			
			GridBagConstraints interestRateFieldConstraints = new GridBagConstraints();
			interestRateFieldConstraints.fill = GridBagConstraints.NONE;
			interestRateFieldConstraints.gridy = 3;
			interestRateFieldConstraints.weightx = 0;
			interestRateFieldConstraints.anchor = GridBagConstraints.WEST;
			interestRateFieldConstraints.insets = new Insets(0, 5, 5, 0);
			interestRateFieldConstraints.gridx = 5;
			
			GridBagConstraints currencyFieldConstraints = new GridBagConstraints();
			currencyFieldConstraints.fill = GridBagConstraints.NONE;
			currencyFieldConstraints.gridy = 2;
			currencyFieldConstraints.weightx = 0;
			currencyFieldConstraints.anchor = GridBagConstraints.WEST;
			currencyFieldConstraints.insets = new Insets(0, 5, 5, 0);
			currencyFieldConstraints.gridx = 5;
			
			GridBagConstraints repaymentYearLabelConstraints = new GridBagConstraints();
			repaymentYearLabelConstraints.gridx = 4;
			repaymentYearLabelConstraints.anchor = GridBagConstraints.WEST;
			repaymentYearLabelConstraints.insets = new Insets(0, 25, 5, 0);
			repaymentYearLabelConstraints.gridy = 5;
			
			GridBagConstraints emissionYearLabelConstraints = new GridBagConstraints();
			emissionYearLabelConstraints.gridx = 4;
			emissionYearLabelConstraints.anchor = GridBagConstraints.WEST;
			emissionYearLabelConstraints.insets = new Insets(0, 25, 5, 0);
			emissionYearLabelConstraints.gridy = 4;
			
			GridBagConstraints interestRateLabelConstraints = new GridBagConstraints();
			interestRateLabelConstraints.gridx = 4;
			interestRateLabelConstraints.anchor = GridBagConstraints.WEST;
			interestRateLabelConstraints.insets = new Insets(0, 25, 5, 0);
			interestRateLabelConstraints.gridy = 3;
			
			GridBagConstraints currencyLabelConstraints = new GridBagConstraints();
			currencyLabelConstraints.gridx = 4;
			currencyLabelConstraints.anchor = GridBagConstraints.WEST;
			currencyLabelConstraints.insets = new Insets(0, 25, 5, 0);
			currencyLabelConstraints.gridy = 2;
			
			currencyLabel = new ch.talterio.jfw.swing.FieldLabel();
			currencyLabel.setText("_Wertschrift.Waehrung");
			currencyLabel.setLabelFor(createCurrencyField());
			
			GridBagConstraints gridBagConstraints26 = new GridBagConstraints();
			gridBagConstraints26.gridx = 0;
			gridBagConstraints26.gridy = 2;
			// The kind label points at the stock type check box, the first of the four type boxes,
			// and apart from its cell it uses default constraints, so it is centred in column 0
			// without insets.
			kindLabel = new ch.talterio.jfw.swing.FieldLabel();
			kindLabel.setText("_Wertschrift.Art");
			kindLabel.setLabelFor(createStockTypeCheckBox());
			
			// The panel is created only after all constraint objects and labels exist; the add
			// order below does not affect placement, because every constraint names its gridx and
			// gridy explicitly.
			fieldsPanel = new ch.talterio.jfw.swing.BasePanel();
			fieldsPanel.setLayout(new java.awt.GridBagLayout());
			fieldsPanel.add(kindLabel, gridBagConstraints26);
			fieldsPanel.add(currencyLabel, currencyLabelConstraints);
			fieldsPanel.add(createInterestRateLabel(), interestRateLabelConstraints);
			fieldsPanel.add(createEmissionYearLabel(), emissionYearLabelConstraints);
			fieldsPanel.add(createRepaymentYearLabel(), repaymentYearLabelConstraints);
			fieldsPanel.add(createCurrencyField(), currencyFieldConstraints);
			fieldsPanel.add(createInterestRateField(), interestRateFieldConstraints);
			fieldsPanel.add(createEmissionYearField(), emissionYearFieldConstraints);
			fieldsPanel.add(createRepaymentYearField(), repaymentYearFieldConstraints);
			fieldsPanel.add(createQuoteListCheckBox(), quoteListCheckBoxConstraints);
			fieldsPanel.add(valorLabel, labelConstraints);
			
			// Valor, ISIN and UID fields share one grid cell through this FlowLayout sub-panel,
			// separated by 15 pixel struts; since a grid column is as wide as its widest cell,
			// this group also sets the width that the check boxes below receive.
			ch.talterio.jfw.swing.BasePanel idPanel = new ch.talterio.jfw.swing.BasePanel(new java.awt.FlowLayout());
			idPanel.add(createValorNumberField());
			idPanel.add(javax.swing.Box.createHorizontalStrut(15));
			idPanel.add(isinLabel);
			idPanel.add(createIsinField());
			idPanel.add(javax.swing.Box.createHorizontalStrut(15));
			idPanel.add(uidLabel);
			idPanel.add(createUidField());
			
			fieldsPanel.add(idPanel, fieldConstraints5);
			fieldsPanel.add(titleLabel, labelConstraints2);
			fieldsPanel.add(createTitleField(), fieldConstraints6);
			
			// The type check boxes stack in rows 2 to 5 of column 1, level with the currency,
			// interest rate, emission year and repayment year rows; only the stock box is anchored
			// WEST, the other three NORTHWEST.
			fieldsPanel.add(createStockTypeCheckBox(), stockTypeCheckBoxConstraints);
			fieldsPanel.add(createFundTypeCheckBox(), fundTypeCheckBoxConstraints);
			fieldsPanel.add(createDerivativeTypeCheckBox(), derivativeTypeCheckBoxConstraints);
			fieldsPanel.add(createBondTypeCheckBox(), bondTypeCheckBoxConstraints);
		}
		return fieldsPanel;
	}

	
	protected ch.talterio.jfw.swing.CodeField createCurrencyField() {
		if (currencyField == null) {
			currencyField = new ch.talterio.jfw.swing.CodeField();
			// The preferred size is computed from the value 15, as for most criteria fields; the
			// title field passes 40 instead.
			currencyField.setPreferredSize(ComponentUtil.computeSize(currencyField, 15));
			// Minimum and maximum length are both 3, so only a code of exactly three characters
			// meets both limits.
			currencyField.setMinimumLength(3);
			currencyField.setMaximumLength(3);
		}
		return currencyField;
	}

	protected ch.talterio.jfw.swing.NumberField createInterestRateField() {
		if (interestRateField == null) {
			interestRateField = new ch.talterio.jfw.swing.NumberField();
			// Under DecimalFormat "###.####" there is no grouping and there are at most four
			// fraction digits, with trailing zeros dropped: 3.125 stays 3.125, and 1.23456 becomes
			// 1.2346 under the default HALF_EVEN rounding.
			interestRateField.setFormat(new java.text.DecimalFormat("###.####"));
			interestRateField.setPreferredSize(ComponentUtil.computeSize(interestRateField, 15));
		}
		return interestRateField;
	}

	protected ch.talterio.jfw.swing.TextField createEmissionYearField() {
		if (emissionYearField == null) {
			emissionYearField = new ch.talterio.jfw.swing.TextField();
			// The emission year and repayment year fields are configured identically: a
			// LimitedDocument constructed with 4 becomes the text model, and the size is computed
			// from 15.
			emissionYearField.setDocument(new ch.talterio.jfw.swing.LimitedDocument(4));
			emissionYearField.setPreferredSize(ComponentUtil.computeSize(emissionYearField, 15));
		}
		return emissionYearField;
	}

	protected ch.talterio.jfw.swing.TextField createRepaymentYearField() {
		if (repaymentYearField == null) {
			repaymentYearField = new ch.talterio.jfw.swing.TextField();
			repaymentYearField.setDocument(new ch.talterio.jfw.swing.LimitedDocument(4));
			repaymentYearField.setPreferredSize(ComponentUtil.computeSize(repaymentYearField, 15));
		}
		return repaymentYearField;
	}
	
	protected ch.talterio.jfw.swing.ActionButton createQuoteListCheckBox() {
		if (quoteListCheckBox == null) {
			quoteListCheckBox = new ch.talterio.jfw.swing.ActionButton();
			// Uses the same text string as the title of the quote list panel.
			quoteListCheckBox.setText("_Wertschrift.Kursliste");
		}
		return quoteListCheckBox;
	}

	private ch.talterio.jfw.swing.BasePanel createTopPanel() {
		if (topPanel == null) {
			// The quote list panel is the top panel's only child; weightx 1 with horizontal fill
			// stretches it across the full available width.
			java.awt.GridBagConstraints quoteGridBagConstraints = new java.awt.GridBagConstraints();
			quoteGridBagConstraints.insets = new Insets(0, 0, 5, 0);
			quoteGridBagConstraints.gridy = 1;
			quoteGridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
			quoteGridBagConstraints.weightx = 1.0;
			quoteGridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
			quoteGridBagConstraints.gridx = 0;
			topPanel = new ch.talterio.jfw.swing.BasePanel();
			topPanel.setLayout(new java.awt.GridBagLayout());
			topPanel.add(createQuoteListPanel(), quoteGridBagConstraints);
		}
		return topPanel;
	}

	private ch.talterio.jfw.swing.BasePanel createResultContainer() {
		if (resultContainer == null) {
			resultContainer = new ch.talterio.jfw.swing.BasePanel();
			resultContainer.setLayout(new java.awt.BorderLayout());
			// The table takes the BorderLayout center and the footer sits south, so any extra
			// space in the container goes to the table and the note row keeps its preferred
			// height.
			resultContainer.add(createResultScrollPane(), java.awt.BorderLayout.CENTER);
			resultContainer.add(createFooterPanel(), java.awt.BorderLayout.SOUTH);
		}
		return resultContainer;
	}

	private ch.talterio.jfw.swing.ScrollPanel createResultScrollPane() {
		if (resultScrollPane == null) {
			resultScrollPane = new ch.talterio.jfw.swing.ScrollPanel();
			// The fixed preferred size of 452 by 200 pixels decides the result area's share when
			// showDialog packs the window, whatever the number of rows the table holds.
			resultScrollPane.setPreferredSize(new java.awt.Dimension(452,200));
			resultScrollPane.setViewportView(createResultTable());
		}
		return resultScrollPane;
	}

	protected ch.talterio.jfw.swing.DataTable createResultTable() {
		// Starts as an empty DataTable; because the factory is protected, a subclass can override
		// it to supply a configured table, and that override runs during construction.
		if (resultTable == null) {
			resultTable = new ch.talterio.jfw.swing.DataTable();
		}
		return resultTable;
	}

	public void propertyChange(java.beans.PropertyChangeEvent e) {
	}

	private ch.talterio.jfw.swing.BasePanel createFooterPanel() {
		if (footerPanel == null) {
			// gridx is left at RELATIVE; since the label is added first, it lands in column 0 of
			// row 2, beside the note pane in column 1.
			GridBagConstraints furtherGridBagConstraints = new GridBagConstraints();
			furtherGridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
			furtherGridBagConstraints.gridy = 2;
			furtherGridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);

			GridBagConstraints noteGridBagConstraints = new GridBagConstraints();
			// weightx 1 with horizontal fill hands all spare width to the note pane and leaves the
			// label at its preferred width.
			noteGridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
			noteGridBagConstraints.gridy = 2;
			noteGridBagConstraints.weightx = 1.0;
			noteGridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
			noteGridBagConstraints.insets = new java.awt.Insets(0, 5, 5, 0);
			noteGridBagConstraints.gridx = 1;

			furtherLabel = new ch.talterio.jfw.swing.FieldLabel();
			furtherLabel.setText("_Wertschrift.Weiteres");

			footerPanel = new ch.talterio.jfw.swing.BasePanel();
			footerPanel.setLayout(new java.awt.GridBagLayout());
			// A 5 pixel top gap separates the note row from the table above it.
			footerPanel.setBorder(BorderFactory.createEmptyBorder(5, 0, 0, 0));
			footerPanel.add(furtherLabel, furtherGridBagConstraints);
			footerPanel.add(createNotePanel(), noteGridBagConstraints);
		}
		return footerPanel;
	}

	protected NoteTextArea createNoteArea() {
		if (noteArea == null) {
			noteArea = new NoteTextArea() {
				// Shows the whole text as a wrapped HTML tooltip, ignoring the given text.
				@Override
				public void setToolTipText(String newToolTipText) {
					// With the text "a\nb", the tip becomes the HTML table string wrapping
					// "a<br>b" in a 600-wide cell, so a long note wraps inside the tip; when
					// isNotEmpty rejects the text, the tip is cleared with null.
					if (TextTools.isNotEmpty(getText())) {
						super.setToolTipText("<html><table width=600><tr><td>" + getText().replaceAll("\n", "<br>") + "</td></tr></table></html>");
					} else {
						super.setToolTipText(null);
					}
					// Both branches end by unregistering the area from the shared ToolTipManager,
					// which JComponent.setToolTipText registers for non-null text.
					ToolTipManager.sharedInstance().unregisterComponent(this);
				}
	
			};
			// Word-boundary wrapping over two visible rows, together with the look and feel's
			// panel background colour, fits the editable note into the surrounding panel.
			noteArea.setLineWrap(true);
			noteArea.setWrapStyleWord(true);
			noteArea.setEditable(true);
			noteArea.setEnabled(true);
			noteArea.setRows(2);
			noteArea.setBackground(UIManager.getColor(
					"Panel.background"));
		}
		return noteArea;
	}
	
	private ScrollPanel createNotePanel() {
		if (notePanel == null) {
			notePanel = new ch.talterio.jfw.swing.ScrollPanel();
			notePanel.setViewportView(createNoteArea());
		}
		return notePanel;
	}
	
	protected ch.talterio.jfw.swing.TextField createValorNumberField() {
		if (valorNumberField == null) {
			valorNumberField = new ch.talterio.jfw.swing.TextField(new ch.talterio.jfw.swing.NumberDocument(8, false));
			valorNumberField.setPreferredSize(ComponentUtil.computeSize(valorNumberField, 15));
		}
		return valorNumberField;
	}
	
	protected ch.talterio.jfw.swing.TextField createIsinField() {
		if (isinField == null) {
			isinField = new ch.talterio.jfw.swing.TextField(new ch.talterio.jfw.swing.IdentifierDocument(12));
			isinField.setPreferredSize(ComponentUtil.computeSize(isinField, 15));
		}
		return isinField;
	}
	
	protected ch.talterio.jfw.swing.TextField createUidField() {
		if (uidField == null) {
			uidField = new ch.talterio.jfw.swing.UidField();
			uidField.setPreferredSize(ComponentUtil.computeSize(uidField, 15));
		}
		return uidField;
	}
	
	protected ch.talterio.jfw.swing.TextField createTitleField() {
		if (titleField == null) {
			titleField = new ch.talterio.jfw.swing.TextField();
			titleField.setPreferredSize(ComponentUtil.computeSize(titleField, 40));
		}
		return titleField;
	}	
	
	private ch.talterio.jfw.swing.HeaderPanel createHeaderPanel() {
		if (headerPanel == null) {
			headerPanel = new ch.talterio.jfw.swing.HeaderPanel();
			// showIcon later fills this header's icon panel; every access goes through this cached
			// instance.
			headerPanel.setTitleKey("_Dialoge.Suche");
			headerPanel.setCategoryKey("_Kategorie.Suche");
		}
		return headerPanel;
	}

	private ch.talterio.jfw.swing.BasePanel createButtonPanel() {
		if (buttonPanel == null) {
			java.awt.BorderLayout borderLayout = new java.awt.BorderLayout();
			borderLayout.setVgap(5);
			borderLayout.setHgap(5);
			buttonPanel = new ch.talterio.jfw.swing.BasePanel();
			buttonPanel.setLayout(borderLayout);
			// The left panel goes WEST and the button bar EAST, so the action buttons sit against
			// the right edge with the space between the two left open.
			buttonPanel.setBorder(new ch.talterio.jfw.swing.SeparatorBorder(true));
			buttonPanel.add(createLeftPanel(), java.awt.BorderLayout.WEST);
			buttonPanel.add(createButtonBar(), java.awt.BorderLayout.EAST);
		}
		return buttonPanel;
	}

	private ch.talterio.jfw.swing.BasePanel createLeftPanel() {
		if (leftPanel == null) {
			java.awt.GridLayout gridLayout1 = new java.awt.GridLayout();
			gridLayout1.setRows(1);
			gridLayout1.setHgap(5);
			gridLayout1.setVgap(0);
			gridLayout1.setColumns(1);
			leftPanel = new ch.talterio.jfw.swing.BasePanel();
			leftPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
			leftPanel.setLayout(gridLayout1);
		}
		return leftPanel;
	}

	protected ch.talterio.jfw.swing.CloseButton createCloseButton() {
		if (closeButton == null) {
			closeButton = new ch.talterio.jfw.swing.CloseButton();
		}
		return closeButton;
	}

	private ch.talterio.jfw.swing.BasePanel createButtonBar() {
		if (buttonBar == null) {
			// Because rows is 1 and non-zero, GridLayout ignores the 4 columns and uses one column
			// per component: the three buttons get equal cells, each as wide as the widest button,
			// 5 pixels apart.
			java.awt.GridLayout gridLayout = new java.awt.GridLayout();
			gridLayout.setRows(1);
			gridLayout.setHgap(5);
			gridLayout.setColumns(4);
			buttonBar = new ch.talterio.jfw.swing.BasePanel();
			buttonBar.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 5));
			buttonBar.setLayout(gridLayout);
			// The add order sets the left-to-right order: search, reset, close.
			buttonBar.add(createSearchButton(), null);
			buttonBar.add(createResetButton(), null);
			buttonBar.add(createCloseButton(), null);
		}
		return buttonBar;
	}

	protected ch.talterio.jfw.swing.SearchButton createSearchButton() {
		if (searchButton == null) {
			searchButton = new ch.talterio.jfw.swing.SearchButton();
		}
		return searchButton;
	}

	protected ch.talterio.jfw.swing.ResetButton createResetButton() {
		if (resetButton == null) {
			resetButton = new ch.talterio.jfw.swing.ResetButton();
		}
		return resetButton;
	}
	
	protected ch.talterio.jfw.swing.LabeledCheckBox createStockTypeCheckBox() {
		if (stockTypeCheckBox == null) {
			// The three type names are translated separately and filled in order into the "{0},
			// {1}, {2}" pattern to form one label; the other three type boxes receive their key
			// string directly.
			String shareLabel = Translator.getInstance().translate("_WvArt.Aktie");
			String imbLabel = Translator.getInstance().translate("_WvArt.Partizipationsschein");
			String gedauLabel = Translator.getInstance().translate("_WvArt.Genussschein");
			String label = Translator.getInstance().format("{0}, {1}, {2}", new String[] {shareLabel, imbLabel, gedauLabel});
			stockTypeCheckBox = new ch.talterio.jfw.swing.LabeledCheckBox(label);
		}
		return stockTypeCheckBox;
	}
	
	protected ch.talterio.jfw.swing.LabeledCheckBox createFundTypeCheckBox() {
		if (fundTypeCheckBox == null) {
			fundTypeCheckBox = new ch.talterio.jfw.swing.LabeledCheckBox("_WvArt.Anlagefond");
		}
		return fundTypeCheckBox;
	}

	protected ch.talterio.jfw.swing.LabeledCheckBox createDerivativeTypeCheckBox() {
		if (derivativeTypeCheckBox == null) {
			derivativeTypeCheckBox = new ch.talterio.jfw.swing.LabeledCheckBox("_WvArt.Derivat");
		}
		return derivativeTypeCheckBox;
	}

	protected ch.talterio.jfw.swing.LabeledCheckBox createBondTypeCheckBox() {
		if (bondTypeCheckBox == null) {
			bondTypeCheckBox = new ch.talterio.jfw.swing.LabeledCheckBox("_WvArt.Obligation");
		}
		return bondTypeCheckBox;
	}
	
	protected ch.talterio.jfw.swing.FieldLabel createInterestRateLabel() {
		if (interestRateLabel == null) {
			interestRateLabel = new ch.talterio.jfw.swing.FieldLabel();
			interestRateLabel.setText("_Wertschrift.Zinssatz");
			interestRateLabel.setLabelFor(createInterestRateField());
		}
		return interestRateLabel;
	}

	protected ch.talterio.jfw.swing.FieldLabel createRepaymentYearLabel() {
		if (repaymentYearLabel == null) {
			repaymentYearLabel = new ch.talterio.jfw.swing.FieldLabel();
			repaymentYearLabel.setText("_Suche.Rueckzahlungsjahr");
			repaymentYearLabel.setLabelFor(createRepaymentYearField());
		}
		return repaymentYearLabel;
	}

	protected ch.talterio.jfw.swing.FieldLabel createEmissionYearLabel() {
		if (emissionYearLabel == null) {
			emissionYearLabel = new ch.talterio.jfw.swing.FieldLabel();
			emissionYearLabel.setText("_Suche.Emissionsjahr");
			emissionYearLabel.setLabelFor(createEmissionYearField());
		}
		return emissionYearLabel;
	}
	
	@Override
	public void showIcon(ImageIcon icon, String toolTip) {
		
		// Clearing first makes each call replace the previous icon; a null icon leaves the area
		// empty, and a null tooltip leaves the new label without a tip.
		createHeaderPanel().getIconPanel().removeAll();
		if (icon != null) {
			JLabel l = new JLabel(icon);
			if (toolTip != null) {
				l.setToolTipText(toolTip);
			}
			createHeaderPanel().getIconPanel().add(l);
		}
		// validate lays out the icon panel again after its children change; createHeaderPanel
		// returns the cached header, so all three calls act on the same panel.
		createHeaderPanel().getIconPanel().validate();
	}
	/**
	 * Finishes the dialog once the subclass has set up its behaviour: the window title.
	 */
	protected void completeSetup() {
		// Neither the constructors nor initialize2 call this method, so the title stays unset
		// until a caller invokes it.
		setTitle("_Dialoge.Suche");
	}

}
