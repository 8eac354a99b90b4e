/*
 * Builds a titled Swing panel for entering a security's tax value and exposes its widgets through
 * the TaxValueView interface. Each widget is created lazily by its getter and cached in a field,
 * so repeated calls return the same instance. createPanel places a subset of these widgets on a
 * GridBagLayout grid inside mainPanel, and the constructor adds that panel to the titled panel.
 * The TaxValueView methods at the end map the interface's names onto these getters, though some of
 * them hand out a newly created widget on every call instead of a cached one. createPanel runs
 * during construction, so every widget it places exists once the constructor returns.
 */
package ch.talterio.wertschrift.ui;

import ch.talterio.core.ApplicationContext;
import ch.talterio.core.ProductInfo;
import ch.talterio.jfw.ResourceProvider;
import ch.talterio.jfw.swing.BasePanel;
import ch.talterio.jfw.swing.CheckBox;
import ch.talterio.jfw.swing.FocusPolicy;
import ch.talterio.jfw.swing.HeaderLabel;
import ch.talterio.jfw.swing.HintManager;
import ch.talterio.jfw.swing.InputField;
import ch.talterio.jfw.swing.PeriodField;
import ch.talterio.jfw.swing.SizeUtil;
import ch.talterio.jfw.swing.TextLabel;
import ch.talterio.jfw.swing.TitledPanel;
import ch.talterio.jfw.swing.ValueField;
import ch.talterio.jfw.swing.WrapperPanel;
import ch.talterio.wertschrift.fields.CodeComboBox;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

public class SecurityTaxValuePanel extends TitledPanel implements TaxValueView {
	static final Logger LOG = Logger.getLogger("wvgui.panels.SteuerwertAndereTitledPanelVE");
	/**
	 * Built once by createPanel; once it is non-null, later createPanel calls return it without
	 * rebuilding the grid.
	 */
	private BasePanel mainPanel = null;
	private TextLabel totalLabel = null;
	private TextLabel currencyLabel = null;
	private TextLabel priceLabel = null;
	private TextLabel extraLabel = null;
	private InputField valueField = null;
	private CodeComboBox currencyField = null;
	private InputField priceField = null;
	private InputField totalField = null;
	private InputField unusedField = null;
	private InputField unusedField2 = null;
	/**
	 * Header at row 0 of the grid, also returned by the TaxValueView method getWaehrungLabel.
	 */
	private HeaderLabel incomeField = null;
	// zweite Ertragsspalte
	private HeaderLabel incomeFieldAlt = null;
	private InputField bookValueField = null;
	private TextLabel bookValueLabel = null;
	private TextLabel expensesLabel = null;
	private InputField expensesField = null;
	/**
	 * This checkbox and the three widgets below are never added to mainPanel; callers reach them
	 * only through the TaxValueView getters.
	 */
	private CheckBox employeeTitleBox = null;
	private TextLabel blockingPeriodLabel = null;
	private PeriodField blockingPeriodField = null;
	private TextLabel infoLabel = null;

	/**
	 * The grid is built right away, so the panel is complete before the caller adds it anywhere.
	 */
	public SecurityTaxValuePanel(String title) {
		super(title);
		initLayout();
	}

	public SecurityTaxValuePanel() {
		// The default title comes from a message key, with the tax period from ProductInfo passed
		// as its only format argument.
		this(ch.talterio.jfw.Messages.getInstance().format("_Wertschrift.SteuerwertPer", new String[] { ProductInfo.getTaxPeriod() }));
	}

	private void initLayout() {
		// A null constraint leaves placement to the titled panel's own layout.
		add(this.createPanel(), null);
	}

	private BasePanel createPanel() {
		if (mainPanel == null) {
			// The constraint objects are numbered, not named by position; the resulting grid has
			// the two income headers in row 0 from column 4; in row 1 the currency label and combo
			// (columns 0 to 2), the total label (3), the total field (4) and the value field (5);
			// in row 2 the price label and field, then the expenses label (3) and field (4); in
			// row 3 the book-value label (3) and field (5).
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.gridx = 3;
			// Every column-3 constraint has a left inset of 200, which pushes the right-hand label
			// group 200 pixels away from the first three columns.
			gridBagConstraints2.insets = new Insets(0, 200, 4, 0);
			gridBagConstraints2.anchor = GridBagConstraints.WEST;
			gridBagConstraints2.gridy = 3;
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.fill = GridBagConstraints.VERTICAL;
			gridBagConstraints1.gridy = 3;
			// Only this constraint has weightx 1.0, so column 5 receives all extra horizontal
			// space when the panel is wider than its preferred size.
			gridBagConstraints1.weightx = 1.0D;
			gridBagConstraints1.insets = new Insets(0, 10, 4, 0);
			gridBagConstraints1.anchor = GridBagConstraints.WEST;
			gridBagConstraints1.gridx = 5;
			GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
			gridBagConstraints12.anchor = GridBagConstraints.WEST;
			gridBagConstraints12.gridx = 4;
			gridBagConstraints12.gridy = 0;
			// Spans columns 4 to 7 of row 0.
			gridBagConstraints12.gridwidth = 4;
			gridBagConstraints12.insets = new Insets(0, 20, 4, 0);
			GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
			gridBagConstraints11.anchor = GridBagConstraints.WEST;
			gridBagConstraints11.gridx = 5;
			gridBagConstraints11.gridy = 0;
			gridBagConstraints11.insets = new Insets(0, 10, 4, 0);
			GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
			gridBagConstraints10.anchor = GridBagConstraints.WEST;
			gridBagConstraints10.insets = new Insets(0, 10, 4, 0);
			gridBagConstraints10.gridx = 5;
			gridBagConstraints10.gridy = 1;
			gridBagConstraints10.weightx = 0.0D;
			gridBagConstraints10.fill = GridBagConstraints.NONE;
			GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
			gridBagConstraints9.anchor = GridBagConstraints.WEST;
			gridBagConstraints9.gridx = 4;
			gridBagConstraints9.gridy = 1;
			gridBagConstraints9.ipadx = 0;
			gridBagConstraints9.insets = new Insets(0, 20, 4, 0);
			GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
			gridBagConstraints8.anchor = GridBagConstraints.WEST;
			gridBagConstraints8.insets = new Insets(0, 200, 4, 0);
			gridBagConstraints8.gridx = 3;
			gridBagConstraints8.gridy = 1;
			gridBagConstraints8.weightx = 0.0D;
			gridBagConstraints8.gridwidth = 1;
			gridBagConstraints8.ipadx = 1;
			gridBagConstraints8.fill = GridBagConstraints.HORIZONTAL;
			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
			gridBagConstraints5.anchor = GridBagConstraints.WEST;
			gridBagConstraints5.insets = new Insets(0, 15, 4, 0);
			gridBagConstraints5.gridx = 1;
			gridBagConstraints5.gridy = 1;
			gridBagConstraints5.weightx = 0.0D;
			gridBagConstraints5.gridwidth = 2;
			gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
			priceLabel = new TextLabel();
			// setLabelFor calls getPriceField, so the price field is created here, before it is
			// added to the grid with gridBagConstraints6.
			priceLabel.setLabelFor(this.getPriceField());
			priceLabel.setText("_Wertschrift.Kurs");
			GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
			gridBagConstraints4.anchor = GridBagConstraints.WEST;
			gridBagConstraints4.gridx = 0;
			gridBagConstraints4.gridy = 1;
			gridBagConstraints4.insets = new Insets(0, 0, 4, 0);
			currencyLabel = new TextLabel();
			currencyLabel.setLabelFor(this.getCurrencyField());
			currencyLabel.setText("_Wertschrift.Waehrung");
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.anchor = GridBagConstraints.WEST;
			gridBagConstraints3.gridx = 0;
			gridBagConstraints3.gridy = 2;
			gridBagConstraints3.insets = new Insets(0, 0, 4, 0);
			GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
			gridBagConstraints6.anchor = GridBagConstraints.WEST;
			gridBagConstraints6.gridx = 1;
			gridBagConstraints6.gridy = 2;
			gridBagConstraints6.insets = new Insets(0, 15, 4, 0);
			gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints6.gridwidth = 2;
			GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
			gridBagConstraints7.anchor = GridBagConstraints.WEST;
			gridBagConstraints7.insets = new Insets(0, 200, 4, 0);
			gridBagConstraints7.gridx = 3;
			gridBagConstraints7.gridy = 2;
			gridBagConstraints7.weightx = 0.0D;
			gridBagConstraints7.gridwidth = 1;
			gridBagConstraints7.ipadx = 1;
			gridBagConstraints7.fill = GridBagConstraints.HORIZONTAL;
			GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
			gridBagConstraints13.anchor = GridBagConstraints.WEST;
			gridBagConstraints13.gridx = 4;
			gridBagConstraints13.gridy = 2;
			gridBagConstraints13.gridwidth = 1;
			gridBagConstraints13.insets = new Insets(0, 20, 4, 0);
			mainPanel = new BasePanel();

			// invoked reflectively since older JREs lack this method
			try {
				// Calling the method through reflection lets the class load on runtimes that lack
				// it. If the lookup or the call throws, control jumps to the catch block, so no
				// FocusPolicy is installed either.
				mainPanel.getClass().getMethod("setFocusTraversalPolicyProvider", boolean.class).invoke(mainPanel, new Boolean(true));
				FocusPolicy ATP = new FocusPolicy();
				mainPanel.setFocusTraversalPolicy(ATP);
			} catch (Exception e) {
				// The failure is only logged; construction continues and the grid is still built.
				LOG.warn("setFocusTraversalPolicyProvider() steht nicht zur Verf\u00fcgung, da das aktuelle JRE diese Methode nicht unterst\u00fctzt.");
			}

			mainPanel.setLayout(new GridBagLayout());
			mainPanel.setOpaque(false);
			// Components are added after the layout is set, so each constraint object reaches the
			// GridBagLayout.
			mainPanel.add(getCurrencyField(), gridBagConstraints5);
			mainPanel.add(getPriceField(), gridBagConstraints6);
			mainPanel.add(getTotalField(), gridBagConstraints9);
			mainPanel.add(getValueField(), gridBagConstraints10);
			mainPanel.add(getBookValueField(), gridBagConstraints1);
			mainPanel.add(getIncomeField(), gridBagConstraints12);
			mainPanel.add(getIncomeFieldAlt(), gridBagConstraints11);
			// currencyLabel and priceLabel have no getters, so they are added through the fields
			// assigned above.
			mainPanel.add(currencyLabel, gridBagConstraints4);
			mainPanel.add(getTotalLabel(), gridBagConstraints8);
			mainPanel.add(priceLabel, gridBagConstraints3);
			mainPanel.add(getBookValueLabel(), gridBagConstraints2);
			mainPanel.add(getExpensesLabel(), gridBagConstraints7);
			mainPanel.add(getExpensesField(), gridBagConstraints13);
		}

		return mainPanel;
	}

	/**
	 * setLabelFor forces creation of the total field, so the label and the field are linked
	 * whichever getter is called first.
	 */
	public TextLabel getTotalLabel() {
		if (totalLabel == null) {
			totalLabel = new TextLabel();
			totalLabel.setLabelFor(getTotalField());
			totalLabel.setText("_Wertschrift.SteuerwertTotal");
		}

		return totalLabel;
	}

	public InputField getValueField() {
		if (valueField == null) {
			valueField = new InputField();
			valueField.setHorizontalAlignment(SwingConstants.RIGHT);
			// The nested getValueField call finds the field already assigned and returns it, so no
			// second InputField is built; SizeUtil receives it with the argument 15.
			valueField.setPreferredSize(SizeUtil.preferredSize(getValueField(), 15));
		}

		return valueField;
	}

	public CodeComboBox getCurrencyField() {
		if (currencyField == null) {
			currencyField = new CodeComboBox();
			// The same nested-getter pattern is used here; code length and display length are both
			// set to 3.
			currencyField.setPreferredSize(SizeUtil.preferredSize(getCurrencyField(), 15));
			currencyField.setCodeLength(3);
			currencyField.setDisplayLength(3);
		}

		return currencyField;
	}

	public InputField getPriceField() {
		if (priceField == null) {
			priceField = new InputField();
			priceField.setHorizontalAlignment(SwingConstants.RIGHT);
			priceField.setPreferredSize(SizeUtil.preferredSize(getPriceField(), 15));
		}

		return priceField;
	}

	public InputField getTotalField() {
		if (totalField == null) {
			totalField = new InputField();
			totalField.setHorizontalAlignment(SwingConstants.RIGHT);
			totalField.setPreferredSize(SizeUtil.preferredSize(getTotalField(), 15));
		}

		return totalField;
	}

	/**
	 * The create methods below build a new, uncached widget on each call, and none of them is
	 * placed on mainPanel.
	 */
	public InputField createTextField() {
		return new InputField();
	}

	public InputField createRateField() {
		return new InputField();
	}

	public CodeComboBox createCurrencyField() {
		return new CodeComboBox();
	}

	public ValueField createDisplayField() {
		return new ValueField();
	}

	public ValueField createNumberField() {
		return new ValueField();
	}

	public InputField createOutputField() {
		return new InputField();
	}

	public ValueField createTaxField() {
		return new ValueField();
	}

	/**
	 * Both income headers are built from the same message key.
	 */
	public HeaderLabel getIncomeField() {
		if (incomeField == null) {
			incomeField = new HeaderLabel("_Ertrag.CHF");
		}

		return incomeField;
	}

	public HeaderLabel getIncomeFieldAlt() {
		if (incomeFieldAlt == null) {
			incomeFieldAlt = new HeaderLabel("_Ertrag.CHF");
		}

		return incomeFieldAlt;
	}

	public ValueField createSpacer() {
		return new ValueField();
	}

	public WrapperPanel createWrapper() {
		return new WrapperPanel();
	}

	public InputField getBookValueField() {
		if (bookValueField == null) {
			bookValueField = new InputField();
			bookValueField.setPreferredSize(SizeUtil.preferredSize(getBookValueField(), 15));
			bookValueField.setHorizontalAlignment(SwingConstants.RIGHT);
		}

		return bookValueField;
	}

	public TextLabel getBookValueLabel() {
		if (bookValueLabel == null) {
			bookValueLabel = new TextLabel();
			bookValueLabel.setText("_Wertschrift.Buchwert");
			bookValueLabel.setLabelFor(this.getBookValueField());
		}

		return bookValueLabel;
	}

	public TextLabel getExpensesLabel() {
		if (expensesLabel == null) {
			expensesLabel = new TextLabel();
			expensesLabel.setLabelFor(this.getExpensesField());
			expensesLabel.setText("_Wertschrift.Aufwendungen");
		}

		return expensesLabel;
	}

	public InputField getExpensesField() {
		if (expensesField == null) {
			expensesField = new InputField();
			expensesField.setHorizontalAlignment(SwingConstants.RIGHT);
			expensesField.setPreferredSize(SizeUtil.preferredSize(getExpensesField(), 15));
		}

		return expensesField;
	}

	public CheckBox getEmployeeTitleBox() {
		if (employeeTitleBox == null) {
			// The box exists before the listener is attached, so the field is non-null whenever an
			// item-state change calls updateState on it.
			employeeTitleBox = new CheckBox("_Wertschrift.MitarbeiterTitel");
			employeeTitleBox.addItemListener(new ItemListener() {
				@Override
				public void itemStateChanged(ItemEvent e) {
					SecurityTaxValuePanel.this.employeeTitleBox.updateState();
				}
			});
		}

		return employeeTitleBox;
	}

	public TextLabel getBlockingPeriodLabel() {
		if (blockingPeriodLabel == null) {
			blockingPeriodLabel = new TextLabel();
			blockingPeriodLabel.setText("_Wertschrift.Sperrfrist");
			blockingPeriodLabel.setLabelFor(this.getBlockingPeriodField());
		}

		return blockingPeriodLabel;
	}

	public PeriodField getBlockingPeriodField() {
		if (blockingPeriodField == null) {
			blockingPeriodField = new PeriodField();
		}

		return blockingPeriodField;
	}

	public TextLabel getInfoLabel() {
		if (infoLabel == null) {
			infoLabel = new TextLabel();
			// The icon image is loaded through ResourceProvider by its resource name.
			infoLabel.setIcon(new ImageIcon(ResourceProvider.getInstance().getResource("info.gif")));
			infoLabel.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseEntered(MouseEvent e) {
					// The main view is prepared before the hint is shown. The hint's message is
					// the employee-title text, with the translated total-label text inserted as
					// its only argument.
					ApplicationContext.getInstance().getMainView().prepareHint();
					HintManager.getInstance().showHint(infoLabel, ch.talterio.jfw.Messages.getInstance().translate("_Wertschrift.MitarbeiterTitel"), ch.talterio.jfw.Messages.getInstance().formatMessage("_Wertschrift.MitarbeiterTitelHinweis", new Object[] { ch.talterio.jfw.Messages.getInstance().translate("_Wertschrift.SteuerwertTotal") }));
				}

				@Override
				public void mouseExited(MouseEvent e) {
					// The hint is hidden before delegating to MouseAdapter, whose mouseExited does
					// nothing.
					HintManager.getInstance().hideHint();
					super.mouseExited(e);
				}
			});
		}

		return infoLabel;
	}

	// === TaxValueView: the widgets under the names of the tax-value page
	@Override
	public void setStichtagTitle(String title) {
		// Replaces the title given to the constructor.
		setTitle(title);
	}

	@Override
	public TextLabel getSteuerwertTotalLabel() {
		return getTotalLabel();
	}

	@Override
	public CodeComboBox getWaehrungCombo() {
		return getCurrencyField();
	}

	@Override
	public HeaderLabel getWaehrungLabel() {
		// Returns the row-0 income header.
		return getIncomeField();
	}

	@Override
	public InputField getWaehrungKursField() {
		return getPriceField();
	}

	@Override
	public InputField getMengeField() {
		// Returns a fresh field that is not on mainPanel, so each call yields a different
		// instance.
		return createTextField();
	}

	@Override
	public TextLabel getMengeLabel() {
		// A new label on each call, not placed in the grid.
		return new TextLabel();
	}

	@Override
	public InputField getSteuerwertEinheitField() {
		return createRateField();
	}

	@Override
	public TextLabel getSteuerwertEinheitLabel() {
		return new TextLabel();
	}

	@Override
	public InputField getSteuerwertFremdwaehrungField() {
		// getSteuerwertFremdwaehrungField maps to totalField in column 4, while
		// getSteuerwertTotalField below maps to valueField in column 5.
		return getTotalField();
	}

	@Override
	public InputField getSteuerwertTotalField() {
		return getValueField();
	}

	@Override
	public InputField getNominalwertField() {
		return createOutputField();
	}

	@Override
	public TextLabel getNominalwertLabel() {
		return new TextLabel();
	}

	@Override
	public CodeComboBox getWertartCombo() {
		// Returns a new combo on each call, not the cached currencyField.
		return createCurrencyField();
	}

	@Override
	public HeaderLabel getAuslandField() {
		return getIncomeFieldAlt();
	}

	@Override
	public InputField getBuchwertSteuerwertField() {
		return getBookValueField();
	}

	@Override
	public InputField getAufwendungenField() {
		return getExpensesField();
	}

	@Override
	public TextLabel getAufwendungenLabel() {
		return getExpensesLabel();
	}

	@Override
	public CheckBox getMitarbeiterTitelCheckBox() {
		return getEmployeeTitleBox();
	}

	@Override
	public TextLabel getMitarbeiterTitelLabel() {
		// Returns the blocking-period label under the employee-title name.
		return getBlockingPeriodLabel();
	}

	@Override
	public PeriodField getAblaufSperrField() {
		return getBlockingPeriodField();
	}

	@Override
	public TextLabel getMitarbeiterBezeichnungField() {
		// Returns the info icon label together with its hover hint.
		return getInfoLabel();
	}

	@Override
	public ch.talterio.jfw.swing.ActionButton getActionButton() {
		// A new button on each call, not placed in the grid.
		return new ch.talterio.jfw.swing.ActionButton();
	}
}
