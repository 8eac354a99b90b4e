/*
 * Extends the DA-1 form with two extra pairs of label and field, placed into row 3 of the
 * inherited GridBagLayout grid. Each component is built lazily by its getter, and the constructor
 * adds them in order, so the first getter call fixes the component for the panel's life. The
 * getters override those of the base form, so code in WertschriftPanel that asks for these
 * components gets these instances.
 */
package ch.talterio.securities.pages;

import ch.talterio.core.AppContext;
import ch.talterio.jfw.gui.DisplayField;
import ch.talterio.jfw.gui.FieldLabel;
import ch.talterio.jfw.gui.SizeUtil;
import ch.talterio.jfw.gui.TextField;
import ch.talterio.wertschrift.combo.CodeComboBox;
import ch.talterio.wertschrift.ui.WertschriftPanel;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.SwingConstants;

/**
 * The tax-value form of shares and bonds: the DA-1 form ({@link WertschriftPanel}) with the
 * valuation type (Wertart: per piece or in percent) and the nominal value, in the free cells of
 * its last row.
 */
public class CommonFieldsPanel extends WertschriftPanel {

	private static final long serialVersionUID = 1L;

	private FieldLabel wertartLabel = null;
	private CodeComboBox wertartCombo = null;
	private DisplayField nominalwertLabel = null;
	private TextField nominalwertField = null;

	public CommonFieldsPanel() {
		super();
		// the grid of the form is the panel's only child
		Container grid = (Container) getComponent(0);
		// Row 3 holds the valuation label at column 0 and the combo across columns 1 and 2. The
		// nominal label sits at column 5 with a 15 px gap, and the nominal field at column 6.
		grid.add(getWertartLabel(), constraints(0, 3, 1, 0));
		grid.add(getWertartCombo(), constraints(1, 3, 2, 5));
		grid.add(getNominalwertLabel(), constraints(5, 3, 1, 15));
		grid.add(getNominalwertField(), constraints(6, 3, 1, 5));
	}

	/**
	 * Example: width 2 with left 5 gives a cell two columns wide, filled horizontally and anchored
	 * west, with a 5 px left and 4 px bottom inset. Width 1 keeps the component at its preferred
	 * size.
	 */
	private static GridBagConstraints constraints(int x, int y, int width, int left) {
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = x;
		constraints.gridy = y;
		constraints.gridwidth = width;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(0, left, 4, 0);
		constraints.fill = width > 1 ? GridBagConstraints.HORIZONTAL : GridBagConstraints.NONE;
		return constraints;
	}

	public FieldLabel getWertartLabel() {
		if (wertartLabel == null) {
			wertartLabel = new FieldLabel();
			// Calling getWertartCombo here creates the combo first if needed, so label and combo
			// always refer to the same instance.
			wertartLabel.setLabelFor(getWertartCombo());
			wertartLabel.setText("_Wertschrift.Wertart");
		}
		return wertartLabel;
	}

	@Override
	public CodeComboBox getWertartCombo() {
		if (wertartCombo == null) {
			wertartCombo = new CodeComboBox();
			// Twelve columns wide, the same as the nominal field.
			wertartCombo.setPreferredSize(SizeUtil.getSizeForColumns(wertartCombo, 12));
		}
		return wertartCombo;
	}

	/** "Nennwert" for shares, "Mindestnennwert" for bonds; the page adds the currency as unit. */
	@Override
	public DisplayField getNominalwertLabel() {
		if (nominalwertLabel == null) {
			nominalwertLabel = new DisplayField();
			nominalwertLabel.setLabelFor(getNominalwertField());
			// The text is chosen from the context category once, when the label is first built.
			// Category 2 gives the Nennwert text and any other category the minimum text; later
			// category changes do not update it.
			nominalwertLabel.setText(AppContext.getInstance().getCategory() == 2
					? "_Wertschrift.Nennwert" : "_Wertschrift.MindestNennwert");
		}
		return nominalwertLabel;
	}

	@Override
	public TextField getNominalwertField() {
		if (nominalwertField == null) {
			nominalwertField = new TextField();
			// Right-aligned for numbers.
			nominalwertField.setHorizontalAlignment(SwingConstants.RIGHT);
			nominalwertField.setPreferredSize(SizeUtil.getSizeForColumns(nominalwertField, 12));
		}
		return nominalwertField;
	}

}
