/*
 * Builds a titled form panel that shows the details of one position in a four-column grid: a hint
 * box across the top, then label and field pairs in two side-by-side column pairs. Every input
 * widget is created lazily by its getter on first request and then reused, so the layout code and
 * outside callers share the same instances. The constructor builds the grid once and then
 * equalizes the widths of each label and field column. The PositionFormFields methods expose these
 * widgets under a second set of names, and three of them return new, unplaced components on each
 * call.
 */
package ch.talterio.wertschrift.ui;

import ch.talterio.core.Application;
import ch.talterio.jfw.widgets.Filler;
import ch.talterio.jfw.widgets.TextInput;
import ch.talterio.jfw.widgets.FormattedInput;
import ch.talterio.jfw.widgets.NumberInput;
import ch.talterio.jfw.widgets.BasePanel;
import ch.talterio.jfw.widgets.TitledPanel;
import ch.talterio.jfw.widgets.HintBox;
import ch.talterio.jfw.widgets.LayoutUtils;
import ch.talterio.jfw.widgets.LimitedDocument;
import ch.talterio.wertschrift.controls.LookupField;
import ch.talterio.wertschrift.controls.LookupComboBox;
import ch.talterio.jfw.widgets.TextLabel;
import ch.talterio.wertschrift.ModuleContext;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class PositionDetailsPanel extends TitledPanel
		implements PositionFormFields {
	/**
	 * Stays null until getContentPanel first runs; after that it holds the finished grid, and
	 * later calls return it without adding anything again.
	 */
	private BasePanel contentPanel = null;
	/**
	 * This label, kontoartLabel, staatLabel and anteilLabel have no lazy getter and are only
	 * assigned inside getContentPanel, so they are null until that method has run.
	 */
	private TextLabel bezeichnungLabel = null;
	private TextLabel kontoartLabel = null;
	private TextLabel kontoDepotNrLabel = null;
	private TextLabel nameLabel = null;
	private TextLabel staatLabel = null;
	private LookupField bezeichnungField = null;
	private LookupField kontoartField = null;
	private TextInput kontoDepotNrField = null;
	private TextInput nameField = null;
	private TextLabel vermoegensartLabel = null;
	private TextLabel gewaehrungLabel = null;
	private TextLabel rueckzahlungLabel = null;
	private LookupComboBox vermoegensartCombo = null;
	private FormattedInput gewaehrungField = null;
	private FormattedInput rueckzahlungField = null;
	private LookupField staatField = null;
	private TextLabel anteilLabel = null;
	private NumberInput anteilField = null;
	private HintBox hinweisBox = null;
	/**
	 * Assigned once by the constructor and handed out unchanged by getContext; no other method of
	 * this class reads it.
	 */
	ModuleContext context;

	/**
	 * The super call must come first, and buildLayout runs last, so every widget already exists
	 * and is placed when the constructor returns.
	 */
	public PositionDetailsPanel(String title, ModuleContext context1) {
		super(title);
		context = context1;
		buildLayout();
	}

	public PositionDetailsPanel(ModuleContext context1) {
		// Uses a fixed title in the same underscore-prefixed form as the label texts.
		this("_Wertschrift.AngabenPosition", context1);
	}

	private void buildLayout() {
		// The grid has to be built before the width equalizing below, because four of the labels
		// passed there are only created inside getContentPanel and would still be null otherwise.
		add(getContentPanel(), null);
		// give the labels and fields of each column the same width
		LayoutUtils.equalizeWidths(
				new Component[]{bezeichnungLabel, kontoartLabel, staatLabel, kontoDepotNrLabel, nameLabel});
		// Labels of the right-hand pair, gridx 2; the first call covered the gridx 0 labels.
		LayoutUtils.equalizeWidths(
				new Component[]{vermoegensartLabel, gewaehrungLabel, rueckzahlungLabel, anteilLabel});
		// Field columns follow the same split: gridx 1 fields here, gridx 3 fields in the next
		// call.
		LayoutUtils.equalizeWidths(
				new Component[]{bezeichnungField, kontoartField, staatField, kontoDepotNrField});
		LayoutUtils.equalizeWidths(
				new Component[]{vermoegensartCombo, gewaehrungField, rueckzahlungField, anteilField});
	}

	/**
	 * Places components by explicit gridx and gridy: labels in columns 0 and 2, their fields in
	 * columns 1 and 3, rows 1 to 4 filled on both sides and row 5 only on the left.
	 */
	private BasePanel getContentPanel() {
		if (contentPanel == null) {
			contentPanel = new BasePanel();
			contentPanel.setLayout(new GridBagLayout());
			contentPanel.setOpaque(false);
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			// Spanning all four columns keeps the hint box above both column pairs; its bottom
			// inset of 10 sets it apart from the first field row.
			gridBagConstraints.gridwidth = 4;
			gridBagConstraints.weightx = 0.0D;
			gridBagConstraints.insets = new Insets(0, 0, 10, 0);
			// In GridBagConstraints, fill 2 is HORIZONTAL, fill 0 is NONE and anchor 17 is WEST;
			// the same values recur in every constraint below.
			gridBagConstraints.fill = 2;
			gridBagConstraints.anchor = 17;
			contentPanel.add(getHinweisBox(), gridBagConstraints);

			bezeichnungLabel = new TextLabel();
			// Calling the getter here creates the field if it does not exist yet, so the label is
			// always linked to the same instance that is added next.
			bezeichnungLabel.setLabelFor(getBezeichnungField());
			bezeichnungLabel.setText("_Wertschrift.Bezeichnung");
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.anchor = 17;
			gridBagConstraints1.insets = new Insets(0, 0, 5, 0);
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.gridy = 1;
			gridBagConstraints1.weightx = 0.0D;
			gridBagConstraints1.fill = 2;
			contentPanel.add(
					bezeichnungLabel,
					gridBagConstraints1);

			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.anchor = 17;
			gridBagConstraints2.insets = new Insets(0, 3, 5, 0);
			gridBagConstraints2.gridx = 1;
			gridBagConstraints2.gridy = 1;
			gridBagConstraints2.weightx = 0.0D;
			gridBagConstraints2.fill = 0;
			contentPanel.add(getBezeichnungField(), gridBagConstraints2);

			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.anchor = 17;
			// Left insets set the horizontal gaps: 3 between a column 0 label and its field, 15
			// before each column 2 label, and 2 between that label and its column 3 field.
			gridBagConstraints3.insets = new Insets(0, 15, 5, 0);
			gridBagConstraints3.gridx = 2;
			gridBagConstraints3.gridy = 1;
			gridBagConstraints3.weightx = 0.0D;
			gridBagConstraints3.fill = 0;
			contentPanel.add(getVermoegensartLabel(), gridBagConstraints3);

			GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
			gridBagConstraints4.anchor = 17;
			gridBagConstraints4.insets = new Insets(0, 2, 5, 0);
			gridBagConstraints4.gridx = 3;
			gridBagConstraints4.gridy = 1;
			gridBagConstraints4.weightx = 0.0D;
			gridBagConstraints4.fill = 0;
			contentPanel.add(getVermoegensartCombo(), gridBagConstraints4);

			kontoartLabel = new TextLabel();
			kontoartLabel.setLabelFor(getKontoartField());
			kontoartLabel.setText("_Wertschrift.Kontoart");
			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
			gridBagConstraints5.anchor = 17;
			gridBagConstraints5.insets = new Insets(0, 0, 5, 0);
			gridBagConstraints5.gridx = 0;
			gridBagConstraints5.gridy = 2;
			gridBagConstraints5.weightx = 0.0D;
			gridBagConstraints5.fill = 2;
			contentPanel.add(kontoartLabel, gridBagConstraints5);

			GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
			gridBagConstraints6.anchor = 17;
			gridBagConstraints6.insets = new Insets(0, 3, 5, 0);
			gridBagConstraints6.gridx = 1;
			gridBagConstraints6.gridy = 2;
			gridBagConstraints6.weightx = 0.0D;
			gridBagConstraints6.fill = 0;
			contentPanel.add(getKontoartField(), gridBagConstraints6);

			GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
			gridBagConstraints7.anchor = 17;
			gridBagConstraints7.insets = new Insets(0, 15, 5, 0);
			gridBagConstraints7.gridx = 2;
			gridBagConstraints7.gridy = 2;
			gridBagConstraints7.weightx = 0.0D;
			gridBagConstraints7.fill = 0;
			contentPanel.add(getGewaehrungLabel(), gridBagConstraints7);

			GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
			gridBagConstraints8.anchor = 17;
			gridBagConstraints8.insets = new Insets(0, 2, 5, 0);
			gridBagConstraints8.gridx = 3;
			gridBagConstraints8.gridy = 2;
			gridBagConstraints8.weightx = 0.0D;
			gridBagConstraints8.fill = 0;
			contentPanel.add(getGewaehrungField(), gridBagConstraints8);

			staatLabel = new TextLabel();
			staatLabel.setLabelFor(getStaatField());
			staatLabel.setText("_Wertschrift.Staat");
			GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
			gridBagConstraints9.anchor = 17;
			gridBagConstraints9.insets = new Insets(0, 0, 5, 0);
			gridBagConstraints9.gridx = 0;
			gridBagConstraints9.gridy = 3;
			gridBagConstraints9.weightx = 0.0D;
			gridBagConstraints9.fill = 2;
			contentPanel.add(staatLabel, gridBagConstraints9);

			GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
			gridBagConstraints10.anchor = 17;
			gridBagConstraints10.insets = new Insets(0, 15, 5, 0);
			gridBagConstraints10.gridx = 2;
			gridBagConstraints10.gridy = 3;
			gridBagConstraints10.weightx = 0.0D;
			gridBagConstraints10.fill = 0;
			contentPanel.add(getRueckzahlungLabel(), gridBagConstraints10);

			GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
			gridBagConstraints11.anchor = 17;
			gridBagConstraints11.insets = new Insets(0, 2, 5, 0);
			gridBagConstraints11.gridx = 3;
			gridBagConstraints11.gridy = 3;
			gridBagConstraints11.weightx = 0.0D;
			gridBagConstraints11.fill = 0;
			contentPanel.add(getRueckzahlungField(), gridBagConstraints11);

			GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
			gridBagConstraints12.fill = 0;
			gridBagConstraints12.gridx = 1;
			gridBagConstraints12.gridy = 3;
			gridBagConstraints12.weightx = 0.0D;
			gridBagConstraints12.anchor = 17;
			gridBagConstraints12.insets = new Insets(0, 3, 5, 0);
			// The cell comes from gridx and gridy, not from the order of add calls, so this field
			// still lands in column 1 of row 3, beside its label, although it is added after the
			// right-hand pair.
			contentPanel.add(getStaatField(), gridBagConstraints12);

			GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
			gridBagConstraints13.anchor = 17;
			gridBagConstraints13.insets = new Insets(0, 0, 5, 0);
			gridBagConstraints13.gridx = 0;
			gridBagConstraints13.gridy = 4;
			gridBagConstraints13.weightx = 0.0D;
			gridBagConstraints13.fill = 2;
			contentPanel.add(getKontoDepotNrLabel(), gridBagConstraints13);

			GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
			gridBagConstraints14.anchor = 17;
			gridBagConstraints14.insets = new Insets(0, 3, 5, 0);
			gridBagConstraints14.gridx = 1;
			gridBagConstraints14.gridy = 4;
			gridBagConstraints14.weightx = 0.0D;
			gridBagConstraints14.fill = 0;
			contentPanel.add(
					getKontoDepotNrField(),
					gridBagConstraints14);

			anteilLabel = new TextLabel();
			anteilLabel.setLabelFor(getAnteilField());
			anteilLabel.setText("_Wertschrift.AnteilInProzent");
			// Fill and weightx are left at the GridBagConstraints defaults, NONE and 0.0, which
			// match the values set explicitly for the other column 2 labels.
			GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
			gridBagConstraints15.gridx = 2;
			gridBagConstraints15.gridy = 4;
			gridBagConstraints15.anchor = 17;
			gridBagConstraints15.insets = new Insets(0, 15, 5, 0);
			contentPanel.add(anteilLabel, gridBagConstraints15);

			GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
			gridBagConstraints16.fill = 0;
			gridBagConstraints16.gridx = 3;
			gridBagConstraints16.gridy = 4;
			gridBagConstraints16.weightx = 0.0D;
			gridBagConstraints16.anchor = 17;
			gridBagConstraints16.insets = new Insets(0, 2, 5, 0);
			contentPanel.add(getAnteilField(), gridBagConstraints16);

			GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
			gridBagConstraints17.anchor = 17;
			// The bottom inset is 0 here, unlike the 5 used above, because row 5 is the last row;
			// columns 2 and 3 of this row stay empty.
			gridBagConstraints17.insets = new Insets(0, 0, 0, 0);
			gridBagConstraints17.gridx = 0;
			gridBagConstraints17.gridy = 5;
			gridBagConstraints17.weightx = 0.0D;
			gridBagConstraints17.fill = 2;
			contentPanel.add(getNameLabel(), gridBagConstraints17);

			GridBagConstraints gridBagConstraints18 = new GridBagConstraints();
			gridBagConstraints18.anchor = 17;
			gridBagConstraints18.insets = new Insets(0, 3, 0, 0);
			gridBagConstraints18.gridx = 1;
			gridBagConstraints18.gridy = 5;
			gridBagConstraints18.weightx = 0.0D;
			gridBagConstraints18.fill = 0;
			contentPanel.add(getNameField(), gridBagConstraints18);
		}
		return contentPanel;
	}

	/**
	 * Lazy like the field getters, and the label text is set only once, on first creation.
	 */
	public TextLabel getKontoDepotNrLabel() {
		if (kontoDepotNrLabel == null) {
			kontoDepotNrLabel = new TextLabel();
			kontoDepotNrLabel.setLabelFor(getKontoDepotNrField());
			kontoDepotNrLabel.setText("_Wertschrift.KontoDepotNr");
		}
		return kontoDepotNrLabel;
	}

	@Override
	public TextLabel getGewaehrungLabel() {
		if (gewaehrungLabel == null) {
			gewaehrungLabel = new TextLabel();
			gewaehrungLabel.setLabelFor(getGewaehrungField());
			gewaehrungLabel.setText("_Wertschrift.Gewaehrung");
		}

		return gewaehrungLabel;
	}

	@Override
	public TextLabel getRueckzahlungLabel() {
		if (rueckzahlungLabel == null) {
			rueckzahlungLabel = new TextLabel();
			rueckzahlungLabel.setLabelFor(getRueckzahlungField());
			rueckzahlungLabel.setText("_Wertschrift.RueckzahlungSchliessung");
			// The only label given an explicit preferred size, computed by
			// LayoutUtils.preferredSizeFor from the label and 40.
			rueckzahlungLabel.setPreferredSize(
					LayoutUtils.preferredSizeFor(
							rueckzahlungLabel,
							40));
		}
		return rueckzahlungLabel;
	}

	@Override
	public LookupField getBezeichnungField() {
		if (bezeichnungField == null) {
			bezeichnungField = new LookupField();
			// The nested getBezeichnungField call does not recurse again, because the field is
			// assigned on the line before and the null check now fails; the other field getters
			// rely on the same order.
			bezeichnungField.setPreferredSize(LayoutUtils.preferredSizeFor(getBezeichnungField(), 20));
		}
		return bezeichnungField;
	}

	@Override
	public LookupField getKontoartField() {
		if (kontoartField == null) {
			kontoartField = new LookupField();
			kontoartField.setPreferredSize(LayoutUtils.preferredSizeFor(getKontoartField(), 25));
		}
		return kontoartField;
	}

	@Override
	public TextInput getKontoDepotNrField() {
		if (kontoDepotNrField == null) {
			kontoDepotNrField = new TextInput();
			// The document is replaced before the size is computed, so the size hint is taken from
			// the field with its final document.
			kontoDepotNrField.setDocument(new LimitedDocument(37));
			kontoDepotNrField.setPreferredSize(
					LayoutUtils.preferredSizeFor(getKontoDepotNrField(), 37));
		}
		return kontoDepotNrField;
	}

	@Override
	public TextLabel getNameLabel() {
		if (nameLabel == null) {
			nameLabel = new TextLabel();
			nameLabel.setLabelFor(getNameField());
			nameLabel.setText("_Wertschrift.Name");
		}

		return nameLabel;
	}

	@Override
	public TextInput getNameField() {
		if (nameField == null) {
			nameField = new TextInput();
			nameField.setDocument(new LimitedDocument(50));
			nameField.setPreferredSize(LayoutUtils.preferredSizeFor(getNameField(), 30));
		}
		return nameField;
	}

	@Override
	public TextLabel getVermoegensartLabel() {
		if (vermoegensartLabel == null) {
			vermoegensartLabel = new TextLabel();
			vermoegensartLabel.setLabelFor(getVermoegensartCombo());
			vermoegensartLabel.setText("_Wertschrift.Vermoegensart");
		}

		return vermoegensartLabel;
	}

	@Override
	public LookupComboBox getVermoegensartCombo() {
		if (vermoegensartCombo == null) {
			vermoegensartCombo = new LookupComboBox();
			vermoegensartCombo.setDisplayMode(3);
			vermoegensartCombo.setSearchMode(3);
			vermoegensartCombo.setPreferredSize(
					LayoutUtils.preferredSizeFor(getVermoegensartCombo(), 28));
		}
		return vermoegensartCombo;
	}

	@Override
	public FormattedInput getGewaehrungField() {
		if (gewaehrungField == null) {
			gewaehrungField = new FormattedInput();
			gewaehrungField.addKeyListener(
					new KeyListener() {
						// Only keyPressed reacts, and only to Enter, by committing the typed text
						// through commitInput; keyReleased and keyTyped are empty and exist
						// because KeyListener requires them.
						public void keyPressed(KeyEvent e) {
							// Enter key
							if (e.getKeyCode() == 10) {
								gewaehrungField.commitInput();
							}
						}

						public void keyReleased(KeyEvent e) {
						}

						public void keyTyped(KeyEvent e) {
						}
					});

			gewaehrungField.setPreferredSize(LayoutUtils.preferredSizeFor(getGewaehrungField(), 15));
			// The format is fetched from the application settings only when the field is first
			// created; an existing field keeps the format it was given then.
			gewaehrungField.setFormat(Application.getInstance().getSettings().getFormat());
		}
		return gewaehrungField;
	}

	@Override
	public FormattedInput getRueckzahlungField() {
		if (rueckzahlungField == null) {
			rueckzahlungField = new FormattedInput();
			rueckzahlungField.addKeyListener(
					new KeyListener() {
						// Same Enter handling as the Gewaehrung field, committing this field's own
						// input.
						public void keyPressed(KeyEvent e) {
							// Enter key
							if (e.getKeyCode() == 10) {
								rueckzahlungField.commitInput();
							}
						}

						public void keyReleased(KeyEvent e) {
						}

						public void keyTyped(KeyEvent e) {
						}
					});

			rueckzahlungField.setPreferredSize(LayoutUtils.preferredSizeFor(getRueckzahlungField(), 15));
			// As with the Gewaehrung field, the settings format is read once, at creation.
			rueckzahlungField.setFormat(Application.getInstance().getSettings().getFormat());
		}
		return rueckzahlungField;
	}

	@Override
	public LookupField getStaatField() {
		if (staatField == null) {
			staatField = new LookupField();
			staatField.setPreferredSize(LayoutUtils.preferredSizeFor(getStaatField(), 25));
			// Uses the same search and display modes, 3, as vermoegensartCombo, here set after the
			// preferred size.
			staatField.setSearchMode(3);
			staatField.setDisplayMode(3);
		}

		return staatField;
	}

	@Override
	public NumberInput getAnteilField() {
		if (anteilField == null) {
			anteilField = new NumberInput();
			anteilField.setPreferredSize(LayoutUtils.preferredSizeFor(getAnteilField(), 15));
		}
		return anteilField;
	}

	@Override
	public NumberInput createSpacerField() {
		// Returns a new instance on every call and never adds it to the grid, unlike the lazily
		// cached fields.
		return new NumberInput();
	}

	@Override
	public Filler createFiller() {
		// Also new on every call and not placed in the panel.
		return new Filler();
	}

	@Override
	public NumberInput createBlankField() {
		return new NumberInput();
	}

	public HintBox getHinweisBox() {
		// Created lazily like the fields; getContentPanel places it in row 0 across all four
		// columns.
		if (hinweisBox == null) {
			hinweisBox = new HintBox();
			hinweisBox.setTitle(
					"_Allgemein.Hinweis");

			hinweisBox.setBehavior(3);
		}

		return hinweisBox;
	}

	public ModuleContext getContext() {
		return context;
	}

	// PositionFormFields under the names of WertschriftFormController

	@Override
	public LookupField getWertschriftArtField() {
		// The alias getters below only forward to the lazy getters above, so both names return the
		// same cached widget and trigger its creation on first use.
		return getBezeichnungField();
	}

	@Override
	public LookupField getKontoArtField() {
		return getKontoartField();
	}

	@Override
	public TextInput getKontoNrField() {
		return getKontoDepotNrField();
	}

	@Override
	public TextLabel getVermoegenArtLabel() {
		return getVermoegensartLabel();
	}

	@Override
	public LookupComboBox getVermoegenArtField() {
		return getVermoegensartCombo();
	}

	@Override
	public TextLabel getEmissionLabel() {
		return getGewaehrungLabel();
	}

	@Override
	public FormattedInput getEmissionField() {
		return getGewaehrungField();
	}

	@Override
	public TextLabel getFaelligkeitLabel() {
		return getRueckzahlungLabel();
	}

	@Override
	public FormattedInput getFaelligkeitField() {
		return getRueckzahlungField();
	}

	@Override
	public NumberInput getAnteilGuthabenField() {
		return getAnteilField();
	}

	@Override
	public NumberInput getZinssatzField() {
		// Unlike the other aliases, this one yields a new NumberInput on each call through
		// createSpacerField, so a value set on one returned field is not seen on the next call.
		return createSpacerField();
	}

	@Override
	public Filler getDepotSchweizField() {
		// A new Filler on each call, never part of this panel's grid.
		return createFiller();
	}

	@Override
	public NumberInput getQuoteBeteiligungField() {
		// Same as getZinssatzField: a fresh, unplaced NumberInput on each call.
		return createBlankField();
	}

}
