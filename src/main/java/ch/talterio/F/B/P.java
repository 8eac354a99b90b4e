/*
 * Builds a form panel of captions and input fields on a GridBagLayout grid of columns 0 to 8 and
 * rows 0 to 3, and hands each component out through an accessor that overrides the interface E.
 * Every component is created on the first call to its getter, cached in a field and returned
 * unchanged afterwards, so the layout code and outside callers share the same instances.
 * Construction runs initialize, which calls getPanel, which calls every getter. Caption getters
 * also call the getter of the field they point at with setLabelFor, so a field may be created
 * before its own add call.
 */
package ch.talterio.F.B;

import ch.talterio.C.E_2;
import ch.talterio.C.F;
import ch.talterio.F.C.C;
import ch.talterio.jfw.A_2;
import ch.talterio.jfw.R;
import ch.talterio.jfw.P.$B;
import ch.talterio.jfw.P.BA;
import ch.talterio.jfw.P.K;
import ch.talterio.jfw.P.LB;
import ch.talterio.jfw.P.PA;
import ch.talterio.jfw.P.T;
import ch.talterio.jfw.P.TB;
import ch.talterio.jfw.P.W;
import ch.talterio.jfw.P.YA;
import ch.talterio.jfw.P.dA;
import ch.talterio.jfw.P.iA;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JTextField;

/**
 * Wertschrift.
 */
public class P extends YA implements E {

	/**
	 * Each component field stays null until its getter or getPanel first runs; after construction
	 * all of them are set, because getPanel calls every getter. A getter tests its field for null
	 * and builds the component only once.
	 */
	private TB panel = null;
	private dA stueckzahlLabel = null;
	private dA nennwertLabel = null;
	private dA steuerwertStueckLabel = null;
	private K aufwendungenLabel = null;
	private K steuerwertTotalLabel = null;
	private K waehrungLabel = null;
	private K kursLabel = null;
	private PA stueckzahlField = null;
	private PA kurswertField = null;
	private C waehrungField = null;
	private PA kursField = null;
	private PA steuerwertStueckField = null;
	private K wertartLabel = null;
	private C wertartField = null;
	private PA steuerwertTotalField = null;
	private PA nennwertField = null;
	private PA aufwendungenField = null;
	private T ertragChf = null;
	private T ertragChf2 = null;

	private W checkBox = null;
	private $B mitarbeiterTitel = null;
	private K sperrfristLabel = null;
	private LB sperrfristField = null;
	private K infoLabel = null;
	private K buchwertLabel = null;
	private PA buchwertField = null;

	/**
	 * super(title) must run first, then initialize adds the built panel to this instance.
	 */
	public P(String title) {
		super(title);
		initialize();
	}

	/**
	 * The title is taken from R.伈().E with the key _Wertschrift.SteuerwertPer and a one-element
	 * array holding F.A(). It is then passed to the other constructor.
	 */
	public P() {
		this(R.伈().E("_Wertschrift.SteuerwertPer", new String[]{F.A()}));
	}

	/**
	 * Passing null as the constraint leaves placement to whatever layout the superclass installed.
	 * The single call to getPanel creates the whole component tree.
	 */
	private void initialize() {
		add(getPanel(), null);
	}

	/**
	 * Builds the panel and its constraints only on the first call, so later calls return the same
	 * panel without adding components again. Layout: row 0 holds Ⅰ, the ℷ/Ⅱ pair and Å and Ⅲ; row
	 * 1 holds Wertart, Waehrung and Kurs; row 2 holds Stueckzahl, the checkbox, both Steuerwert
	 * pairs, ℯ and the info icon; row 3 holds Nennwert, Aufwendungen and Buchwert.
	 */
	private TB getPanel() {
		if (panel == null) {
			GridBagConstraints labelgridBagConstraints3 = new GridBagConstraints();
			labelgridBagConstraints3.gridx = 6;
			labelgridBagConstraints3.insets = new Insets(0, 5, 4, 0);
			labelgridBagConstraints3.anchor = GridBagConstraints.WEST;
			labelgridBagConstraints3.gridy = 0;
			GridBagConstraints labelgridBagConstraints2 = new GridBagConstraints();
			labelgridBagConstraints2.gridx = 7;
			labelgridBagConstraints2.insets = new Insets(0, 5, 4, 0);
			labelgridBagConstraints2.anchor = GridBagConstraints.WEST;
			labelgridBagConstraints2.gridy = 0;
			GridBagConstraints fieldGridBagConstraints26 = new GridBagConstraints();
			fieldGridBagConstraints26.fill = GridBagConstraints.VERTICAL;
			fieldGridBagConstraints26.gridy = 3;
			// This is the only constraint with a nonzero weightx, so column 7 takes all extra
			// horizontal width. Because every anchor is WEST or NORTH, the other columns keep
			// their preferred widths on the left.
			fieldGridBagConstraints26.weightx = 1.0;
			fieldGridBagConstraints26.insets = new Insets(0, 5, 4, 0);
			fieldGridBagConstraints26.anchor = GridBagConstraints.WEST;
			fieldGridBagConstraints26.gridx = 7;
			GridBagConstraints labelgridBagConstraints1 = new GridBagConstraints();
			labelgridBagConstraints1.gridx = 5;
			// Labels in columns 3 and 5 get a left inset of 11 instead of 3 or 5, which sets each
			// caption/field pair apart from the pair to its left.
			labelgridBagConstraints1.insets = new Insets(0, 11, 4, 0);
			labelgridBagConstraints1.anchor = GridBagConstraints.WEST;
			labelgridBagConstraints1.gridy = 3;
			GridBagConstraints fieldGridBagConstraints27 = new GridBagConstraints();
			fieldGridBagConstraints27.gridx = 2;
			// The checkbox shares row 2 with the Stueckzahl field in column 1. NORTH aligns it
			// with the top of that row rather than centring it.
			fieldGridBagConstraints27.anchor = GridBagConstraints.NORTH;
			fieldGridBagConstraints27.insets = new Insets(0, 3, 0, 0);
			fieldGridBagConstraints27.gridy = 2;
			GridBagConstraints fieldGridBagConstraints24 = new GridBagConstraints();
			fieldGridBagConstraints24.fill = GridBagConstraints.HORIZONTAL;
			fieldGridBagConstraints24.gridy = 3;
			fieldGridBagConstraints24.weightx = 0.0;
			fieldGridBagConstraints24.anchor = GridBagConstraints.WEST;
			fieldGridBagConstraints24.insets = new Insets(0, 3, 4, 0);
			// gridwidth 2 lets the Nennwert field span columns 1 and 2. The same applies to
			// Wertart in row 1 and Ⅰ in row 0, so column 2 is only used on its own by the
			// checkbox.
			fieldGridBagConstraints24.gridwidth = 2;
			fieldGridBagConstraints24.gridx = 1;
			GridBagConstraints labelgridBagConstraints = new GridBagConstraints();
			labelgridBagConstraints.gridx = 0;
			labelgridBagConstraints.insets = new Insets(0, 0, 5, 0);
			labelgridBagConstraints.anchor = GridBagConstraints.WEST;
			labelgridBagConstraints.gridy = 3;
			GridBagConstraints fieldGridBagConstraints25 = new GridBagConstraints();
			fieldGridBagConstraints25.fill = GridBagConstraints.NONE;
			fieldGridBagConstraints25.gridy = 2;
			fieldGridBagConstraints25.weightx = 0.0;
			fieldGridBagConstraints25.anchor = GridBagConstraints.WEST;
			fieldGridBagConstraints25.insets = new Insets(0, 5, 4, 0);
			fieldGridBagConstraints25.gridx = 6;
			GridBagConstraints fieldGridBagConstraints7 = new GridBagConstraints();
			fieldGridBagConstraints7.anchor = GridBagConstraints.WEST;
			fieldGridBagConstraints7.insets = new Insets(0, 3, 4, 0);
			fieldGridBagConstraints7.gridx = 1;
			fieldGridBagConstraints7.gridy = 1;
			fieldGridBagConstraints7.weightx = 0.0;
			fieldGridBagConstraints7.gridwidth = 2;
			fieldGridBagConstraints7.fill = GridBagConstraints.HORIZONTAL;
			GridBagConstraints labelGridBagConstraints5 = new GridBagConstraints();
			labelGridBagConstraints5.anchor = GridBagConstraints.WEST;
			labelGridBagConstraints5.gridx = 0;
			labelGridBagConstraints5.gridy = 1;
			labelGridBagConstraints5.insets = new Insets(0, 0, 4, 0);
			// The Wertart, Kurs and Waehrung captions have no getters and are built here. They
			// therefore exist only after getPanel has run, which the constructor ensures.
			// setLabelFor calls Ⅳ(), so the Wertart field is created at this point.
			wertartLabel = new K();
			wertartLabel.setLabelFor(Ⅳ());
			wertartLabel.setText("_Wertschrift.Wertart");
			wertartLabel.setPreferredSize(iA.E(wertartLabel, 14));
			GridBagConstraints fieldGridBagConstraints4 = new GridBagConstraints();
			fieldGridBagConstraints4.anchor = GridBagConstraints.WEST;
			fieldGridBagConstraints4.insets = new Insets(0, 3, 4, 0);
			fieldGridBagConstraints4.gridx = 4;
			fieldGridBagConstraints4.gridy = 2;
			fieldGridBagConstraints4.weightx = 0.0;
			fieldGridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
			GridBagConstraints fieldGridBagConstraints3 = new GridBagConstraints();
			fieldGridBagConstraints3.anchor = GridBagConstraints.WEST;
			fieldGridBagConstraints3.insets = new Insets(0, 5, 4, 0);
			fieldGridBagConstraints3.gridx = 7;
			fieldGridBagConstraints3.gridy = 1;
			fieldGridBagConstraints3.weightx = 0.0;
			fieldGridBagConstraints3.fill = GridBagConstraints.NONE;
			GridBagConstraints fieldGridBagConstraints2 = new GridBagConstraints();
			fieldGridBagConstraints2.anchor = GridBagConstraints.WEST;
			fieldGridBagConstraints2.insets = new Insets(0, 3, 4, 0);
			fieldGridBagConstraints2.gridx = 4;
			fieldGridBagConstraints2.gridy = 1;
			fieldGridBagConstraints2.weightx = 0.0;
			fieldGridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
			GridBagConstraints fieldGridBagConstraints12 = new GridBagConstraints();
			fieldGridBagConstraints12.anchor = GridBagConstraints.WEST;
			fieldGridBagConstraints12.insets = new Insets(0, 5, 4, 0);
			fieldGridBagConstraints12.gridx = 7;
			fieldGridBagConstraints12.gridy = 2;
			fieldGridBagConstraints12.weightx = 0.0;
			fieldGridBagConstraints12.fill = GridBagConstraints.NONE;
			GridBagConstraints fieldGridBagConstraints11 = new GridBagConstraints();
			fieldGridBagConstraints11.anchor = GridBagConstraints.WEST;
			fieldGridBagConstraints11.insets = new Insets(0, 3, 4, 0);
			fieldGridBagConstraints11.gridx = 1;
			fieldGridBagConstraints11.gridy = 2;
			fieldGridBagConstraints11.weightx = 0.0;
			fieldGridBagConstraints11.fill = GridBagConstraints.NONE;
			GridBagConstraints labelgridBagConstraints4 = new GridBagConstraints();
			labelgridBagConstraints4.anchor = GridBagConstraints.WEST;
			labelgridBagConstraints4.gridx = 5;
			labelgridBagConstraints4.gridy = 1;
			labelgridBagConstraints4.insets = new Insets(0, 11, 4, 0);
			kursLabel = new K();
			kursLabel.setLabelFor(Ⅷ());
			kursLabel.setText("_Wertschrift.Kurs");
			GridBagConstraints labelgridBagConstraints5 = new GridBagConstraints();
			labelgridBagConstraints5.anchor = GridBagConstraints.WEST;
			labelgridBagConstraints5.gridx = 3;
			labelgridBagConstraints5.gridy = 1;
			labelgridBagConstraints5.insets = new Insets(0, 11, 4, 0);
			waehrungLabel = new K();
			waehrungLabel.setLabelFor(Ⅴ());
			waehrungLabel.setText("_Wertschrift.Waehrung");
			GridBagConstraints labelgridBagConstraints6 = new GridBagConstraints();
			labelgridBagConstraints6.anchor = GridBagConstraints.WEST;
			labelgridBagConstraints6.insets = new Insets(0, 11, 4, 0);
			labelgridBagConstraints6.gridx = 5;
			labelgridBagConstraints6.gridy = 2;
			labelgridBagConstraints6.fill = GridBagConstraints.NONE;
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.anchor = GridBagConstraints.WEST;
			gridBagConstraints3.insets = new Insets(0, 11, 4, 0);
			gridBagConstraints3.gridx = 3;
			gridBagConstraints3.gridy = 2;
			gridBagConstraints3.fill = GridBagConstraints.NONE;
			GridBagConstraints gridBagConstraints26 = new GridBagConstraints();
			gridBagConstraints26.anchor = GridBagConstraints.WEST;
			gridBagConstraints26.insets = new Insets(0, 0, 4, 0);
			gridBagConstraints26.gridx = 0;
			gridBagConstraints26.gridy = 2;
			gridBagConstraints26.ipady = 0;
			gridBagConstraints26.fill = GridBagConstraints.NONE;
			GridBagConstraints labelgridBagConstraints9 = new GridBagConstraints();
			labelgridBagConstraints9.gridx = 3;
			labelgridBagConstraints9.insets = new Insets(0, 11, 4, 0);
			labelgridBagConstraints9.anchor = GridBagConstraints.WEST;
			labelgridBagConstraints9.gridy = 3;
			GridBagConstraints fieldGridBagConstraints = new GridBagConstraints();
			fieldGridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			fieldGridBagConstraints.gridy = 3;
			fieldGridBagConstraints.weightx = 0.0;
			fieldGridBagConstraints.anchor = GridBagConstraints.WEST;
			fieldGridBagConstraints.insets = new Insets(0, 3, 4, 0);
			fieldGridBagConstraints.gridwidth = 1;
			fieldGridBagConstraints.gridx = 4;
			GridBagConstraints fieldgridBagConstraints8 = new GridBagConstraints();
			fieldgridBagConstraints8.anchor = GridBagConstraints.WEST;
			fieldgridBagConstraints8.insets = new Insets(0, 1, 4, 0);
			fieldgridBagConstraints8.gridx = 1;
			fieldgridBagConstraints8.gridy = 0;
			fieldgridBagConstraints8.weightx = 0.0;
			fieldgridBagConstraints8.gridwidth = 2;
			fieldgridBagConstraints8.fill = GridBagConstraints.HORIZONTAL;
			GridBagConstraints fieldgridBagConstraints7 = new GridBagConstraints();
			fieldgridBagConstraints7.anchor = GridBagConstraints.WEST;
			fieldgridBagConstraints7.insets = new Insets(0, 11, 4, 0);
			fieldgridBagConstraints7.gridx = 3;
			fieldgridBagConstraints7.gridy = 0;
			fieldgridBagConstraints7.weightx = 0.0;
			fieldgridBagConstraints7.fill = GridBagConstraints.NONE;
			GridBagConstraints fieldGridBagConstraints5 = new GridBagConstraints();
			fieldGridBagConstraints5.anchor = GridBagConstraints.WEST;
			fieldGridBagConstraints5.insets = new Insets(0, 3, 4, 0);
			fieldGridBagConstraints5.gridx = 4;
			fieldGridBagConstraints5.gridy = 0;
			fieldGridBagConstraints5.weightx = 0.0;
			fieldGridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
			GridBagConstraints labelgridBagConstraints8 = new GridBagConstraints();
			labelgridBagConstraints8.anchor = GridBagConstraints.WEST;
			labelgridBagConstraints8.insets = new Insets(0, 3, 4, 0);
			labelgridBagConstraints8.gridx = 8;
			labelgridBagConstraints8.gridy = 2;
			labelgridBagConstraints8.weightx = 0.0;
			labelgridBagConstraints8.fill = GridBagConstraints.HORIZONTAL;
			// The add order is not the visual order; each cell comes from its constraint object.
			// Because getters are idempotent, calling Ⅴ() or Ⅷ() again here returns the instance
			// the captions already created.
			panel = new TB();
			panel.setLayout(new GridBagLayout());
			panel.setOpaque(false);
			panel.add(ℭ(), labelgridBagConstraints8);
			panel.add(Ⅰ(), fieldgridBagConstraints8);
			panel.add(ℷ(), fieldgridBagConstraints7);
			panel.add(Ⅱ(), fieldGridBagConstraints5);
			panel.add(ℬ(), gridBagConstraints26);
			panel.add(ℵ(), gridBagConstraints3);
			panel.add(ℱ(), labelgridBagConstraints6);
			panel.add(waehrungLabel, labelgridBagConstraints5);
			panel.add(kursLabel, labelgridBagConstraints4);
			panel.add(ℴ(), fieldGridBagConstraints11);
			panel.add(ℯ(), fieldGridBagConstraints12);
			panel.add(Ⅴ(), fieldGridBagConstraints2);
			panel.add(Ⅷ(), fieldGridBagConstraints3);
			panel.add(ℶ(), fieldGridBagConstraints4);
			panel.add(wertartLabel, labelGridBagConstraints5);
			panel.add(Ⅳ(), fieldGridBagConstraints7);
			panel.add(ℸ(), fieldGridBagConstraints25);
			panel.add(Ⅹ(), labelgridBagConstraints);
			panel.add(Ⅸ(), fieldGridBagConstraints24);
			panel.add(ℳ(), fieldGridBagConstraints27);
			panel.add(K(), labelgridBagConstraints1);
			panel.add(Ⅶ(), fieldGridBagConstraints26);
			panel.add(Å(), labelgridBagConstraints2);
			panel.add(Ⅲ(), labelgridBagConstraints3);
			panel.add(ℰ(), labelgridBagConstraints9);
			panel.add(Ⅵ(), fieldGridBagConstraints);
		}
		return panel;
	}

	@Override
	public PA ℴ() {
		if (stueckzahlField == null) {
			// The field must be assigned before the ℴ() call on the next line. That inner call
			// then finds it non-null and returns it; if the order were swapped, the getter would
			// recurse without end. The same pattern holds in every field getter below.
			stueckzahlField = new PA();
			stueckzahlField.setHorizontalAlignment(JTextField.RIGHT);
			stueckzahlField.setPreferredSize(iA.E(ℴ(), 12));
		}
		return stueckzahlField;
	}

	@Override
	public PA ℯ() {
		if (kurswertField == null) {
			kurswertField = new PA();
			kurswertField.setHorizontalAlignment(JTextField.RIGHT);
			kurswertField.setPreferredSize(iA.E(ℯ(), 14));
		}
		return kurswertField;
	}

	@Override
	public C Ⅴ() {
		if (waehrungField == null) {
			// Unlike the PA fields, this field gets no right alignment. It receives a width
			// argument of 15 and the values 3 via ü and þ.
			waehrungField = new C();
			waehrungField.setPreferredSize(iA.E(Ⅴ(), 15));
			waehrungField.ü(3);
			waehrungField.þ(3);
		}
		return waehrungField;
	}

	@Override
	public PA Ⅷ() {
		if (kursField == null) {
			kursField = new PA();
			kursField.setHorizontalAlignment(JTextField.RIGHT);
			kursField.setPreferredSize(iA.E(Ⅷ(), 14));
		}
		return kursField;
	}

	@Override
	public PA ℶ() {
		if (steuerwertStueckField == null) {
			steuerwertStueckField = new PA();
			steuerwertStueckField.setHorizontalAlignment(JTextField.RIGHT);
			steuerwertStueckField.setPreferredSize(iA.E(ℶ(), 14));
		}
		return steuerwertStueckField;
	}

	@Override
	public C Ⅳ() {
		if (wertartField == null) {
			wertartField = new C();
			wertartField.setPreferredSize(iA.E(Ⅳ(), 12));
		}
		return wertartField;
	}

	@Override
	public PA ℸ() {
		if (steuerwertTotalField == null) {
			steuerwertTotalField = new PA();
			steuerwertTotalField.setHorizontalAlignment(JTextField.RIGHT);
			steuerwertTotalField.setPreferredSize(iA.E(ℸ(), 14));
		}
		return steuerwertTotalField;
	}

	/**
	 * Returns the same instance as ℴ(), and creates it if needed, so both accessors always refer
	 * to one Stueckzahl field.
	 */
	public PA Ⅿ() {
		return ℴ();
	}

	/**
	 * Same instance as ℶ(), the Steuerwert per Stueck field.
	 */
	public PA ⅰ() {
		return ℶ();
	}

	@Override
	public K ℱ() {
		if (steuerwertTotalLabel == null) {
			steuerwertTotalLabel = new K();
			// Calling ℸ() here creates the total field if it does not exist yet, so this getter
			// can be called before ℸ() without problems.
			steuerwertTotalLabel.setLabelFor(ℸ());
			steuerwertTotalLabel.setText("_Wertschrift.SteuerwertTotal");
		}
		return steuerwertTotalLabel;
	}

	@Override
	public dA ℬ() {
		if (stueckzahlLabel == null) {
			stueckzahlLabel = new dA();
			stueckzahlLabel.setLabelFor(ℴ());
			stueckzahlLabel.setText("_Wertschrift.Stueckzahl");
		}
		return stueckzahlLabel;
	}

	@Override
	public dA ℵ() {
		if (steuerwertStueckLabel == null) {
			steuerwertStueckLabel = new dA();
			steuerwertStueckLabel.setLabelFor(ℶ());
			steuerwertStueckLabel.setText("_Wertschrift.SteuerwertStueck");
			// This caption alone among the dA captions gets a preferred size, with argument 25.
			steuerwertStueckLabel.setPreferredSize(iA.E(steuerwertStueckLabel, 25));
		}
		return steuerwertStueckLabel;
	}

	@Override
	public PA Ⅸ() {
		if (nennwertField == null) {
			nennwertField = new PA();
			nennwertField.setPreferredSize(iA.E(Ⅸ(), 12));
			nennwertField.setHorizontalAlignment(JTextField.RIGHT);
		}
		return nennwertField;
	}

	@Override
	public PA Ⅵ() {
		if (aufwendungenField == null) {
			aufwendungenField = new PA();
			aufwendungenField.setPreferredSize(iA.E(Ⅵ(), 12));
			aufwendungenField.setHorizontalAlignment(JTextField.RIGHT);
		}
		return aufwendungenField;
	}

	@Override
	public T Ⅲ() {
		// Ⅲ and Å each keep their own instance with the same text, because each is placed in its
		// own cell: Ⅲ at column 6 and Å at column 7 of row 0. A single shared instance could
		// occupy only one cell.
		if (ertragChf == null) {
			ertragChf = new T("_Ertrag.CHF");
		}
		return ertragChf;
	}

	@Override
	public T Å() {
		if (ertragChf2 == null) {
			ertragChf2 = new T("_Ertrag.CHF");
		}
		return ertragChf2;
	}

	@Override
	public dA Ⅹ() {
		// h is read on every call but used only while the caption is first created. A later change
		// in E_2.M().h() does not change the caption text.
		int h = E_2.M().h();
		if (nennwertLabel == null) {
			nennwertLabel = new dA();
			nennwertLabel.setLabelFor(Ⅸ());
			// Worked case: h equal to 2 selects _Wertschrift.Nennwert. Any other value, for
			// example 1 or 3, selects _Wertschrift.MindestNennwert.
			nennwertLabel.setText(h == 2 ? "_Wertschrift.Nennwert" : "_Wertschrift.MindestNennwert");
		}
		return nennwertLabel;
	}

	@Override
	public K ℰ() {
		if (aufwendungenLabel == null) {
			aufwendungenLabel = new K();
			aufwendungenLabel.setLabelFor(Ⅵ());
			aufwendungenLabel.setText("_Wertschrift.Aufwendungen");
		}
		return aufwendungenLabel;
	}

	@Override
	public W ℳ() {
		if (checkBox == null) {
			checkBox = new W();
			// The small margin keeps the box close to the Stueckzahl field, which sits to its left
			// in the same row.
			checkBox.setMargin(new Insets(1, 1, 0, 0));
		}
		return checkBox;
	}

	@Override
	public K K() {
		if (buchwertLabel == null) {
			buchwertLabel = new K();
			buchwertLabel.setText("_Wertschrift.Buchwert");
			buchwertLabel.setLabelFor(Ⅶ());
		}
		return buchwertLabel;
	}

	@Override
	public PA Ⅶ() {
		if (buchwertField == null) {
			// Placed at column 7 of row 3, whose constraint carries the grid's only horizontal
			// weight. Its fill is VERTICAL, so the field keeps its preferred width and does not
			// stretch.
			buchwertField = new PA();
			buchwertField.setPreferredSize(iA.E(Ⅶ(), 14));
			buchwertField.setHorizontalAlignment(JTextField.RIGHT);
		}
		return buchwertField;
	}
	
	@Override
	public $B Ⅰ() {
		if (mitarbeiterTitel == null) {
			mitarbeiterTitel = new $B("_Wertschrift.MitarbeiterTitel");
			// The listener reads the field rather than a captured local, and on every item-state
			// change it calls ḍ() on the same instance. It is registered once, inside the null
			// check, so it never gets added twice.
			mitarbeiterTitel.addItemListener(new ItemListener() {
				@Override
				public void itemStateChanged(ItemEvent e) {
					mitarbeiterTitel.ḍ();				
				}				
			});
		}
		return mitarbeiterTitel;
	}
	
	@Override
	public K ℷ() {
		if (sperrfristLabel == null) {
			sperrfristLabel = new K();
			sperrfristLabel.setText("_Wertschrift.Sperrfrist");
			sperrfristLabel.setLabelFor(Ⅱ());
		}
		return sperrfristLabel;
	}
	
	@Override
	public LB Ⅱ() {
		if (sperrfristField == null) {
			// Built with no further settings; ℷ() points its caption at this instance.
			sperrfristField = new LB();
		}	
		return sperrfristField;
	}	
	
	@Override
	public K ℭ() {
		if (infoLabel == null) {
			infoLabel = new K();
			// The icon is loaded once from info.gif through A_2.仹().Ĩ when the label is first
			// built.
			infoLabel.setIcon(
				new ImageIcon(
					A_2.仹().Ĩ("info.gif")));
			infoLabel.addMouseListener(new MouseAdapter() {				
				@Override
				public void mouseEntered(MouseEvent e) {
					// On entry, E_2.M().G().q() runs before BA.B().A gets the label, the text for
					// the MitarbeiterTitel key, and a hint message. The hint is formatted with one
					// argument: the text for the same SteuerwertTotal key used by the ℱ caption.
					E_2.M().G().q();
					BA.B().A(infoLabel, R.伈().ļ("_Wertschrift.MitarbeiterTitel"),
										 R.伈().D("_Wertschrift.MitarbeiterTitelHinweis", 
											new Object[] {R.伈().ļ("_Wertschrift.SteuerwertTotal")}));					
				}
				@Override
				public void mouseExited(MouseEvent e) {
					// Pairs with mouseEntered: the argument-free BA.B().A() runs first, then the
					// adapter's default handling.
					BA.B().A();
					super.mouseExited(e);
				} 
			});
		}
		return infoLabel;
	}
		
}
