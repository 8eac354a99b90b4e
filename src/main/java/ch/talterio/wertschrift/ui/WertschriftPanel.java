/*
 * Builds a Swing form for one security's tax values and hands its widgets to callers through the
 * TaxValueView interface. The constructor calls buildLayout, which first lays out every widget in
 * a GridBagLayout FormPanel via getMainPanel and only then records three caption rows for getRow
 * and getRowCount. Each widget is created lazily by its getter and cached in a field, so the grid
 * and the TaxValueView accessors share the same instances. The exceptions are getNominalwertField,
 * getNominalwertLabel and getWertartCombo, which return a new component on every call. The info
 * label and the Mitarbeiter combo attach their own listeners once, when they are first built.
 */
package ch.talterio.wertschrift.ui;

import ch.talterio.app.ApplicationContext;
import ch.talterio.app.TaxPeriod;
import ch.talterio.jfw.ResourceLocator;
import ch.talterio.jfw.ResourceManager;
import ch.talterio.jfw.gui.TitledComboBox;
import ch.talterio.jfw.gui.HintManager;
import ch.talterio.jfw.gui.DateField;
import ch.talterio.jfw.gui.TextField;
import ch.talterio.jfw.gui.FormPanel;
import ch.talterio.jfw.gui.BasePanel;
import ch.talterio.jfw.gui.DisplayField;
import ch.talterio.jfw.gui.SizeUtil;
import ch.talterio.jfw.gui.FieldLabel;
import ch.talterio.jfw.gui.AmountField;
import ch.talterio.jfw.gui.Spacer;
import ch.talterio.wertschrift.combo.CodeComboBox;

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

public class WertschriftPanel extends BasePanel implements TaxValueView {
	
	private FormPanel mainPanel=null;
	private DisplayField stueckzahlField = null;
	private DisplayField steuerwertStueckField = null;
	private FieldLabel steuerwertTotalLabel = null;
	/**
	 * waehrungLabel and kursLabel have no getters; they are assigned inside getMainPanel and stay
	 * null until it has run.
	 */
	private FieldLabel waehrungLabel = null;
	private FieldLabel kursLabel = null;
	private TextField stueckzahlValue = null;
	private TextField stueckzahlTotalValue = null;
	private CodeComboBox waehrungCombo = null;
	private TextField kursValue = null;
	private TextField steuerwertStueckValue = null;
	private DisplayField steuerwertTotalField = null;
	private TextField steuerwertTotalValue = null;
	private AmountField ertragChfField = null;
	private AmountField ertragChfTotalField = null;
	/**
	 * Filled only by buildLayout with three Component[] entries; typed Object[][], so getRow has
	 * to cast each entry back.
	 */
	private Object[][] rows;
	private Spacer marginTextField = null;
	private TextField buchwertValue = null;
	private FieldLabel buchwertLabel = null;
	private FieldLabel aufwendungenLabel = null;
	private TextField aufwendungenValue = null;
	private TitledComboBox mitarbeiterCheckBox = null;
	private FieldLabel sperrfristLabel = null;
	private DateField sperrfristField = null;
	private FieldLabel infoLabel = null;
	
	public WertschriftPanel(String title) {
		super(title);
		buildLayout();
	}
	
	public WertschriftPanel() {
		// The title text is formatted with the tax period's reference date as its single argument.
		this(ResourceManager.getInstance().formatText("_Wertschrift.SteuerwertPer",new String[]{TaxPeriod.getReferenceDate()}));
	}
	
	/**
	 * Returns 3 once buildLayout has filled rows.
	 */
	public int getRowCount() {
		return rows.length;
	}
	
	public Component[] getRow(int iRow) {
		// Returns the stored array itself, not a copy. The cast holds because every entry was
		// created as Component[]. An index outside 0..2 throws ArrayIndexOutOfBoundsException.
		return (Component[]) rows[iRow];
	}
	
	private void buildLayout() {
		// Must come first: getMainPanel is where stueckzahlField, waehrungLabel, kursLabel and the
		// other row members get assigned, so building rows before it would store nulls.
		add(getMainPanel(), null);
		// Row 0 pairs the Stueckzahl caption with the currency label, row 1 the per-piece caption
		// with the rate label, and row 2 the total tax value caption with its label.
		rows = new Object[][] {
			new Component[] {stueckzahlField, waehrungLabel},
			new Component[] {steuerwertStueckField, kursLabel},
			new Component[] {steuerwertTotalField, steuerwertTotalLabel}};
		// Runs after both components have their column-based preferred sizes, 12 columns for the
		// combo and 15 for the Stueckzahl field.
		SizeUtil.equalizeSizes(new Component[] {waehrungCombo, stueckzahlValue});
	}
	
	private FormPanel getMainPanel() {
		// Builds the grid only once; later calls return the cached panel, so no widget is ever
		// added twice.
		if(mainPanel == null) {
			GridBagConstraints constraints1;

			// Grid map: row 0 has the Mitarbeiter combo, the Sperrfrist label and date, and the
			// two CHF amount fields; row 1 has currency, rate, the total tax value and the info
			// icon; row 2 has the piece count, the spacer, the value per piece and Buchwert; row 3
			// has Aufwendungen.
			constraints1 = new java.awt.GridBagConstraints();
			constraints1.gridx = 5;
			// A left inset of 15 sets the total-value caption in column 5 apart from the rate
			// field in column 4. EAST pushes it against its value in column 6.
			constraints1.insets = new Insets(0, 15, 4, 0);
			constraints1.anchor = GridBagConstraints.EAST;
			constraints1.gridy = 1;

			GridBagConstraints cons_buchVal = new java.awt.GridBagConstraints();
			cons_buchVal.gridx = 6;
			cons_buchVal.anchor = GridBagConstraints.WEST;
			cons_buchVal.insets = new Insets(0, 5, 0, 0);
			cons_buchVal.gridy = 0;
			// Constraints für Ertrag CHF Total
			GridBagConstraints cons_ertragChfTotal = new java.awt.GridBagConstraints();
			cons_ertragChfTotal.gridx = 7;
			cons_ertragChfTotal.anchor = GridBagConstraints.WEST;
			cons_ertragChfTotal.insets = new Insets(0, 5, 0, 0);
			cons_ertragChfTotal.gridy = 0;
			
			GridBagConstraints cons_buchLabel = new java.awt.GridBagConstraints();
			cons_buchLabel.gridx = 5;
			cons_buchLabel.insets = new Insets(0, 5, 4, 0);
			cons_buchLabel.anchor = GridBagConstraints.EAST;
			cons_buchLabel.gridy = 2;

			GridBagConstraints cons_margeVal = new java.awt.GridBagConstraints();
			cons_margeVal.fill = GridBagConstraints.BOTH;
			cons_margeVal.gridy = 2;
			// This is the only constraint with a non-zero weightx, so GridBagLayout hands all
			// extra width to column 7, and fill BOTH lets the Buchwert field stretch with it.
			cons_margeVal.weightx = 1.0;
			cons_margeVal.anchor = GridBagConstraints.WEST;
			cons_margeVal.insets = new Insets(0, 5, 4, 0);
			cons_margeVal.gridx = 7;

			GridBagConstraints cons_marge = new java.awt.GridBagConstraints();
			cons_marge.gridx = 2;
			cons_marge.insets = new Insets(0, 3, 0, 0);
			cons_marge.anchor = GridBagConstraints.NORTH;
			cons_marge.gridy = 2;

			GridBagConstraints constraints = new java.awt.GridBagConstraints();
			constraints.fill = GridBagConstraints.NONE;
			constraints.gridy = 1;
			constraints.weightx = 0.0;
			constraints.anchor = GridBagConstraints.WEST;
			constraints.insets = new Insets(0, 5, 4, 0);
			constraints.gridx = 6;

			GridBagConstraints cons_buchtext = new java.awt.GridBagConstraints();
			cons_buchtext.gridx = 5;
			cons_buchtext.anchor = GridBagConstraints.WEST;
			cons_buchtext.insets = new Insets(0, 25, 4, 0);
			cons_buchtext.gridy = 1;

			GridBagConstraints constraints13 = new java.awt.GridBagConstraints();
			constraints13.anchor = GridBagConstraints.WEST;
			constraints13.insets = new Insets(0, 5, 4, 0);
			constraints13.gridx = 4;
			constraints13.gridy = 2;
			constraints13.weightx = 0.0;
			constraints13.fill = GridBagConstraints.NONE;
			
			GridBagConstraints constraints11 = new java.awt.GridBagConstraints();
			constraints11.anchor = GridBagConstraints.NORTHWEST;
			constraints11.insets = new Insets(0, 5, 4, 0);
			constraints11.gridx = 4;
			constraints11.gridy = 1;
			constraints11.weightx = 0.0;
			constraints11.fill = GridBagConstraints.NONE;

			GridBagConstraints constraints10 = new java.awt.GridBagConstraints();
			constraints10.anchor = GridBagConstraints.WEST;
			constraints10.insets = new Insets(0, 5, 4, 0);
			constraints10.gridx = 1;
			constraints10.gridy = 1;
			constraints10.weightx = 0.0;
			// Spanning columns 1 and 2, the currency combo also covers the column that holds the
			// spacer in row 2.
			constraints10.gridwidth = 2;
			constraints10.fill = GridBagConstraints.HORIZONTAL;

			GridBagConstraints constraints9 = new java.awt.GridBagConstraints();
			constraints9.anchor = GridBagConstraints.WEST;
			constraints9.insets = new Insets(0, 5, 4, 0);
			constraints9.gridx = 7;
			constraints9.gridy = 1;
			constraints9.weightx = 0.0;
			constraints9.fill = GridBagConstraints.NONE;

			GridBagConstraints constraints8 = new java.awt.GridBagConstraints();
			constraints8.anchor = GridBagConstraints.WEST;
			constraints8.insets = new Insets(0, 5, 4, 0);
			constraints8.gridx = 1;
			constraints8.gridy = 2;
			constraints8.weightx = 0.0;
			constraints8.fill = GridBagConstraints.NONE;

			GridBagConstraints constraints7 = new java.awt.GridBagConstraints();
			constraints7.anchor = GridBagConstraints.WEST;
			constraints7.gridx = 3;
			constraints7.gridy = 1;
			constraints7.insets = new Insets(0, 15, 4, 0);

			// setLabelFor calls getKursValue, so the rate field is created here, before its own
			// add further down.
			kursLabel = new FieldLabel();
			kursLabel.setLabelFor(getKursValue());
			kursLabel.setText("_Wertschrift.Kurs");

			GridBagConstraints constraints12 = new java.awt.GridBagConstraints();
			constraints12.anchor = GridBagConstraints.WEST;
			constraints12.insets = new Insets(0, 15, 4, 0);
			constraints12.gridx = 3;
			constraints12.gridy = 3;
			// Row 3 holds only the Aufwendungen label and value, both below the per-piece column
			// pair.
			constraints12.fill = GridBagConstraints.NONE;

			GridBagConstraints constraints14 = new java.awt.GridBagConstraints();
			constraints14.anchor = GridBagConstraints.WEST;
			constraints14.insets = new Insets(0, 0, 4, 0);
			constraints14.gridx = 0;
			constraints14.gridy = 1;

			waehrungLabel = new FieldLabel();
			waehrungLabel.setLabelFor(getWaehrungCombo());
			waehrungLabel.setText("_Wertschrift.Waehrung");

			GridBagConstraints constraints15 = new java.awt.GridBagConstraints();
			constraints15.anchor = GridBagConstraints.WEST;
			constraints15.insets = new Insets(0, 15, 4, 0);
			constraints15.gridx = 3;
			constraints15.gridy = 2;
			constraints15.fill = GridBagConstraints.NONE;
			
			GridBagConstraints constraints16 = new java.awt.GridBagConstraints();
			constraints16.anchor = GridBagConstraints.WEST;
			constraints16.insets = new Insets(0, 0, 4, 0);
			constraints16.gridx = 0;
			constraints16.gridy = 2;
			constraints16.ipady = 0;
			constraints16.fill = GridBagConstraints.NONE;

			
			GridBagConstraints constraints17 = new java.awt.GridBagConstraints();
			// EAST anchors the Aufwendungen value to the right edge of column 4, which the wider
			// rate and per-piece fields above it size.
			constraints17.anchor = GridBagConstraints.EAST;
			constraints17.insets = new Insets(0, 5, 4, 0);
			constraints17.gridx = 4;
			constraints17.gridy = 3;
			constraints17.fill = GridBagConstraints.NONE;
		
			GridBagConstraints consMitarbeiter = new java.awt.GridBagConstraints();
			consMitarbeiter.anchor = GridBagConstraints.WEST;
			consMitarbeiter.insets = new Insets(0, 1, 4, 0);
			consMitarbeiter.gridx = 1;
			consMitarbeiter.gridy = 0;
			consMitarbeiter.weightx = 0.0;
			// Spans columns 1 and 2 like the currency combo, so both line up under the same two
			// columns.
			consMitarbeiter.gridwidth = 2;
			consMitarbeiter.fill = GridBagConstraints.HORIZONTAL;
			
			GridBagConstraints consSperrfristLabel = new java.awt.GridBagConstraints();
			consSperrfristLabel.anchor = GridBagConstraints.WEST;
			consSperrfristLabel.insets = new Insets(0, 15, 4, 0);
			consSperrfristLabel.gridx = 3;
			consSperrfristLabel.gridy = 0;
			consSperrfristLabel.weightx = 0.0;
			consSperrfristLabel.fill = GridBagConstraints.NONE;

			GridBagConstraints consSperrfristField = new java.awt.GridBagConstraints();
			consSperrfristField.anchor = GridBagConstraints.WEST;
			consSperrfristField.insets = new Insets(0, 5, 4, 0);
			consSperrfristField.gridx = 4;
			consSperrfristField.gridy = 0;
			consSperrfristField.weightx = 0.0;
			consSperrfristField.fill = GridBagConstraints.HORIZONTAL;

			GridBagConstraints consInfoLabel = new java.awt.GridBagConstraints();
			consInfoLabel .anchor = GridBagConstraints.WEST;
			consInfoLabel .insets = new Insets(0, 3, 4, 0);
			// Column 8 sits right of stueckzahlTotalValue in column 7 of row 1, and only the info
			// icon uses it.
			consInfoLabel .gridx = 8;
			consInfoLabel .gridy = 1;
			consInfoLabel .weightx = 0.0;
			consInfoLabel .fill = GridBagConstraints.HORIZONTAL;
			
			mainPanel=new FormPanel();
			mainPanel.setLayout(new GridBagLayout());
			mainPanel.setOpaque(false);
			// The order of adds does not decide placement here; each constraints object fixes the
			// cell.
			mainPanel.add(getInfoLabel(), consInfoLabel );
			mainPanel.add(getMitarbeiterCheckBox(), consMitarbeiter);
			mainPanel.add(getSperrfristLabel(), consSperrfristLabel);
			mainPanel.add(getSperrfristField(),  consSperrfristField);
			mainPanel.add(getStueckzahlField(), constraints16);
			mainPanel.add(getSteuerwertStueckField(), constraints15);
			// Added through the field because no getter exists for it; it was assigned a few lines
			// above.
			mainPanel.add(waehrungLabel, constraints14);
			mainPanel.add(kursLabel, constraints7);
			mainPanel.add(getStueckzahlValue(), constraints8);
			mainPanel.add(getStueckzahlTotalValue(), constraints9);
			mainPanel.add(getWaehrungCombo(), constraints10);
			mainPanel.add(getKursValue(), constraints11);
			mainPanel.add(getSteuerwertStueckValue(), constraints13);
			mainPanel.add(getSteuerwertTotalValue(), constraints);
			mainPanel.add(getMarginTextField(), cons_marge);
			mainPanel.add(getBuchwertValue(), cons_margeVal);
			mainPanel.add(getBuchwertLabel(), cons_buchLabel);
			
			mainPanel.add(getErtragChfTotalField(), cons_ertragChfTotal);
			mainPanel.add(getErtragChfField(), cons_buchVal);
			
			mainPanel.add(getAufwendungenLabel(), constraints12);
			mainPanel.add(getAufwendungenValue(), constraints17);
			mainPanel.add(getSteuerwertTotalLabel(), constraints1);
		}

		return mainPanel;

	}
	
	/* (non-Javadoc)
	 * @see ch.talterio.wertschrift.ui.TaxValueView#getSteuerwertTotalLabel()
	 */
	@Override
	public FieldLabel getSteuerwertTotalLabel() {
		// Linking the label calls getSteuerwertTotalValue, which creates the value field if it
		// does not exist yet.
		if(steuerwertTotalLabel == null) {
			steuerwertTotalLabel = new FieldLabel();
			steuerwertTotalLabel.setLabelFor(getSteuerwertTotalValue());
			steuerwertTotalLabel.setText("_Wertschrift.SteuerwertTotal");
		}
		return steuerwertTotalLabel;
	}
	
	/* (non-Javadoc)
	 * @see ch.talterio.wertschrift.ui.TaxValueView#getStueckzahlValue()
	 */
	public TextField getStueckzahlValue() {
		if(stueckzahlValue == null) {
			stueckzahlValue = new TextField();
			stueckzahlValue.setHorizontalAlignment(SwingConstants.RIGHT);
			// The nested getter call returns the instance just assigned above, because the field
			// is no longer null, so it does not recurse. The width is measured for 15 columns on
			// that same field.
			stueckzahlValue.setPreferredSize(SizeUtil.getSizeForColumns(getStueckzahlValue(), 15));
		}
		return stueckzahlValue;
	}
	
	/* (non-Javadoc)
	 * @see ch.talterio.wertschrift.ui.TaxValueView#getStueckzahlTotalValue()
	 */
	public TextField getStueckzahlTotalValue() {
		if(stueckzahlTotalValue == null) {
			stueckzahlTotalValue = new TextField();
			stueckzahlTotalValue.setHorizontalAlignment(SwingConstants.RIGHT);
			// The same self-call pattern as getStueckzahlValue; it is safe only because the field
			// is assigned before the call.
			stueckzahlTotalValue.setPreferredSize(SizeUtil.getSizeForColumns(getStueckzahlTotalValue(), 15));
		}
		return stueckzahlTotalValue;
	}
	
	/* (non-Javadoc)
	 * @see ch.talterio.wertschrift.ui.TaxValueView#getWaehrungCombo()
	 */
	@Override
	public CodeComboBox getWaehrungCombo() {
		if(waehrungCombo == null) {
			waehrungCombo = new CodeComboBox();
			// Uses the same self-call pattern, sized for 12 columns. Equal minimum and maximum
			// lengths of 3 limit entries to three-character codes.
			waehrungCombo.setPreferredSize(SizeUtil.getSizeForColumns(getWaehrungCombo(), 12));
			waehrungCombo.setMinimumCodeLength(3);
			waehrungCombo.setMaximumCodeLength(3);
		}
		return waehrungCombo;
	}
	
	/* (non-Javadoc)
	 * @see ch.talterio.wertschrift.ui.TaxValueView#getKursValue()
	 */
	public TextField getKursValue() {
		if(kursValue == null) {
			kursValue = new TextField();
			kursValue.setHorizontalAlignment(SwingConstants.RIGHT);
			// The rate field follows the same lazy, right-aligned, 15-column pattern as the other
			// value fields.
			kursValue.setPreferredSize(SizeUtil.getSizeForColumns(getKursValue(), 15));
		}
		return kursValue;
	}
	
	/* (non-Javadoc)
	 * @see ch.talterio.wertschrift.ui.TaxValueView#getSteuerwertStueckValue()
	 */
	public TextField getSteuerwertStueckValue() {
		if(steuerwertStueckValue == null) {
			steuerwertStueckValue = new TextField();
			steuerwertStueckValue.setHorizontalAlignment(SwingConstants.RIGHT);
			steuerwertStueckValue.setPreferredSize(SizeUtil.getSizeForColumns(getSteuerwertStueckValue(), 15));
		}
		return steuerwertStueckValue;
	}
	
	/* (non-Javadoc)
	 * @see ch.talterio.wertschrift.ui.TaxValueView#getSteuerwertTotalValue()
	 */
	public TextField getSteuerwertTotalValue() {
		if(steuerwertTotalValue == null) {
			steuerwertTotalValue = new TextField();
			steuerwertTotalValue.setHorizontalAlignment(SwingConstants.RIGHT);
			steuerwertTotalValue.setPreferredSize(SizeUtil.getSizeForColumns(getSteuerwertTotalValue(), 15));
		}
		return steuerwertTotalValue;
	}
	
	/* (non-Javadoc)
	 * @see ch.talterio.wertschrift.ui.TaxValueView#createWaehrungCombo()
	 */
	public CodeComboBox createWaehrungCombo() {
		// Returns a fresh combo on each call; it is neither the cached waehrungCombo nor placed in
		// the panel.
		return new CodeComboBox();
	}
	
	/* (non-Javadoc)
	 * @see ch.talterio.wertschrift.ui.TaxValueView#getStueckzahlField()
	 */
	public DisplayField getStueckzahlField() {
		if(stueckzahlField == null) {
			stueckzahlField = new DisplayField();
			// Linking the caption creates the Stueckzahl value field if getMainPanel has not yet
			// done so.
			stueckzahlField.setLabelFor(getStueckzahlValue());
			stueckzahlField.setText("_Wertschrift.Stueckzahl");
		}
		return stueckzahlField;
	}
	
	/* (non-Javadoc)
	 * @see ch.talterio.wertschrift.ui.TaxValueView#getSteuerwertStueckField()
	 */
	public DisplayField getSteuerwertStueckField() {
		if(steuerwertStueckField == null) {
			steuerwertStueckField = new DisplayField();
			steuerwertStueckField.setLabelFor(getSteuerwertStueckValue());
			steuerwertStueckField.setText("_Wertschrift.SteuerwertStueck");
		}
		return steuerwertStueckField;
	}
	
	/* (non-Javadoc)
	 * @see ch.talterio.wertschrift.ui.TaxValueView#createValueField()
	 */
	public TextField createValueField() {
		// A new, unplaced TextField on every call, so two calls never return the same instance.
		return new TextField();
	}
	
	/* (non-Javadoc)
	 * @see ch.talterio.wertschrift.ui.TaxValueView#getErtragChfField()
	 */
	public AmountField getErtragChfField() {
		if(ertragChfField == null) {
			// Both CHF amount fields use the same text key; they differ only in their grid cell,
			// columns 6 and 7 of row 0.
			ertragChfField = new AmountField("_Ertrag.CHF");
		}
		return ertragChfField;
	}
	/* Total für Eingabe des CHF-Ertragswertes */
	public AmountField getErtragChfTotalField() {
		if(ertragChfTotalField == null) {
			ertragChfTotalField = new AmountField("_Ertrag.CHF");
		}
		return ertragChfTotalField;
	}
	
	/* (non-Javadoc)
	 * @see ch.talterio.wertschrift.ui.TaxValueView#createTextField()
	 */
	public DisplayField createTextField() {
		// A new, unplaced DisplayField on every call.
		return new DisplayField();
	}
	
	/* (non-Javadoc)
	 * @see ch.talterio.wertschrift.ui.TaxValueView#getMarginTextField()
	 */
	public Spacer getMarginTextField() {
		if(marginTextField == null) {
			marginTextField = new Spacer();
			// The spacer sits in column 2 of row 2, anchored NORTH, with this one-pixel top and
			// left margin.
			marginTextField.setMargin(new Insets(1, 1, 0, 0));
		}
		return marginTextField;
	}

	
	public TextField getBuchwertValue() {
		if (buchwertValue==null) {
			buchwertValue=new TextField();
			// The self-call again returns the just-assigned field. Here the size is set before the
			// alignment, unlike the sibling getters.
			buchwertValue.setPreferredSize(SizeUtil.getSizeForColumns(getBuchwertValue(),15));
			buchwertValue.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return buchwertValue;
	}
	
	public FieldLabel getBuchwertLabel() {
		if (buchwertLabel==null) {
			buchwertLabel=new FieldLabel();
			buchwertLabel.setText("_Wertschrift.Buchwert");
			// Linking creates the Buchwert field on demand, so either getter may run first.
			buchwertLabel.setLabelFor(getBuchwertValue());
		}
		return buchwertLabel;
	}
	
	@Override
	public FieldLabel getAufwendungenLabel() {
		if (aufwendungenLabel==null) {
			aufwendungenLabel=new FieldLabel();
			aufwendungenLabel.setLabelFor(getAufwendungenValue());
			aufwendungenLabel.setText("_Wertschrift.Aufwendungen");
		}
		return aufwendungenLabel;
	}
	
	public TextField getAufwendungenValue() {
		if (aufwendungenValue==null) {
			aufwendungenValue=new TextField();
			aufwendungenValue.setHorizontalAlignment(SwingConstants.RIGHT);
			aufwendungenValue.setPreferredSize(SizeUtil.getSizeForColumns(getAufwendungenValue(),15));
		}
		return aufwendungenValue;
	}

	public TitledComboBox getMitarbeiterCheckBox () {
		if (mitarbeiterCheckBox==null) {
			mitarbeiterCheckBox=
			new TitledComboBox("_Wertschrift.MitarbeiterTitel");
			// Registered only once, inside the null check, so refresh runs once for each item
			// event the combo fires, however often the getter is called.
			mitarbeiterCheckBox.addItemListener(new ItemListener() {
				@Override
				public void itemStateChanged(ItemEvent e) {
					mitarbeiterCheckBox.refresh();
				}
			});
		}
		return mitarbeiterCheckBox;
	}
	
	public FieldLabel getSperrfristLabel() {
		if (sperrfristLabel==null) {
			sperrfristLabel=new FieldLabel();
			sperrfristLabel.setText("_Wertschrift.Sperrfrist");
			// Linking calls getSperrfristField, which creates the date field if it is still
			// missing.
			sperrfristLabel.setLabelFor(getSperrfristField());
		}
		return sperrfristLabel;
	}
	
	public DateField getSperrfristField () {
		if (sperrfristField==null) {
			sperrfristField=new DateField();
		}
		return sperrfristField;
	}
	
	public FieldLabel getInfoLabel() {
		if (infoLabel==null) {
			infoLabel=new FieldLabel();
			// Loads the icon through ResourceLocator from the resource named info.gif.
			infoLabel.setIcon(new ImageIcon(ResourceLocator.getInstance().getResource("info.gif")));
			infoLabel.addMouseListener(new MouseAdapter() {
				@Override
		        public void mouseEntered(MouseEvent e) {
					// On hover, this activates the application desktop, then shows a hint headed
					// by the Mitarbeiter title text. The hint body is a message formatted with the
					// SteuerwertTotal caption as its only argument.
					ApplicationContext.getInstance().getDesktop().activate();
					HintManager.getInstance().showHint(infoLabel,
							ResourceManager.getInstance().getText("_Wertschrift.MitarbeiterTitel"),
							ResourceManager.getInstance().formatMessage("_Wertschrift.MitarbeiterTitelHinweis",
									new Object[] {ResourceManager.getInstance().getText("_Wertschrift.SteuerwertTotal")}));
		        }
				@Override
		        public void mouseExited(MouseEvent e) {
					// Hides the hint again. The super call reaches MouseAdapter's empty default.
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
		// Delegates to BasePanel's title, replacing the reference-date title set by the default
		// constructor.
		setTitle(title);
	}

	@Override
	public AmountField getWaehrungLabel() {
		// Returns the CHF amount field in row 0, column 6.
		return getErtragChfField();
	}

	@Override
	public TextField getWaehrungKursField() {
		return getKursValue();
	}

	@Override
	public TextField getMengeField() {
		return getStueckzahlValue();
	}

	@Override
	public DisplayField getMengeLabel() {
		return getStueckzahlField();
	}

	@Override
	public TextField getSteuerwertEinheitField() {
		return getSteuerwertStueckValue();
	}

	@Override
	public DisplayField getSteuerwertEinheitLabel() {
		return getSteuerwertStueckField();
	}

	@Override
	public TextField getSteuerwertFremdwaehrungField() {
		// Returns the total tax value field in row 1, column 6.
		return getSteuerwertTotalValue();
	}

	@Override
	public TextField getSteuerwertTotalField() {
		// Returns stueckzahlTotalValue, the field in row 1, column 7.
		return getStueckzahlTotalValue();
	}

	@Override
	public TextField getNominalwertField() {
		// Each call yields a new field that is not in this panel, so a caller writing to it
		// changes nothing that is shown here.
		return createValueField();
	}

	@Override
	public DisplayField getNominalwertLabel() {
		// As with getNominalwertField, this is a new, unplaced DisplayField on each call.
		return createTextField();
	}

	@Override
	public CodeComboBox getWertartCombo() {
		// A new, unplaced combo on each call, separate from the currency combo in the grid.
		return createWaehrungCombo();
	}

	@Override
	public AmountField getAuslandField() {
		// Returns the second CHF amount field in row 0, column 7.
		return getErtragChfTotalField();
	}

	@Override
	public TextField getBuchwertSteuerwertField() {
		return getBuchwertValue();
	}

	@Override
	public TextField getAufwendungenField() {
		return getAufwendungenValue();
	}

	@Override
	public TitledComboBox getMitarbeiterTitelCheckBox() {
		return getMitarbeiterCheckBox();
	}

	@Override
	public FieldLabel getMitarbeiterTitelLabel() {
		// Returns the Sperrfrist label, which captions the date field in row 0.
		return getSperrfristLabel();
	}

	@Override
	public DateField getAblaufSperrField() {
		return getSperrfristField();
	}

	@Override
	public FieldLabel getMitarbeiterBezeichnungField() {
		// Returns the info icon label that carries the hover hint.
		return getInfoLabel();
	}

	@Override
	public Spacer getActionButton() {
		// Returns the margin spacer from row 2, column 2.
		return getMarginTextField();
	}
}
