/*
 * Lays out three label-and-field pairs in a two-column, three-row GridBagLayout inside a YA. The
 * constructor stores the owner and calls initialize, which adds the panel that buildPanel
 * assembles once. Each field is created lazily by a protected getter and cached, so the
 * setLabelFor calls and the add calls share one instance, and subclasses reach the same fields
 * through those getters.
 */
package ch.talterio.E.B;

import ch.talterio.E.R;
import ch.talterio.jfw.P.K;
import ch.talterio.jfw.P.PA;
import ch.talterio.jfw.P.PB;
import ch.talterio.jfw.P.TB;
import ch.talterio.jfw.P.YA;
import ch.talterio.jfw.P.iA;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

public class SecurityIdentityPanel extends YA {

	private TB panel = null;

	private K labelValorenNr = null;
	private K labelTitle = null;
	private PA valorenNrField = null;
	private PA titleField = null;
	private K labelArt = null;
	private PA artField = null;

	/**
	 * Package-private and set once in the constructor, so classes in ch.talterio.E.B can read it
	 * directly.
	 */
	R owner;

    public SecurityIdentityPanel(R owner) {
    	this("_Wertschrift.AngabenWertpapier",owner);
    }

    /**
     * super(text) runs before owner is stored; initialize then builds and adds the grid.
     */
    public SecurityIdentityPanel(String text, R owner) {
        super(text);
        this.owner = owner;
        initialize();
    }

    /**
     * This method initializes this
     *
     */
    private void initialize() {
        add(buildPanel(), null);
    }

    /**
     * This method initializes panel
     */
    private TB buildPanel() {
        // Built only once. Rows are 0 valoren number, 1 art and 2 title, with labels in column 0,
        // fields in column 1 indented by 5 pixels, and 5 pixels below each row.
        if (panel == null) {
            // Keeps the default RELATIVE gridx and gridy; because labelValorenNr is the first
            // component added, GridBagLayout places it at column 0, row 0.
            GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
            gridBagConstraints5.anchor = GridBagConstraints.WEST;
            gridBagConstraints5.insets = new Insets(0, 0, 5, 0);
            GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
            gridBagConstraints4.anchor = GridBagConstraints.WEST;
            gridBagConstraints4.gridx = 0;
            gridBagConstraints4.gridy = 2;
            gridBagConstraints4.insets = new Insets(0, 0, 5, 0);
            GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
            gridBagConstraints2.anchor = GridBagConstraints.WEST;
            gridBagConstraints2.insets = new Insets(0, 5, 5, 0);
            gridBagConstraints2.gridx = 1;
            gridBagConstraints2.gridy = 1;
            gridBagConstraints2.weightx = 0.0;
            gridBagConstraints2.fill = GridBagConstraints.NONE;
            GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
            gridBagConstraints1.anchor = GridBagConstraints.WEST;
            gridBagConstraints1.gridx = 0;
            gridBagConstraints1.gridy = 1;
            gridBagConstraints1.insets = new Insets(0, 0, 5, 0);
            // Gets its text through the constructor rather than setText; setLabelFor creates
            // artField first.
            labelArt = new K("_Wertschrift.Art");
            labelArt.setLabelFor(getArtField());
            GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
            gridBagConstraints3.anchor = GridBagConstraints.WEST;
            gridBagConstraints3.insets = new Insets(0, 5, 5, 0);
            gridBagConstraints3.gridx = 1;
            gridBagConstraints3.gridy = 2;
            gridBagConstraints3.weightx = 0.0;
            gridBagConstraints3.fill = GridBagConstraints.NONE;
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(0, 5, 5, 0);
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.weightx = 0.0;
            gridBagConstraints.fill = GridBagConstraints.NONE;
            labelTitle = new K();
            labelTitle.setLabelFor(getTitleField());
            labelTitle.setText("_Wertschrift.Titelbezeichnung");
            panel = new TB();
            panel.setLayout(new GridBagLayout());
            panel.setOpaque(false);
            // getLabelValorenNr creates its label here and, through setLabelFor, the valoren field
            // too.
            panel.add(getLabelValorenNr(), gridBagConstraints5);
            panel.add(labelTitle, gridBagConstraints4);
            panel.add(getValorenNrField(), gridBagConstraints);
            panel.add(getTitleField(), gridBagConstraints3);
            panel.add(labelArt, gridBagConstraints1);
            panel.add(getArtField(), gridBagConstraints2);
        }
        return panel;
    }

    protected K getLabelValorenNr() {
        if (labelValorenNr == null) {
            labelValorenNr = new K();
            labelValorenNr.setLabelFor(getValorenNrField());
            labelValorenNr.setText("_Wertschrift.ValorenNr");
        }
        return labelValorenNr;
    }
    /**
     * This method initializes valorenNrField
     */
    protected PA getValorenNrField() {
        // The assignment must come before the recursive getValorenNrField call, which then returns
        // the new field instead of recursing; width from iA.E with 20, against 40 for the title
        // and art fields.
        if (valorenNrField == null) {
            valorenNrField = new PA(new PB(9, false));
            valorenNrField.setPreferredSize(iA.E(getValorenNrField(),20));
        }
        return valorenNrField;
    }
    /**
     * This method initializes titleField
     */
    protected PA getTitleField() {
        // Same assign-then-size order as the valoren field, with 40.
        if (titleField == null) {
            titleField = new PA();
            titleField.setPreferredSize(iA.E(getTitleField(),40));
        }
        return titleField;
    }
    /**
     * This method initializes artField
     */
    protected PA getArtField() {
        // Same pattern as titleField, also with 40.
        if (artField == null) {
            artField = new PA();
            artField.setPreferredSize(iA.E(getArtField(),40));
        }
        return artField;
    }
}
