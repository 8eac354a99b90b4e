/*
 * Builds a titled form of labelled input components and places them on one inner panel in a
 * four-row GridBagLayout grid. The constructor passes the title to the superclass and then runs
 * initialize. initialize builds that panel through getPanel and only afterwards collects three
 * label pairs into rows, which getRowCount and getRow expose. Each component is created on the
 * first call of its getter and cached in a field, so getPanel and outside callers share the same
 * instances. Label getters call the matching field getter before setLabelFor, so asking for a
 * label also creates its field.
 */
package ch.talterio.E.B;

import ch.talterio.C.E_2;
import ch.talterio.C.F;
import ch.talterio.E.C.C;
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

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

/**
 * Panel zur Darstellung der Eingabe-Werte für Steuerwerte.
 */
public class SteuerwertPanel extends YA implements E{

	/**
	 * Built once by getPanel and reused on every later call.
	 */
	private TB panel = null;
	/**
	 * Component fields stay null until their getter or getPanel first creates them; kursLabel and
	 * waehrungLabel have no getter and get their instance only inside getPanel.
	 */
	private dA stueckzahlLabel = null;
	private dA steuerwertStueckLabel = null;
	private K steuerwertTotalLabel = null;
	private K waehrungLabel = null;
	private K kursLabel = null;
	private PA stueckzahlField = null;
	private PA betragField = null;
	private C waehrungField = null;
	private PA kursField = null;
	private PA steuerwertStueckField = null;
	private dA totalLabel = null;
	private PA steuerwertTotalField = null;
	private T chfLabelA = null;
	private T chfLabelB = null;
	/**
	 * Three entries, each a two-element Component array of labels; declared as Object[][] but
	 * filled only with Component[] elements, which is what lets the cast in getRow succeed.
	 */
	private Object[][] rows;
	private W button = null;
	private PA buchwertField = null;
	private K buchwertLabel = null;
	private K aufwendungenLabel = null;
	private PA aufwendungenField = null;
	private $B mitarbeiterCheckBox = null;
	private K sperrfristLabel = null;
	private LB sperrfristField = null;
	private K infoLabel = null;

	/**
	 * @param titel
	 */
	public SteuerwertPanel(String titel){
		super(titel);
		// Runs once per instance; after it returns, rows holds three entries and the inner panel
		// with all components has been added.
		initialize();
	}
	
	public SteuerwertPanel(){
		// The title comes from the R lookup under the key "_Wertschrift.SteuerwertPer", with the
		// single value from F.A() as argument, and is then handled like an explicit title.
		this(R.伸().E("_Wertschrift.SteuerwertPer", new String[] {F.A()}));
	}
	
	public int getRowCount(){
		// Always 3 after construction, one for each pair built in initialize.
		return rows.length;
	}
	
	public Component[] getRow(int index){
		// index must be 0 to 2, other values throw ArrayIndexOutOfBoundsException; index 1, for
		// example, gives the array holding steuerwertStueckLabel and kursLabel, and it is the
		// array stored in rows, so writing into it changes what later calls return.
		return (Component[]) rows[index];
	}
	


	private void initialize() {
		// Must come before rows is built: waehrungLabel and kursLabel are only assigned inside
		// getPanel, and the other labels are created by the getters it calls, so building rows
		// first would store nulls.
		add(getPanel(), null);
		
		rows = new Object[][]{
			new Component[] {stueckzahlLabel,waehrungLabel}, 
    		new Component[] {steuerwertStueckLabel   ,kursLabel}, 
    		new Component[] {totalLabel            ,steuerwertTotalLabel}
    	};
		// Runs after getPanel, so both fields handed to iA.A are already created and placed on the
		// panel.
		iA.A(new Component[] {waehrungField,stueckzahlField});
	}



	/**
	 * Panel mit allen Komponenten
	 */
	private TB getPanel() {
		// Lazy, so the grid is built only once; later calls return the same TB with all components
		// already placed.
		if (panel == null) {
			// Resulting grid by row: row 0 holds the check box (columns 1-2), the Sperrfrist label
			// and field (3, 4) and the two CHF labels (6, 7); row 1 holds Waehrung (0, field over
			// 1-2), Kurs (3, 4), the Steuerwert total label and field (5, 6), betragField (7) and
			// the info icon (8); row 2 holds Stueckzahl (0, 1), the button (2), Steuerwert per
			// Stueck (3, 4) and Buchwert (5, 7); row 3 holds Aufwendungen (3, 4).
			GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
			gridBagConstraints21.gridx = 5;
			// A left inset of 15 here and on the column-3 labels opens a gap between label and
			// field groups, against 5 between a label and its own field.
			gridBagConstraints21.insets = new Insets(0, 15, 4, 0);
			gridBagConstraints21.anchor = GridBagConstraints.EAST;
			gridBagConstraints21.gridy = 1;
			GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
			gridBagConstraints17.gridx = 6;
			gridBagConstraints17.anchor = GridBagConstraints.WEST;
			gridBagConstraints17.insets = new Insets(0, 5, 0, 0);
			gridBagConstraints17.gridy = 0;
			GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
			gridBagConstraints14.gridx = 7;
			gridBagConstraints14.anchor = GridBagConstraints.WEST;
			gridBagConstraints14.insets = new Insets(0, 5, 0, 0);
			gridBagConstraints14.gridy = 0;
			GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
			gridBagConstraints13.gridx = 5;
			gridBagConstraints13.insets = new Insets(0, 5, 4, 0);
			gridBagConstraints13.anchor = GridBagConstraints.EAST;
			gridBagConstraints13.gridy = 2;
			GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
			gridBagConstraints12.fill = GridBagConstraints.BOTH;
			gridBagConstraints12.gridy = 2;
			// buchwertField is the only component with weightx above 0, so column 7 takes all
			// extra width when the panel is wider than preferred, and fill BOTH lets the field
			// grow with it.
			gridBagConstraints12.weightx = 1.0;
			gridBagConstraints12.anchor = GridBagConstraints.WEST;
			gridBagConstraints12.insets = new Insets(0, 5, 4, 0);
			gridBagConstraints12.gridx = 7;
			GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
			gridBagConstraints10.gridx = 2;
			gridBagConstraints10.insets = new Insets(0, 3, 0, 0);
			gridBagConstraints10.anchor = GridBagConstraints.NORTH;
			gridBagConstraints10.gridy = 2;
			GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
			gridBagConstraints9.fill = GridBagConstraints.NONE;
			gridBagConstraints9.gridy = 1;
			gridBagConstraints9.weightx = 0.0;
			gridBagConstraints9.anchor = GridBagConstraints.WEST;
			gridBagConstraints9.insets = new Insets(0, 5, 4, 0);
			gridBagConstraints9.gridx = 6;
			GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
			gridBagConstraints8.gridx = 5;
			gridBagConstraints8.anchor = GridBagConstraints.WEST;
			gridBagConstraints8.insets = new Insets(0, 25, 4, 0);
			gridBagConstraints8.gridy = 1;
			GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
			gridBagConstraints16.anchor = GridBagConstraints.WEST;
			gridBagConstraints16.insets = new Insets(0, 5, 4, 0);
			gridBagConstraints16.gridx = 4;
			gridBagConstraints16.gridy = 2;
			gridBagConstraints16.weightx = 0.0;
			gridBagConstraints16.fill = GridBagConstraints.NONE;
			GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
			gridBagConstraints7.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints7.insets = new Insets(0, 5, 4, 0);
			gridBagConstraints7.gridx = 4;
			gridBagConstraints7.gridy = 1;
			gridBagConstraints7.weightx = 0.0;
			gridBagConstraints7.fill = GridBagConstraints.NONE;
			GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
			gridBagConstraints15.anchor = GridBagConstraints.WEST;
			gridBagConstraints15.insets = new Insets(0, 5, 4, 0);
			gridBagConstraints15.gridx = 1;
			gridBagConstraints15.gridy = 1;
			gridBagConstraints15.weightx = 0.0;
			gridBagConstraints15.gridwidth = 2;
			gridBagConstraints15.fill = GridBagConstraints.HORIZONTAL;
			GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
			gridBagConstraints6.anchor = GridBagConstraints.WEST;
			gridBagConstraints6.insets = new Insets(0, 5, 4, 0);
			gridBagConstraints6.gridx = 7;
			gridBagConstraints6.gridy = 1;
			gridBagConstraints6.weightx = 0.0;
			gridBagConstraints6.fill = GridBagConstraints.NONE;
			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
			gridBagConstraints5.anchor = GridBagConstraints.WEST;
			gridBagConstraints5.insets = new Insets(0, 5, 4, 0);
			gridBagConstraints5.gridx = 1;
			gridBagConstraints5.gridy = 2;
			gridBagConstraints5.weightx = 0.0;
			gridBagConstraints5.fill = GridBagConstraints.NONE;
			GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
			gridBagConstraints4.anchor = GridBagConstraints.WEST;
			gridBagConstraints4.gridx = 3;
			gridBagConstraints4.gridy = 1;
			gridBagConstraints4.insets = new Insets(0, 15, 4, 0);
			// getKursField runs here, so the field already exists before its own panel.add further
			// down.
			kursLabel = new K();
			kursLabel.setLabelFor(getKursField());
			kursLabel.setText("_Wertschrift.Kurs");
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.insets = new Insets(0, 0, 4, 0);
			waehrungLabel = new K();
			waehrungLabel.setLabelFor(getWaehrungField());
			waehrungLabel.setText("_Wertschrift.Waehrung");
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.anchor = GridBagConstraints.WEST;
			gridBagConstraints3.insets = new Insets(0, 15, 4, 0);
			gridBagConstraints3.gridx = 3;
			gridBagConstraints3.gridy = 2;
			gridBagConstraints3.fill = GridBagConstraints.NONE;
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.anchor = GridBagConstraints.WEST;
			gridBagConstraints2.insets = new Insets(0, 0, 4, 0);
			gridBagConstraints2.gridx = 0;
			gridBagConstraints2.gridy = 2;
			gridBagConstraints2.ipady = 0;
			gridBagConstraints2.fill = GridBagConstraints.NONE;
			GridBagConstraints gridBagConstraints18 = new GridBagConstraints();
			gridBagConstraints18.anchor = GridBagConstraints.EAST;
			gridBagConstraints18.insets = new Insets(0, 5, 4, 0);
			gridBagConstraints18.gridx = 4;
			gridBagConstraints18.gridy = 3;
			gridBagConstraints18.fill = GridBagConstraints.NONE;
			GridBagConstraints gridBagConstraints19 = new GridBagConstraints();
			gridBagConstraints19.anchor = GridBagConstraints.WEST;
			gridBagConstraints19.insets = new Insets(0, 15, 4, 0);
			gridBagConstraints19.gridx = 3;
			gridBagConstraints19.gridy = 3;
			gridBagConstraints19.fill = GridBagConstraints.NONE;
			GridBagConstraints gridBagConstraints20 = new GridBagConstraints();
			gridBagConstraints20.anchor = GridBagConstraints.WEST;
			gridBagConstraints20.insets = new Insets(0, 1, 4, 0);
			gridBagConstraints20.gridx = 1;
			gridBagConstraints20.gridy = 0;
			gridBagConstraints20.weightx = 0.0;
			gridBagConstraints20.gridwidth = 2;
			gridBagConstraints20.fill = GridBagConstraints.HORIZONTAL;
			GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
			gridBagConstraints22.anchor = GridBagConstraints.WEST;
			gridBagConstraints22.insets = new Insets(0, 15, 4, 0);
			gridBagConstraints22.gridx = 3;
			gridBagConstraints22.gridy = 0;
			gridBagConstraints22.weightx = 0.0;
			gridBagConstraints22.fill = GridBagConstraints.NONE;
			GridBagConstraints gridBagConstraints23 = new GridBagConstraints();
			gridBagConstraints23.anchor = GridBagConstraints.WEST;
			gridBagConstraints23.insets = new Insets(0, 5, 4, 0);
			gridBagConstraints23.gridx = 4;
			gridBagConstraints23.gridy = 0;
			gridBagConstraints23.weightx = 0.0;
			gridBagConstraints23.fill = GridBagConstraints.HORIZONTAL;
			GridBagConstraints gridBagConstraints24 = new GridBagConstraints();
			gridBagConstraints24.anchor = GridBagConstraints.WEST;
			gridBagConstraints24.insets = new Insets(0, 3, 4, 0);
			gridBagConstraints24.gridx = 8;
			gridBagConstraints24.gridy = 1;
			gridBagConstraints24.weightx = 0.0;
			gridBagConstraints24.fill = GridBagConstraints.HORIZONTAL;
			// Every constraint sets gridx and gridy explicitly, so the order of the add calls
			// below does not decide positions.
			panel = new TB();
			panel.setLayout(new GridBagLayout());
			// Not opaque, so the background of the surrounding component shows through the grid.
			panel.setOpaque(false);
			panel.add(getInfoLabel(), gridBagConstraints24);
			panel.add(getMitarbeiterCheckBox(), gridBagConstraints20);
			panel.add(getSperrfristLabel(), gridBagConstraints22);
			panel.add(getSperrfristField(), gridBagConstraints23);
			panel.add(getStueckzahlLabel(), gridBagConstraints2);
			panel.add(getSteuerwertStueckLabel(), gridBagConstraints3);
			panel.add(waehrungLabel, gridBagConstraints);
			panel.add(kursLabel, gridBagConstraints4);
			panel.add(getStueckzahlField(), gridBagConstraints5);
			panel.add(getBetragField(), gridBagConstraints6);
			panel.add(getWaehrungField(), gridBagConstraints15);
			panel.add(getKursField(), gridBagConstraints7);
			panel.add(getSteuerwertStueckField(), gridBagConstraints16);
			panel.add(getSteuerwertTotalField(), gridBagConstraints9);
			panel.add(getButton(), gridBagConstraints10);
			panel.add(getBuchwertField(), gridBagConstraints12);
			panel.add(getBuchwertLabel(), gridBagConstraints13);
			panel.add(getChfLabelB(), gridBagConstraints14);
			panel.add(getChfLabelA(), gridBagConstraints17);
			panel.add(getAufwendungenLabel(), gridBagConstraints19);
			panel.add(getAufwendungenField(), gridBagConstraints18);
			panel.add(getSteuerwertTotalLabel(), gridBagConstraints21);
		}
		return panel;
	}

	
	//------------------------------------------------------------------------
	//Getter für alle Komponenten:
	//------------------------------------------------------------------------
	
	/**
	 * @return das Label zum Steuerwert total
	 */
	public K getSteuerwertTotalLabel() {
		// Same pattern as every getter: create on first call, link to the field, then cache;
		// calling getSteuerwertTotalField here creates that field if getPanel has not done so yet.
		if (steuerwertTotalLabel == null) {
			steuerwertTotalLabel = new K();
			steuerwertTotalLabel.setLabelFor(getSteuerwertTotalField());
			steuerwertTotalLabel.setText("_Wertschrift.SteuerwertTotal");
		}
		return steuerwertTotalLabel;
	}

	public PA getStueckzahlField() {
		if (stueckzahlField == null) {
			stueckzahlField = new PA();
			stueckzahlField.setHorizontalAlignment(SwingConstants.RIGHT);
			// The nested getStueckzahlField call returns the instance assigned one line above, so
			// it does not recurse; moving the assignment after this line would make the first call
			// recurse until the stack overflows.
			stueckzahlField.setPreferredSize(iA.E(getStueckzahlField(),15));
		}
		return stueckzahlField;
	}

	public PA getBetragField() {
		if (betragField == null) {
			betragField = new PA();
			betragField.setHorizontalAlignment(SwingConstants.RIGHT);
			betragField.setPreferredSize(iA.E(getBetragField(),15));
		}
		return betragField;
	}

	public C getWaehrungField() {
		if (waehrungField == null) {
			waehrungField = new C();
			// Argument 12 here against 15 for the numeric fields, so this preferred size is
			// derived from a different value; the nested getter again returns the cached instance.
			waehrungField.setPreferredSize(iA.E(getWaehrungField(),12));
		    waehrungField.þ(3);
		    waehrungField.Ā(3);
		}
		return waehrungField;
	}

	public PA getKursField() {
		if (kursField == null) {
			kursField = new PA();
			kursField.setHorizontalAlignment(SwingConstants.RIGHT);
			kursField.setPreferredSize(iA.E(getKursField(),15));
		}
		return kursField;
	}

	public PA getSteuerwertStueckField() {
		if (steuerwertStueckField == null) {
			steuerwertStueckField = new PA();
			steuerwertStueckField.setHorizontalAlignment(SwingConstants.RIGHT);
			steuerwertStueckField.setPreferredSize(iA.E(getSteuerwertStueckField(),15));
		}
		return steuerwertStueckField;
	}

	public PA getSteuerwertTotalField() {
		if (steuerwertTotalField == null) {
			steuerwertTotalField = new PA();
			steuerwertTotalField.setHorizontalAlignment(SwingConstants.RIGHT);
			steuerwertTotalField.setPreferredSize(iA.E(getSteuerwertTotalField(),15));
		}
		return steuerwertTotalField;
	}

	public C createWaehrungField() {
		// Unlike the get methods, returns a new C on every call, neither cached in waehrungField
		// nor added to the panel.
		return new C();
	}

	public dA getStueckzahlLabel() {
		if (stueckzahlLabel == null) {
			stueckzahlLabel = new dA();
			stueckzahlLabel.setLabelFor(getStueckzahlField());
			stueckzahlLabel.setText("_Wertschrift.Stueckzahl");
		}
		return stueckzahlLabel;
	}

	public dA getSteuerwertStueckLabel() {
		if (steuerwertStueckLabel == null) {
			steuerwertStueckLabel = new dA();
			steuerwertStueckLabel.setLabelFor(getSteuerwertStueckField());
			steuerwertStueckLabel.setText("_Wertschrift.SteuerwertStueck");
		}
		return steuerwertStueckLabel;
	}

	public PA createField() {
		// Returns a fresh PA each call; none of the panel's fields come from here.
		return new PA();
	}

	public T getChfLabelA() {
		if (chfLabelA == null) {
			// Two separate instances with the same key are needed because an AWT component can sit
			// in only one container slot, and the panel places one at column 6 and one at column 7
			// of row 0.
			chfLabelA = new T("_Ertrag.CHF");
		}
		return chfLabelA;
	}

	public T getChfLabelB() {
		if (chfLabelB == null) {
			chfLabelB = new T("_Ertrag.CHF");
		}
		return chfLabelB;
	}

	public dA createLabel() {
		// Returns a fresh dA each call; it is not stored or placed.
		return new dA();
	}


	/**
	 * This method initializes button	
	 * 	
	 * @return ch.talterio.jfw.P.W	
	 */
	public W getButton() {
		if (button == null) {
			button = new W();
			// Margin of 1 pixel top and left, 0 bottom and right, for the button in its
			// north-anchored cell at column 2, row 2.
			button.setMargin(new java.awt.Insets(1,1,0,0));
		}
		return button;
	}


	/**
	 * This method initializes buchwertField	
	 * 	
	 * @return ch.talterio.jfw.P.PA	
	 */
	public PA getBuchwertField() {
		if (buchwertField == null) {
			buchwertField = new PA();
			// Preferred size is set before alignment here, the reverse of the other numeric
			// fields; the two settings are independent.
			buchwertField.setPreferredSize(iA.E(getBuchwertField(),15));
			buchwertField.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return buchwertField;
	}


	/**
	 * This method initializes buchwertLabel	
	 * 	
	 * @return ch.talterio.jfw.P.K	
	 */
	public K getBuchwertLabel() {
		if (buchwertLabel == null) {
			buchwertLabel = new K();
			buchwertLabel.setText("_Wertschrift.Buchwert");
			buchwertLabel.setLabelFor(getBuchwertField());
		}
		return buchwertLabel;
	}


	/**
	 * This method initializes aufwendungenLabel	
	 * 	
	 * @return ch.talterio.jfw.P.K	
	 */
	public K getAufwendungenLabel() {
		if (aufwendungenLabel == null) {
			aufwendungenLabel = new K();
			aufwendungenLabel.setLabelFor(getAufwendungenField());
			aufwendungenLabel.setText("_Wertschrift.Aufwendungen");
		}
		return aufwendungenLabel;
	}


	/**
	 * This method initializes aufwendungenField	
	 * 	
	 * @return ch.talterio.jfw.P.PA	
	 */
	public PA getAufwendungenField() {
		if (aufwendungenField == null) {
			aufwendungenField = new PA();
			aufwendungenField.setHorizontalAlignment(SwingConstants.RIGHT);
			aufwendungenField.setPreferredSize(iA.E(getAufwendungenField(),15));
		}
		return aufwendungenField;
	}


	/**
	 * This method initializes mitarbeiterCheckBox	
	 * 	
	 * @return ch.talterio.jfw.P.$B	
	 */
	public $B getMitarbeiterCheckBox() {
		if (mitarbeiterCheckBox == null) {
			mitarbeiterCheckBox = new $B("_Wertschrift.MitarbeiterTitel");
			// Registered inside the null check, so exactly one listener is attached however often
			// the getter runs; the listener reads the field, which is already set before any event
			// can fire.
			mitarbeiterCheckBox.addItemListener(new java.awt.event.ItemListener() {

				public void itemStateChanged(java.awt.event.ItemEvent e) {
					// Fires for selecting and deselecting alike, so ḳ runs on every state change.
					mitarbeiterCheckBox.ḳ();
				}
			});
		}
		return mitarbeiterCheckBox;
	}


	/**
	 * This method initializes sperrfristLabel	
	 * 	
	 * @return ch.talterio.jfw.P.K	
	 */
	public K getSperrfristLabel() {
		if (sperrfristLabel == null) {
			sperrfristLabel = new K();
			sperrfristLabel.setText("_Wertschrift.Sperrfrist");
			sperrfristLabel.setLabelFor(getSperrfristField());
		}
		return sperrfristLabel;
	}


	/**
	 * This method initializes sperrfristField	
	 * 	
	 * @return ch.talterio.jfw.P.LB	
	 */
	public LB getSperrfristField() {
		if (sperrfristField == null) {
			// Created without further setup; sperrfristLabel links to it through setLabelFor.
			sperrfristField = new LB();
		}
		return sperrfristField;
	}


	/**
	 * This method initializes infoLabel	
	 * 	
	 * @return ch.talterio.jfw.P.K	
	 */
	public K getInfoLabel() {
		if (infoLabel == null) {
			infoLabel = new K();
			// The icon is loaded by the name "info.gif" through the A_2 lookup; no text is set, so
			// the icon is the label's only content.
			infoLabel.setIcon(new ImageIcon(A_2.伩().Ķ("info.gif")));
			infoLabel.addMouseListener(new java.awt.event.MouseAdapter() { 
				public void mouseEntered(java.awt.event.MouseEvent e) {
					// On entry E_2.M().G().q() runs first, then BA.B().A receives the label, the R
					// lookup for "_Wertschrift.MitarbeiterTitel" and the lookup for
					// "_Wertschrift.MitarbeiterTitelHinweis" with the looked-up
					// "_Wertschrift.SteuerwertTotal" text as its one argument.
					E_2.M().G().q();
					BA.B().A(infoLabel, R.伸().Ŋ("_Wertschrift.MitarbeiterTitel"), R.伸().D("_Wertschrift.MitarbeiterTitelHinweis",
							new Object[] {R.伸().Ŋ("_Wertschrift.SteuerwertTotal")}));
				}
				public void mouseExited(java.awt.event.MouseEvent e) {
					// The no-argument form of BA.B().A, paired on exit with the three-argument
					// call made on entry.
					BA.B().A();
					super.mouseExited(e);
				}
			});
		}
		return infoLabel;
	}

}
