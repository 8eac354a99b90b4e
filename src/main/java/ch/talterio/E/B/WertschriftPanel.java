/*
 * Builds a Swing form for one security entry as a GridBagLayout panel of four rows and nine
 * columns, placed inside this XA by initLayout. Each component has an accessor that creates it on
 * the first call, stores it in a field and then returns that same instance. The @Override
 * accessors give other code the same cached components that sit in the panel. buildPanel calls the
 * accessors once, while panel is still null. Each label accessor calls its field's accessor before
 * setLabelFor, so a field exists before the label that points to it. The title and the nennwert
 * label text depend on values read from ch.talterio.C when they are created.
 */
package ch.talterio.E.B;

import ch.talterio.E.C.C;
import ch.talterio.jfw.A_2;
import ch.talterio.jfw.Q;
import ch.talterio.jfw.P.AA;
import ch.talterio.jfw.P.K;
import ch.talterio.jfw.P.KB;
import ch.talterio.jfw.P.OA;
import ch.talterio.jfw.P.SB;
import ch.talterio.jfw.P.T;
import ch.talterio.jfw.P.W;
import ch.talterio.jfw.P.XA;
import ch.talterio.jfw.P.cA;
import ch.talterio.jfw.P.hA;
import ch.talterio.jfw.P.zA;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JTextField;

public class WertschriftPanel extends XA implements E {

    /**
     * Stays null until buildPanel first runs, and that null check is what makes buildPanel build
     * the layout only once.
     */
    private SB panel = null;

	/**
	 * Typed cA rather than K because stueckzahlLabel() returns cA. nennwertLabel and
	 * steuerwertStueckLabel follow the same pattern, while the other labels are K.
	 */
	private cA stueckzahlLabel = null;

	private cA nennwertLabel = null;

    private cA steuerwertStueckLabel = null;

    private K aufwendungenLabel = null;
    
    private K steuerwertTotalLabel = null;
    
    private K waehrungLabel = null;
    
    private K kursLabel = null;
    
    private OA stueckzahlField = null;
    
    private OA wertField = null;
    
    private C waehrungField = null;
    
    /**
     * Backing field of kursField(). Its name differs from the accessor, so code that uses the
     * price field goes through kursField(), not this name.
     */
    private OA kursFieldInternal = null;

    private OA steuerwertStueckField = null;

    private K wertartLabel = null;

    private C wertartField = null;
	
	private OA steuerwertTotalField = null;

	private OA nennwertField = null;

	private OA aufwendungenField = null;

	/**
	 * ertragField and ertragSecondField are two separate instances built with the same key
	 * "_Ertrag.CHF". They end up in row 0 at columns 6 and 7.
	 */
	private T ertragField = null;
	private T ertragSecondField = null;

	private W button = null;

	/**
	 * Written with the full package name, but it is the same zA type that mitarbeiterBox() returns
	 * through the import.
	 */
	private ch.talterio.jfw.P.zA mitarbeiterBox = null;
	private K sperrfristLabel = null;
	private KB sperrfristField = null;
	private K infoLabel = null;
    private K buchwertLabel = null;
    private OA buchwertField = null;

	public WertschriftPanel(String title) {
		super(title);
        // Runs inside the constructor, so every component exists and is placed once either
        // constructor returns.
        initLayout();
	}

	public WertschriftPanel() {
		// The title comes from a message key filled with one argument, the value of
		// ch.talterio.C.L.A() at construction time. It is not refreshed afterwards.
		this(Q.亮().D("_Wertschrift.SteuerwertPer",
							  new String[]{ch.talterio.C.L.A()}));
	}

	private void initLayout() {

		// Null constraints leave the panel's placement to whatever layout this XA uses.
		add(buildPanel(), null);
	}

	/**
	 * Grid built below. Row 0: mitarbeiterBox spans columns 1-2, sperrfrist label and field at
	 * 3-4, ertragField at 6, ertragSecondField at 7. Row 1: wertart at 0 and 1-2, waehrung at 3-4,
	 * kurs label at 5 and field at 7. Row 2: stueckzahl at 0-1, button at 2, steuerwert per piece
	 * at 3-4, steuerwert total at 5-6, wertField at 7, infoLabel at 8. Row 3: nennwert at 0 and
	 * 1-2, aufwendungen at 3-4, buchwert label at 5 and field at 7.
	 */
	private SB buildPanel() {
		if (panel == null) {
            // Each of the 26 constraints objects is used by exactly one panel.add call below. They
            // are matched by variable name, so renumbering or reusing one moves a component.
            GridBagConstraints constraints29 = new GridBagConstraints();
            constraints29.gridx = 6;
            constraints29.insets = new Insets(0, 5, 4, 0);
            constraints29.anchor = GridBagConstraints.WEST;
            constraints29.gridy = 0;
            GridBagConstraints constraints28 = new GridBagConstraints();
            constraints28.gridx = 7;
            constraints28.insets = new Insets(0, 5, 4, 0);
            constraints28.anchor = GridBagConstraints.WEST;
            constraints28.gridy = 0;
            GridBagConstraints constraints27 = new GridBagConstraints();
            constraints27.fill = GridBagConstraints.VERTICAL;
            constraints27.gridy = 3;
            // This is the only nonzero weightx in the panel. Column 7 therefore takes all extra
            // horizontal width, and every other column keeps its preferred width.
            constraints27.weightx = 1.0D;
            constraints27.insets = new Insets(0, 5, 4, 0);
            constraints27.anchor = GridBagConstraints.WEST;
            constraints27.gridx = 7;
            GridBagConstraints constraints26 = new GridBagConstraints();
            constraints26.gridx = 5;
            // A left inset of 11 appears only on labels in columns 3 and 5. It sets each
            // label-field pair apart from the pair to its left, while fields use 3 and column-0
            // labels use 0.
            constraints26.insets = new Insets(0, 11, 4, 0);
            constraints26.anchor = GridBagConstraints.WEST;
            constraints26.gridy = 3;
            GridBagConstraints constraints25 = new GridBagConstraints();
            constraints25.gridx = 2;
            // The button sits in column 2 of row 2, beside stueckzahlField, which spans only
            // column 1 in that row. NORTH with no bottom inset keeps it at the top of its cell,
            // while the rows above and below span columns 1-2.
            constraints25.anchor = GridBagConstraints.NORTH;
            constraints25.insets = new Insets(0, 3, 0, 0);
            constraints25.gridy = 2;
            GridBagConstraints constraints24 = new GridBagConstraints();
            constraints24.fill = GridBagConstraints.HORIZONTAL;
            constraints24.gridy = 3;
            constraints24.weightx = 0D;
            constraints24.anchor = GridBagConstraints.WEST;
            constraints24.insets = new Insets(0, 3, 4, 0);
            constraints24.gridwidth = 2;
            constraints24.gridx = 1;
            GridBagConstraints constraints23 = new GridBagConstraints();
            constraints23.gridx = 0;
            constraints23.insets = new Insets(0, 0, 5, 0);
            constraints23.anchor = GridBagConstraints.WEST;
            constraints23.gridy = 3;
            GridBagConstraints constraints22 = new GridBagConstraints();
            constraints22.fill = GridBagConstraints.NONE;
            constraints22.gridy = 2;
            constraints22.weightx = 0D;
            constraints22.anchor = GridBagConstraints.WEST;
            constraints22.insets = new Insets(0, 5, 4, 0);
            constraints22.gridx = 6;
            GridBagConstraints constraints21 = new GridBagConstraints();
            constraints21.anchor = GridBagConstraints.WEST;
            constraints21.insets = new Insets(0, 3, 4, 0);
            constraints21.gridx = 1;
            constraints21.gridy = 1;
            constraints21.weightx = 0D;
            constraints21.gridwidth = 2;
            constraints21.fill = GridBagConstraints.HORIZONTAL;
            GridBagConstraints constraints20 = new GridBagConstraints();
            constraints20.anchor = GridBagConstraints.WEST;
            constraints20.gridx = 0;
            constraints20.gridy = 1;
            constraints20.insets = new Insets(0, 0, 4, 0);
            // wertartLabel, waehrungLabel and kursLabel are created here instead of in accessors.
            // Each calls its field accessor first, so setLabelFor gets a built field. These three
            // labels stay null until buildPanel runs.
            wertartLabel = new K();
            wertartLabel.setLabelFor(wertartField());
            wertartLabel.setText("_Wertschrift.Wertart");
            wertartLabel.setPreferredSize(hA.E(wertartLabel, 14));
            GridBagConstraints constraints19 = new GridBagConstraints();
            constraints19.anchor = GridBagConstraints.WEST;
            constraints19.insets = new Insets(0, 3, 4, 0);
            constraints19.gridx = 4;
            constraints19.gridy = 2;
            constraints19.weightx = 0D;
            constraints19.fill = GridBagConstraints.HORIZONTAL;
            GridBagConstraints constraints18 = new GridBagConstraints();
            constraints18.anchor = GridBagConstraints.WEST;
            constraints18.insets = new Insets(0, 5, 4, 0);
            constraints18.gridx = 7;
            constraints18.gridy = 1;
            constraints18.weightx = 0D;
            constraints18.fill = GridBagConstraints.NONE;
            GridBagConstraints constraints17 = new GridBagConstraints();
            constraints17.anchor = GridBagConstraints.WEST;
            constraints17.insets = new Insets(0, 3, 4, 0);
            constraints17.gridx = 4;
            constraints17.gridy = 1;
            constraints17.weightx = 0D;
            constraints17.fill = GridBagConstraints.HORIZONTAL;
            GridBagConstraints constraints16 = new GridBagConstraints();
            constraints16.anchor = GridBagConstraints.WEST;
            constraints16.insets = new Insets(0, 5, 4, 0);
            constraints16.gridx = 7;
            constraints16.gridy = 2;
            constraints16.weightx = 0D;
            constraints16.fill = GridBagConstraints.NONE;
            GridBagConstraints constraints15 = new GridBagConstraints();
            constraints15.anchor = GridBagConstraints.WEST;
            constraints15.insets = new Insets(0, 3, 4, 0);
            constraints15.gridx = 1;
            constraints15.gridy = 2;
            constraints15.weightx = 0D;
            constraints15.fill = GridBagConstraints.NONE;
            GridBagConstraints constraints14 = new GridBagConstraints();
            constraints14.anchor = GridBagConstraints.WEST;
            constraints14.gridx = 5;
            constraints14.gridy = 1;
            constraints14.insets = new Insets(0, 11, 4, 0);
            kursLabel = new K();
            kursLabel.setLabelFor(kursField());
            kursLabel.setText("_Wertschrift.Kurs");
            GridBagConstraints constraints13 = new GridBagConstraints();
            constraints13.anchor = GridBagConstraints.WEST;
            constraints13.gridx = 3;
            constraints13.gridy = 1;
            constraints13.insets = new Insets(0, 11, 4, 0);
            waehrungLabel = new K();
            waehrungLabel.setLabelFor(waehrungField());
            waehrungLabel.setText("_Wertschrift.Waehrung");
            GridBagConstraints constraints12 = new GridBagConstraints();
            constraints12.anchor = GridBagConstraints.WEST;
            constraints12.insets = new Insets(0, 11, 4, 0);
            constraints12.gridx = 5;
            constraints12.gridy = 2;
            constraints12.fill = GridBagConstraints.NONE;
            GridBagConstraints constraints11 = new GridBagConstraints();
            constraints11.anchor = GridBagConstraints.WEST;
            constraints11.insets = new Insets(0, 11, 4, 0);
            constraints11.gridx = 3;
            constraints11.gridy = 2;
            constraints11.fill = GridBagConstraints.NONE;
            GridBagConstraints constraints10 = new GridBagConstraints();
            constraints10.anchor = GridBagConstraints.WEST;
            constraints10.insets = new Insets(0, 0, 4, 0);
            constraints10.gridx = 0;
            constraints10.gridy = 2;
            constraints10.ipady = 0;
            constraints10.fill = GridBagConstraints.NONE;
            GridBagConstraints constraints9 = new GridBagConstraints();
            constraints9.gridx = 3;
            constraints9.insets = new Insets(0, 11, 4, 0);
            constraints9.anchor = GridBagConstraints.WEST;
            constraints9.gridy = 3;
            GridBagConstraints constraints8 = new GridBagConstraints();
            constraints8.fill = GridBagConstraints.HORIZONTAL;
            constraints8.gridy = 3;
            constraints8.weightx = 0D;
            constraints8.anchor = GridBagConstraints.WEST;
            constraints8.insets = new Insets(0, 3, 4, 0);
            constraints8.gridwidth = 1;
            constraints8.gridx = 4;
            GridBagConstraints constraints7 = new GridBagConstraints();
            constraints7.anchor = GridBagConstraints.WEST;
            constraints7.insets = new Insets(0, 1, 4, 0);
            constraints7.gridx = 1;
            constraints7.gridy = 0;
            constraints7.weightx = 0D;
            constraints7.gridwidth = 2;
            constraints7.fill = GridBagConstraints.HORIZONTAL;
            GridBagConstraints constraints6 = new GridBagConstraints();
            constraints6.anchor = GridBagConstraints.WEST;
            constraints6.insets = new Insets(0, 11, 4, 0);
            constraints6.gridx = 3;
            constraints6.gridy = 0;
            constraints6.weightx = 0D;
            constraints6.fill = GridBagConstraints.NONE;
            GridBagConstraints constraints5 = new GridBagConstraints();
            constraints5.anchor = GridBagConstraints.WEST;
            constraints5.insets = new Insets(0, 3, 4, 0);
            constraints5.gridx = 4;
            constraints5.gridy = 0;
            constraints5.weightx = 0D;
            constraints5.fill = GridBagConstraints.HORIZONTAL;
            GridBagConstraints constraints4 = new GridBagConstraints();
            constraints4.anchor = GridBagConstraints.WEST;
            constraints4.insets = new Insets(0, 3, 4, 0);
            constraints4.gridx = 8;
            constraints4.gridy = 2;
            constraints4.weightx = 0D;
            constraints4.fill = GridBagConstraints.HORIZONTAL;
            // Every constraint sets an explicit gridx and gridy, so the add order below does not
            // decide where a component lands.
            panel = new SB();
            panel.setLayout(new GridBagLayout());
            // A non-opaque panel paints no background of its own, so the enclosing XA's background
            // shows through.
            panel.setOpaque(false);
            panel.add(infoLabel(), constraints4);
            panel.add(mitarbeiterBox(), constraints7);
            panel.add(sperrfristLabel(), constraints6);
            panel.add(sperrfristField(), constraints5);
            panel.add(stueckzahlLabel(), constraints10);
            panel.add(steuerwertStueckLabel(), constraints11);
            panel.add(steuerwertTotalLabel(), constraints12);
            panel.add(waehrungLabel, constraints13);
            panel.add(kursLabel, constraints14);
            panel.add(stueckzahlField(), constraints15);
            panel.add(wertField(), constraints16);
            panel.add(waehrungField(), constraints17);
            panel.add(kursField(), constraints18);
            panel.add(steuerwertStueckField(), constraints19);
            panel.add(wertartLabel, constraints20);
            panel.add(wertartField(), constraints21);
            panel.add(steuerwertTotalField(), constraints22);
            panel.add(nennwertLabel(), constraints23);
            panel.add(nennwertField(), constraints24);
            panel.add(button(), constraints25);
            panel.add(buchwertLabel(), constraints26);
            panel.add(buchwertField(), constraints27);
            panel.add(ertragSecondField(), constraints28);
            panel.add(ertragField(), constraints29);
            panel.add(aufwendungenLabel(), constraints9);
            panel.add(aufwendungenField(), constraints8);
		}
		return panel;
	}

	/**
	 * The field is assigned before hA.E(stueckzahlField(), 12) runs, so the nested call returns
	 * the new instance instead of building another. If the assignment came after that call, the
	 * accessor would call itself without end. Every field accessor here that passes itself to hA.E
	 * relies on this same order.
	 */
	@Override
	public OA stueckzahlField() {
		if (stueckzahlField == null) {
			stueckzahlField = new OA();
			stueckzahlField.setHorizontalAlignment(JTextField.RIGHT);
			stueckzahlField.setPreferredSize(hA.E(stueckzahlField(), 12));
		}
		return stueckzahlField;
	}

	@Override
	public OA wertField() {
		if (wertField == null) {
			wertField = new OA();
			wertField.setHorizontalAlignment(JTextField.RIGHT);
			wertField.setPreferredSize(hA.E(wertField(), 14));
		}
		return wertField;
	}

	@Override
	public C waehrungField() {
		// ý(3) and ÿ(3) sit inside the null check, so they run only once, on the first call.
		if (waehrungField == null) {
			waehrungField = new C();
			waehrungField.setPreferredSize(hA.E(waehrungField(), 15));
			waehrungField.ý(3);
			waehrungField.ÿ(3);
		}
		return waehrungField;
	}

	@Override
	public OA kursField() {
		// Uses kursFieldInternal as its cache, and calls kursField() inside hA.E after that field
		// is assigned, following the same order as stueckzahlField.
		if (kursFieldInternal == null) {
			kursFieldInternal = new OA();
			kursFieldInternal.setHorizontalAlignment(JTextField.RIGHT);
			kursFieldInternal.setPreferredSize(hA.E(kursField(), 14));
		}
		return kursFieldInternal;
	}

    @Override
    public OA steuerwertStueckField() {
        if (steuerwertStueckField == null) {
            steuerwertStueckField = new OA();
            steuerwertStueckField.setHorizontalAlignment(JTextField.RIGHT);
            steuerwertStueckField.setPreferredSize(hA.E(steuerwertStueckField(), 14));
        }
        return steuerwertStueckField;
    }

    @Override
    public C wertartField() {
        // Unlike the OA fields, no horizontal alignment is set here. Only the hA.E size with 12 is
        // applied.
        if (wertartField == null) {
            wertartField = new C();
            wertartField.setPreferredSize(hA.E(wertartField(), 12));
        }
        return wertartField;
    }

	@Override
	public OA steuerwertTotalField() {
		// The setPreferredSize call wraps onto a second line, but it follows the same
		// assign-then-self-call order as the other accessors.
		if (steuerwertTotalField == null) {
			steuerwertTotalField = new OA();
			steuerwertTotalField.setHorizontalAlignment(JTextField.RIGHT);
			steuerwertTotalField.setPreferredSize(
				hA.E(steuerwertTotalField(), 14));
		}
		return steuerwertTotalField;
	}

	/**
	 * Delegates to the accessor, so it returns the same cached instance and never creates a second
	 * field.
	 */
	public OA getStueckzahlField() {
		return stueckzahlField();
	}

	/**
	 * Same delegation as getStueckzahlField, returning the instance that sits in row 2, column 4.
	 */
	public OA getSteuerwertStueckField() {
		return steuerwertStueckField();
	}

	@Override
	public K steuerwertTotalLabel() {
		if (steuerwertTotalLabel == null) {
			steuerwertTotalLabel = new K();
			// Calling the accessor rather than reading the field means this label can be requested
			// before buildPanel without a null link target.
			steuerwertTotalLabel.setLabelFor(steuerwertTotalField());
			steuerwertTotalLabel.setText("_Wertschrift.SteuerwertTotal");
		}
		return steuerwertTotalLabel;
	}

	@Override
	public cA stueckzahlLabel() {
		if (stueckzahlLabel == null) {
			stueckzahlLabel = new cA();
			// As in the other label accessors, the field is built or fetched before the label text
			// is set.
			stueckzahlLabel.setLabelFor(stueckzahlField());
			stueckzahlLabel.setText("_Wertschrift.Stueckzahl");
		}
		return stueckzahlLabel;
	}

	@Override
	public cA steuerwertStueckLabel() {
		if (steuerwertStueckLabel == null) {
			steuerwertStueckLabel = new cA();
			steuerwertStueckLabel.setLabelFor(steuerwertStueckField());
			steuerwertStueckLabel.setText("_Wertschrift.SteuerwertStueck");
            // Uses 25, the largest argument passed to hA.E in this class; the field it labels uses
            // 14.
            steuerwertStueckLabel.setPreferredSize(hA.E(steuerwertStueckLabel, 25));
		}
		return steuerwertStueckLabel;
	}

    @Override
    public OA nennwertField() {
        if (nennwertField == null) {
            // Here the preferred size is set before the alignment, the reverse of the order in
            // stueckzahlField.
            nennwertField = new OA();
            nennwertField.setPreferredSize(hA.E(nennwertField(), 12));
            nennwertField.setHorizontalAlignment(JTextField.RIGHT);
        }
        return nennwertField;
    }

	@Override
	public OA aufwendungenField() {
		if (aufwendungenField == null) {
			aufwendungenField = new OA();
			aufwendungenField.setPreferredSize(hA.E(aufwendungenField(), 12));
			aufwendungenField.setHorizontalAlignment(JTextField.RIGHT);
		}
		return aufwendungenField;
	}

    @Override
    public T ertragField() {
        if (ertragField == null) {
            // Each accessor caches its own T, so ertragField() and ertragSecondField() never
            // return the same object even though both use "_Ertrag.CHF".
            ertragField = new T("_Ertrag.CHF");
        }
        return ertragField;
    }

    @Override
    public T ertragSecondField() {
    	if (ertragSecondField == null) {
    		ertragSecondField = new T("_Ertrag.CHF");
    	}
    	return ertragSecondField;
    }

    @Override
    public cA nennwertLabel() {
    	// The value from ch.talterio.C.N.M().f() is read on every call but only matters when the
    	// label is first created, so a later change does not relabel it. A value of 2 selects the
    	// Nennwert text; any other value selects the MindestNennwert text.
    	int klasse = ch.talterio.C.N.M().f();
    	if (nennwertLabel == null) {
            nennwertLabel = new cA();
            // nennwertField() is created first so the label has its target before the text is
            // chosen.
            nennwertLabel.setLabelFor(nennwertField());
            nennwertLabel.setText(klasse == 2 ? "_Wertschrift.Nennwert" : "_Wertschrift.MindestNennwert");
        }
        return nennwertLabel;
    }

	@Override
	public K aufwendungenLabel() {
		if (aufwendungenLabel == null) {
			// The label and its field are created together on the first call to either accessor
			// from this label's side, and the field is reused if it already exists.
			aufwendungenLabel = new K();
			aufwendungenLabel.setLabelFor(aufwendungenField());
			aufwendungenLabel.setText("_Wertschrift.Aufwendungen");
		}
		return aufwendungenLabel;
	}

	@Override
	public W button() {
		if (button == null) {
			// Only a margin is set here; no text, icon or action listener is attached in this
			// class.
			button = new W();
			button.setMargin(new java.awt.Insets(1, 1, 0, 0));
		}
		return button;
	}

    @Override
    public K buchwertLabel() {
        if (buchwertLabel == null) {
            buchwertLabel = new K();
            // Text is set before setLabelFor here, the reverse of the other label accessors. Both
            // calls run only on first creation.
            buchwertLabel.setText("_Wertschrift.Buchwert");
            buchwertLabel.setLabelFor(buchwertField());
        }
        return buchwertLabel;
    }

    @Override
    public OA buchwertField() {
        if (buchwertField == null) {
            buchwertField = new OA();
            buchwertField.setPreferredSize(hA.E(buchwertField(), 14));
            buchwertField.setHorizontalAlignment(JTextField.RIGHT);
        }
        return buchwertField;
    }

	@Override
	public zA mitarbeiterBox() {
		if (mitarbeiterBox == null) {
			// The title is given as the key string "_Wertschrift.MitarbeiterTitel", the same key
			// the info icon's hint resolves through Q.
			mitarbeiterBox = new zA(
				"_Wertschrift.MitarbeiterTitel");
			// The listener is registered inside the null check, so exactly one listener is added,
			// however often the accessor is called.
			mitarbeiterBox.addItemListener(new java.awt.event.ItemListener() {
				@Override
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					// The anonymous class reads the mitarbeiterBox field, which is already
					// assigned before any item event can reach it. Each state change calls ᇌ on
					// the box itself.
					mitarbeiterBox.ᇌ();
				}
			});
		}
		return mitarbeiterBox;
	}

	@Override
	public K sperrfristLabel() {
		if (sperrfristLabel == null) {
			sperrfristLabel = new K();
			sperrfristLabel.setText("_Wertschrift.Sperrfrist");
			// this.sperrfristField() builds the field if needed, so the label's target is never
			// null.
			sperrfristLabel.setLabelFor(this.sperrfristField());
		}
		return sperrfristLabel;
	}

	@Override
	public KB sperrfristField() {
		if (sperrfristField == null) {
			// Created with no further setup; its size and alignment come from KB itself.
			sperrfristField = new KB();
		}
		return sperrfristField;
	}

	@Override
	public K infoLabel() {
		if (infoLabel == null) {
			infoLabel = new K();
			// The icon is loaded once, when the label is first created, from the resource name
			// "info.gif" via A_2.亟().ĳ.
			infoLabel.setIcon(new ImageIcon(A_2.亟().ĳ("info.gif")));
            // Shows the hint for the employee title while the pointer is over the icon
            infoLabel.addMouseListener(new java.awt.event.MouseAdapter() {
                @Override
                public void mouseEntered(java.awt.event.MouseEvent e) {
					// Runs on every pointer entry, before the hint call below.
					ch.talterio.C.N.M().G().n();
                    // The third argument is a message filled with one value: the resolved text of
                    // "_Wertschrift.SteuerwertTotal". The hint therefore names that label with the
                    // same wording the user sees in the Ertrag title.
                    AA.B().A(infoLabel,
                                         Q.亮().Ň("_Wertschrift.MitarbeiterTitel"),
                                         Q.亮().C("_Wertschrift.MitarbeiterTitelHinweis", new Object[]{Q.亮().Ň("_Wertschrift.SteuerwertTotal")}));
                }

                @Override
                public void mouseExited(java.awt.event.MouseEvent e) {
                // The no-argument A() pairs with the three-argument call in mouseEntered.
                // super.mouseExited is MouseAdapter's empty default, so only the A() call has an
                // effect.
                AA.B().A();
                super.mouseExited(e);
                }
            });
		}
		return infoLabel;
	}

}
