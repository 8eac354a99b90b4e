/*
 * Builds a form of paired labels and input components on a four-column GridBagLayout, and hands
 * each component out through getters that A or YA declare. The constructor stores the owner and
 * calls initialize, which builds the grid once and then passes groups of the finished components
 * to iA.A. Each component is created lazily on its first getter call and cached in a field. As a
 * result, buildPanel, the setLabelFor calls and outside callers all share one instance per field.
 * createPlaceholderA and createPlaceholderB are the exception and return a fresh PA on every call.
 */
package ch.talterio.E.B;

import ch.talterio.C.E_2;
import ch.talterio.E.R;
import ch.talterio.E.C.B;
import ch.talterio.E.C.C;
import ch.talterio.jfw.P.$B;
import ch.talterio.jfw.P.JA;
import ch.talterio.jfw.P.K;
import ch.talterio.jfw.P.LB;
import ch.talterio.jfw.P.PA;
import ch.talterio.jfw.P.TB;
import ch.talterio.jfw.P.YA;
import ch.talterio.jfw.P.cA;
import ch.talterio.jfw.P.iA;
import ch.talterio.jfw.P.o;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.SwingConstants;

public class SecurityDetailsPanel extends YA implements A {

	/**
	 * Grid container built once by buildPanel; non-null means the layout is already assembled.
	 */
	private TB panel = null;
	/**
	 * labelDescription, labelAccountType, labelDepotNr, labelState, labelInterestRate and
	 * labelDepot are assigned only inside buildPanel and stay null until it runs; the other label
	 * fields are filled lazily by their getters.
	 */
	private K labelDescription = null;
	private K labelAccountType = null;
	private K labelDepotNr = null;
	private K labelDA1Name = null;
	private K labelState = null;
	private B descriptionField = null;
	private B accountTypeField = null;
	private JA depotNrField = null;
	private JA da1NameField = null;
	private K labelAssetType = null;
	private C assetTypeField = null;
	private B stateField = null;
	private K labelTermFrom = null;
	private K labelTermTo = null;
	private K labelInterestRate = null;
	private PA interestRateField = null;
    private LB termFromField = null;
    private LB termToField = null;
    private $B depotPanel = null;
    private K labelDepot = null;
    private cA hintLabel = null;

    /**
     * Stored unchecked by the constructor and returned unchanged by getOwner.
     */
    private R owner;

    /**
     * Passes the fixed key "_Wertschrift.AngabenWertpapier" on as the string for YA.
     */
    public SecurityDetailsPanel(R owner) {
    	this("_Wertschrift.AngabenWertpapier",owner);
    }

    /**
     * super(resource) runs first, then owner is stored, then initialize builds the grid, so owner
     * is already set when initialize reaches any getter.
     */
    public SecurityDetailsPanel(String resource, R owner) {
        super(resource);
        this.owner = owner;
        initialize();
    }

    /**
     * This method initializes this
     *
     */
    private void initialize() {
        // buildPanel must run before the iA.A calls below, because labelDescription,
        // labelAccountType, labelState, labelDepotNr and labelInterestRate are created only inside
        // it and would otherwise be passed as null.
        add(buildPanel(), null);
        // The four calls take, in turn, the label fields of grid column 0, those of column 2, and
        // the fields of columns 1 and 3; da1NameField and depotPanel from row 5 are not in the
        // field groups.
        iA.A(new Component[] {labelDescription, labelAccountType, labelState, labelDepotNr, labelDA1Name});
        iA.A(new Component[] {labelAssetType, labelTermFrom, labelTermTo, labelInterestRate});
        iA.A(new Component[] {descriptionField, accountTypeField, stateField, depotNrField});
        iA.A(new Component[] {assetTypeField, termFromField, termToField, interestRateField});
    }

    /**
     * This method initializes panel
     */
    private TB buildPanel() {
        // Lazy guard: a later call returns the same panel without creating or adding anything
        // again. Columns 0 and 2 hold label fields and columns 1 and 3 hold their inputs; the
        // 55-pixel left inset on column-2 labels opens the gap between the two pairs, and every
        // placed cell gets 4 pixels below.
        if (panel == null) {
            GridBagConstraints gridBagConstraints25 = new GridBagConstraints();
            gridBagConstraints25.gridx = 2;
            gridBagConstraints25.anchor = GridBagConstraints.WEST;
            gridBagConstraints25.insets = new Insets(0, 55, 4, 0);
            gridBagConstraints25.fill = GridBagConstraints.NONE;
            gridBagConstraints25.gridy = 5;
            // labelDepot (placed at column 2, row 5) is set up here rather than in a getter;
            // setLabelFor calls getDepotPanel, so the depot panel already exists when it is added
            // at the end.
            labelDepot = new K();
            labelDepot.setText("_Wertschrift.Depot");
            labelDepot.setLabelFor(getDepotPanel());
            // Places depotPanel at (3,5) with only a 2-pixel left inset, closer to its label than
            // the 5 pixels other column-3 inputs get.
            GridBagConstraints gridBagConstraints24 = new GridBagConstraints();
            gridBagConstraints24.gridx = 3;
            gridBagConstraints24.anchor = GridBagConstraints.WEST;
            gridBagConstraints24.insets = new Insets(0, 2, 4, 0);
            gridBagConstraints24.gridy = 5;
            // Places termToField at (3,2); the next object places termFromField at (3,1) and the
            // one after interestRateField at (3,3).
            GridBagConstraints gridBagConstraints23 = new GridBagConstraints();
            gridBagConstraints23.fill = GridBagConstraints.NONE;
            gridBagConstraints23.gridy = 2;
            gridBagConstraints23.weightx = 0.0;
            gridBagConstraints23.anchor = GridBagConstraints.WEST;
            gridBagConstraints23.insets = new Insets(0, 5, 4, 0);
            gridBagConstraints23.gridx = 3;
            GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
            gridBagConstraints22.fill = GridBagConstraints.NONE;
            gridBagConstraints22.gridy = 1;
            gridBagConstraints22.weightx = 0.0;
            gridBagConstraints22.anchor = GridBagConstraints.WEST;
            gridBagConstraints22.insets = new Insets(0, 5, 4, 0);
            gridBagConstraints22.gridx = 3;
            GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
            gridBagConstraints21.fill = GridBagConstraints.NONE;
            gridBagConstraints21.gridy = 3;
            gridBagConstraints21.weightx = 0.0;
            gridBagConstraints21.anchor = GridBagConstraints.WEST;
            gridBagConstraints21.insets = new Insets(0, 5, 4, 0);
            gridBagConstraints21.gridx = 3;
            GridBagConstraints gridBagConstraints20 = new GridBagConstraints();
            gridBagConstraints20.gridx = 3;
            gridBagConstraints20.insets = new Insets(0, 5, 4, 0);
            gridBagConstraints20.anchor = GridBagConstraints.WEST;
            gridBagConstraints20.gridy = 5;
            // Places labelInterestRate at (2,3); the next two place labelTermTo at (2,2) and
            // labelTermFrom at (2,1).
            GridBagConstraints gridBagConstraints19 = new GridBagConstraints();
            gridBagConstraints19.gridx = 2;
            gridBagConstraints19.anchor = GridBagConstraints.WEST;
            gridBagConstraints19.insets = new Insets(0, 55, 4, 0);
            gridBagConstraints19.fill = GridBagConstraints.NONE;
            gridBagConstraints19.gridy = 3;
            labelInterestRate = new K();
            labelInterestRate.setLabelFor(getInterestRateField());
            labelInterestRate.setText("_Wertschrift.Zinssatz");
            GridBagConstraints gridBagConstraints18 = new GridBagConstraints();
            gridBagConstraints18.gridx = 2;
            gridBagConstraints18.insets = new Insets(0, 55, 4, 0);
            gridBagConstraints18.anchor = GridBagConstraints.WEST;
            gridBagConstraints18.fill = GridBagConstraints.NONE;
            gridBagConstraints18.gridy = 2;
            GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
            gridBagConstraints17.gridx = 2;
            gridBagConstraints17.anchor = GridBagConstraints.WEST;
            gridBagConstraints17.insets = new Insets(0, 55, 4, 0);
            gridBagConstraints17.fill = GridBagConstraints.NONE;
            gridBagConstraints17.gridy = 1;
            // Places stateField at (1,2) with HORIZONTAL fill, so it stretches to the widest
            // preferred width in column 1.
            GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
            gridBagConstraints11.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints11.gridy = 2;
            gridBagConstraints11.weightx = 0.0;
            gridBagConstraints11.anchor = GridBagConstraints.WEST;
            gridBagConstraints11.insets = new Insets(0, 5, 4, 0);
            gridBagConstraints11.gridx = 1;
            GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
            gridBagConstraints16.gridx = 2;
            gridBagConstraints16.gridwidth = 2;
            gridBagConstraints16.gridheight = 2;
            gridBagConstraints16.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints16.gridy = 3;
            GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
            gridBagConstraints15.anchor = GridBagConstraints.WEST;
            gridBagConstraints15.insets = new Insets(0, 5, 4, 0);
            gridBagConstraints15.gridx = 1;
            gridBagConstraints15.gridy = 1;
            gridBagConstraints15.weightx = 0.0;
            gridBagConstraints15.fill = GridBagConstraints.NONE;
            // Places assetTypeField at (3,0); the next object places labelAssetType at (2,0).
            GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
            gridBagConstraints14.anchor = GridBagConstraints.WEST;
            gridBagConstraints14.insets = new Insets(0, 5, 4, 0);
            gridBagConstraints14.gridx = 3;
            gridBagConstraints14.gridy = 0;
            gridBagConstraints14.weightx = 0.0;
            gridBagConstraints14.fill = GridBagConstraints.NONE;
            GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
            gridBagConstraints12.anchor = GridBagConstraints.WEST;
            gridBagConstraints12.insets = new Insets(0, 55, 4, 0);
            gridBagConstraints12.gridx = 2;
            gridBagConstraints12.gridy = 0;
            gridBagConstraints12.weightx = 0.0;
            gridBagConstraints12.fill = GridBagConstraints.NONE;
            // These two place da1NameField at (1,5) and depotNrField at (1,3) without fill, so
            // both keep their preferred width.
            GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
            gridBagConstraints10.anchor = GridBagConstraints.WEST;
            gridBagConstraints10.insets = new Insets(0, 5, 4, 0);
            gridBagConstraints10.gridx = 1;
            gridBagConstraints10.gridy = 5;
            gridBagConstraints10.weightx = 0.0;
            gridBagConstraints10.fill = GridBagConstraints.NONE;
            GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
            gridBagConstraints9.anchor = GridBagConstraints.WEST;
            gridBagConstraints9.insets = new Insets(0, 5, 4, 0);
            gridBagConstraints9.gridx = 1;
            gridBagConstraints9.gridy = 3;
            gridBagConstraints9.weightx = 0.0;
            gridBagConstraints9.fill = GridBagConstraints.NONE;
            // Places accountTypeField at (1,1) and, next, descriptionField at (1,0), both with
            // HORIZONTAL fill; if depotNrField, sized with 30, is the widest in column 1, these
            // two widen to match it.
            GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
            gridBagConstraints8.anchor = GridBagConstraints.WEST;
            gridBagConstraints8.insets = new Insets(0, 5, 4, 0);
            gridBagConstraints8.gridx = 1;
            gridBagConstraints8.gridy = 1;
            gridBagConstraints8.weightx = 0.0;
            gridBagConstraints8.fill = GridBagConstraints.HORIZONTAL;
            GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
            gridBagConstraints7.anchor = GridBagConstraints.WEST;
            gridBagConstraints7.insets = new Insets(0, 5, 4, 0);
            gridBagConstraints7.gridx = 1;
            gridBagConstraints7.gridy = 0;
            gridBagConstraints7.weightx = 0.0;
            gridBagConstraints7.fill = GridBagConstraints.HORIZONTAL;
            // Column-0 constraints have no left inset: state at row 2, DA1 name at row 5, depot
            // number at row 3, account type at row 1, description at row 0.
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(0, 0, 4, 0);
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 2;
            gridBagConstraints.weightx = 0.0;
            gridBagConstraints.fill = GridBagConstraints.NONE;
            labelState = new K();
            labelState.setLabelFor(getStateField());
            labelState.setText("_Wertschrift.Staat");
            GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
            gridBagConstraints1.anchor = GridBagConstraints.WEST;
            gridBagConstraints1.insets = new Insets(0, 0, 4, 0);
            gridBagConstraints1.gridx = 0;
            // No component uses row 4, so GridBagLayout gives that row no height and row 5 sits
            // directly under row 3.
            gridBagConstraints1.gridy = 5;
            gridBagConstraints1.weightx = 0.0;
            gridBagConstraints1.fill = GridBagConstraints.NONE;
            GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
            gridBagConstraints2.anchor = GridBagConstraints.WEST;
            gridBagConstraints2.insets = new Insets(0, 0, 4, 0);
            gridBagConstraints2.gridx = 0;
            gridBagConstraints2.gridy = 3;
            gridBagConstraints2.weightx = 0.0;
            gridBagConstraints2.fill = GridBagConstraints.NONE;
            labelDepotNr = new K();
            labelDepotNr.setLabelFor(getDepotNrField());
            labelDepotNr.setText("_Wertschrift.KontoDepotNr");
            GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
            gridBagConstraints3.anchor = GridBagConstraints.WEST;
            gridBagConstraints3.insets = new Insets(0, 0, 4, 0);
            gridBagConstraints3.gridx = 0;
            gridBagConstraints3.gridy = 1;
            gridBagConstraints3.weightx = 0.0;
            gridBagConstraints3.fill = GridBagConstraints.NONE;
            labelAccountType = new K();
            labelAccountType.setLabelFor(getAccountTypeField());
            labelAccountType.setText("_Wertschrift.Kontoart");
            GridBagConstraints constraints = new GridBagConstraints();
            constraints.anchor = GridBagConstraints.WEST;
            constraints.insets = new Insets(0, 0, 4, 0);
            constraints.gridx = 0;
            constraints.gridy = 0;
            constraints.weightx = 0.0;
            constraints.fill = GridBagConstraints.NONE;
            labelDescription = new K();
            labelDescription.setLabelFor(getDescriptionField());
            labelDescription.setText("_Wertschrift.Bezeichnung");
            // Every placed component has weightx 0, so GridBagLayout hands no extra width to any
            // column and centres the grid when the panel is wider than needed.
            panel = new TB();
            panel.setLayout(new GridBagLayout());
            panel.setOpaque(false);
            // The getter calls in this add sequence return the instances already created by the
            // setLabelFor calls above, so no component is built twice.
            panel.add(labelDescription, constraints);
            panel.add(labelAccountType, gridBagConstraints3);
            panel.add(labelDepotNr, gridBagConstraints2);
            panel.add(getLabelDA1Name(), gridBagConstraints1);
            panel.add(labelState, gridBagConstraints);
            panel.add(getDescriptionField(), gridBagConstraints7);
            panel.add(getAccountTypeField(), gridBagConstraints8);
            panel.add(getDepotNrField(), gridBagConstraints9);
            panel.add(getDA1NameField(), gridBagConstraints10);
            // labelAssetType, labelTermFrom, labelTermTo and labelDA1Name are created by their
            // getters at this point if nothing asked for them earlier.
            panel.add(getLabelAssetType(), gridBagConstraints12);
            panel.add(getAssetTypeField(), gridBagConstraints14);
            panel.add(getStateField(), gridBagConstraints11);
            panel.add(getLabelTermFrom(), gridBagConstraints17);
            panel.add(getLabelTermTo(), gridBagConstraints18);
            panel.add(labelInterestRate, gridBagConstraints19);
            panel.add(getInterestRateField(), gridBagConstraints21);
            panel.add(getTermFromField(), gridBagConstraints22);
            panel.add(getTermToField(), gridBagConstraints23);
            panel.add(getDepotPanel(), gridBagConstraints24);
            panel.add(labelDepot, gridBagConstraints25);
        }
        return panel;
    }
    /**
     * This method initializes labelTermTo
     */
    @Override
	public K getLabelTermTo() {
        // setLabelFor goes through getTermToField, so asking for the label first also creates the
        // field; the preferred size comes from iA.E with 40, against 25 for labelTermFrom.
        if (labelTermTo == null) {
            labelTermTo = new K();
            labelTermTo.setLabelFor(getTermToField());
            labelTermTo.setText("_Wertschrift.LaufzeitBis");
            labelTermTo.setPreferredSize(iA.E(labelTermTo, 40));
        }
        return labelTermTo;
    }
    /**
     * This method initializes labelTermFrom
     */
    @Override
	public K getLabelTermFrom() {
        if (labelTermFrom == null) {
            labelTermFrom = new K();
            labelTermFrom.setLabelFor(getTermFromField());
            labelTermFrom.setText("_Wertschrift.LaufzeitVon");
            labelTermFrom.setPreferredSize(iA.E(labelTermFrom, 25));
        }
        return labelTermFrom;
    }
    /**
     * This method initializes descriptionField
     */
    @Override
	public B getDescriptionField() {
        // The recursive getDescriptionField call in this branch only works because
        // descriptionField was assigned on the line before, so it returns the new instance instead
        // of recursing again; the other getters that pass themselves to iA.E rely on the same
        // order.
        if (descriptionField == null) {
            descriptionField = new B();
            descriptionField.setPreferredSize(iA.E(getDescriptionField(), 15));
        }
        return descriptionField;
    }
    /**
     * This method initializes accountTypeField
     */
    @Override
	public B getAccountTypeField() {
        // No preferred size is set, so in the grid its width comes from the HORIZONTAL fill of its
        // cell.
        if (accountTypeField == null) {
            accountTypeField = new B();
        }
        return accountTypeField;
    }
    /**
     * This method initializes depotNrField
     */
    @Override
	public JA getDepotNrField() {
        // Differs from da1NameField only in the document argument, 30 here against 50 there; both
        // take their preferred size from iA.E with 30.
        if (depotNrField == null) {
            depotNrField = new JA();
            depotNrField.setDocument(new o(30));
            depotNrField.setPreferredSize(iA.E(getDepotNrField(),30));
        }
        return depotNrField;
    }

    @Override
	public K getLabelDA1Name() {
        // Creating this label also creates da1NameField through setLabelFor.
        if (labelDA1Name == null) {
            labelDA1Name = new K();
            labelDA1Name.setLabelFor(getDA1NameField());
            labelDA1Name.setText("_Wertschrift.DA1Name");
        }
        return labelDA1Name;
    }

    @Override
	public JA getDA1NameField() {
        if (da1NameField == null) {
            da1NameField = new JA();
            da1NameField.setDocument(new o(50));
            da1NameField.setPreferredSize(iA.E(getDA1NameField(),30));
        }
        return da1NameField;
    }

    @Override
	public K getLabelAssetType() {
    	// Creating this label also creates assetTypeField through setLabelFor.
    	if (labelAssetType==null) {
    		labelAssetType = new K();
    		labelAssetType.setLabelFor(getAssetTypeField());
    		labelAssetType.setText("_Wertschrift.Vermoegensart");
    	}
    	return labelAssetType;
    }
		/**
     * This method initializes assetTypeField
     */
    @Override
	public C getAssetTypeField() {
        // Ā and þ both get 3, the opposite call order to stateField; preferred size from iA.E with
        // 30.
        if (assetTypeField == null) {
            assetTypeField = new C();
            assetTypeField.Ā(3);
            assetTypeField.þ(3);
            assetTypeField.setPreferredSize(iA.E(getAssetTypeField(), 30));
        }
        return assetTypeField;
    }
    /**
     * This method initializes stateField
     */
    @Override
	public B getStateField() {
        // No preferred size here either; its HORIZONTAL cell gives it column 1's width.
        if (stateField == null) {
            stateField = new B();
            stateField.þ(3);
            stateField.Ā(3);
        }
        return stateField;
    }
    /**
     * This method initializes interestRateField
     */
    @Override
	public PA getInterestRateField() {
        if (interestRateField == null) {
            interestRateField = new PA();
            interestRateField.setHorizontalAlignment(SwingConstants.LEFT);
            interestRateField.setPreferredSize(iA.E(interestRateField,15));
        }
        return interestRateField;
    }
    /**
     * This method initializes termFromField
     */
    @Override
	public LB getTermFromField() {
        // The listener and the Ą call run only on creation, so the value from E_2.M().G().q() is
        // read once and not refreshed on later getter calls.
        if (termFromField == null) {
            termFromField = new LB();
            // Only keyPressed acts; the other two methods are empty because KeyListener requires
            // all three.
            termFromField.addKeyListener(new KeyListener() {
              @Override
			public void keyTyped(KeyEvent e) {
              }
              @Override
			public void keyPressed(KeyEvent e) {
              	// On Enter, calls ㄅ on the field; the event is not consumed, so other listeners on
              	// the field still receive it.
              	if (e.getKeyCode()==KeyEvent.VK_ENTER) {
              		termFromField.ㄅ();
              	}
              }
              @Override
			public void keyReleased(KeyEvent e) {
              }
            });
            termFromField.setPreferredSize(iA.E(termFromField,15));
            termFromField.Ą(E_2.M().G().q());
        }
        return termFromField;
    }
    /**
     * This method initializes termToField
     */
    @Override
	public LB getTermToField() {
        // Built the same way as termFromField, with its own listener bound to termToField.
        if (termToField == null) {
            termToField = new LB();
            termToField.addKeyListener(new KeyListener() {
              @Override
			public void keyTyped(KeyEvent e) {
              }
              @Override
			public void keyPressed(KeyEvent e) {
              	if (e.getKeyCode()==KeyEvent.VK_ENTER) {
              		termToField.ㄅ();
              	}
              }
              @Override
			public void keyReleased(KeyEvent e) {
              }
            });
            termToField.setPreferredSize(iA.E(termToField,15));
            termToField.Ą(E_2.M().G().q());
        }
        return termToField;
    }
    /**
     * This method initializes depotPanel
     */
    @Override
	public $B getDepotPanel() {
        // Created empty and not opaque; nothing in this class adds content to it.
        if (depotPanel == null) {
            depotPanel = new $B();
            depotPanel.setOpaque(false);
        }
        return depotPanel;
    }

    @Override
	public PA createPlaceholderA() {
        return new PA();
    }

    @Override
	public PA createPlaceholderB() {
        return new PA();
    }

    @Override
	public cA getHintLabel() {
        // Cached after the first call; buildPanel does not place it in the grid, so it is shown
        // only where callers of this getter put it.
        if (hintLabel == null) {
            hintLabel = new cA();
            hintLabel.â("_Allgemein.Hinweis");
        }
        return hintLabel;
    }

    @Override
	public R getOwner() {
			return owner;
    }
}
