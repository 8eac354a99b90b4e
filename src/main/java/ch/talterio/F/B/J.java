/*
 * Builds a Swing form that places labels, read-only value components, a currency field, a date
 * field, a checkbox-like field and an info icon in one GridBagLayout panel. It also exposes each
 * component through overridden accessor methods. Most accessors create their component on first
 * call, store it in a field and return that same instance afterwards. The constructor calls
 * initialize, which builds the panel through getPanel and then groups six of the resulting fields
 * into three two-element rows, read back through ⅳ and á. Because initialize reads fields that
 * only getPanel fills, building the panel must come before the rows are formed.
 */
package ch.talterio.F.B;

import ch.talterio.C.E_2;
import ch.talterio.jfw.A_2;
import ch.talterio.jfw.P.$B;
import ch.talterio.jfw.P.BA;
import ch.talterio.jfw.P.LB;
import ch.talterio.jfw.P.PA;
import ch.talterio.jfw.P.TB;
import ch.talterio.jfw.P.YA;
import ch.talterio.jfw.P.dA;
import ch.talterio.jfw.P.iA;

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

public class J extends YA implements E {

    /**
     * Created once by getPanel and returned on every later call, so the layout code runs at most
     * once per instance.
     */
    private TB panel = null;
    private dA stueckzahlField = null;
    private dA steuerwertStueckField = null;
    private ch.talterio.jfw.P.K steuerwertTotalLabel = null;
    private ch.talterio.jfw.P.K waehrungLabel = null;
    private ch.talterio.jfw.P.K kursLabel = null;
    private PA stueckzahlValue = null;
    private PA kurswertValue = null;
    private ch.talterio.F.C.C waehrungField = null;
    private PA kursValue = null;
    private PA steuerwertStueckValue = null;
    private dA steuerwertTotalField = null;
    private PA steuerwertTotalValue = null;
    private ch.talterio.jfw.P.T ertragField = null;
    private ch.talterio.jfw.P.T ertragFieldAlt = null;
    /**
     * Filled by initialize with three Component[] pairs; ⅳ and á read it, and both fail with a
     * NullPointerException if called before initialize has run.
     */
    private Object[][] rows;
    private ch.talterio.jfw.P.W sperrfristField = null;
    private PA buchwertValue = null;
    private ch.talterio.jfw.P.K buchwertLabel = null;
    private PA aufwendungenValue = null;
    private $B mitarbeiterField = null;
    private ch.talterio.jfw.P.K sperrfristLabel = null;
    private LB sperrfristDate = null;
    private ch.talterio.jfw.P.K infoLabel = null;
    private ch.talterio.jfw.P.K aufwendungenLabel = null;

    /**
     * The title goes to YA first; only then are the components created and laid out by initialize.
     */
    public J(String title) {
        super(title);
        initialize();
    }

    /**
     * The title is looked up by the key "_Wertschrift.SteuerwertPer" with one argument, the result
     * of ch.talterio.C.F.A().
     */
    public J() {
        this(ch.talterio.jfw.R.伈().E("_Wertschrift.SteuerwertPer", new String[] {
                ch.talterio.C.F.A()}));
    }

    /**
     * After construction this is always 3, the fixed size initialize gives the outer array.
     */
    public int ⅳ() {
        return rows.length;
    }

    /**
     * The cast succeeds because initialize replaces every inner array with a Component[]; r
     * outside 0..2 throws ArrayIndexOutOfBoundsException.
     */
    public Component[] á(int r) {
        return (Component[]) rows[r];
    }

    private void initialize() {
        // Must run before the rows are built: stueckzahlField, waehrungLabel,
        // steuerwertStueckField, kursLabel and the two components passed to iA.A are only set
        // while getPanel runs, so reordering would store nulls.
        this.add(getPanel(), null);
        // The new Object[3][2] allocation gives Object[2] inner arrays, which would make the cast
        // in á throw ClassCastException; each row is therefore replaced by a Component[] on the
        // next lines.
        rows = new Object[3][2];
        rows[0] = new Component[] { stueckzahlField, waehrungLabel };
        rows[1] = new Component[] { steuerwertStueckField, kursLabel };
        rows[2] = new Component[] { steuerwertTotalField, steuerwertTotalLabel };
        // Both components already exist here because getPanel created them through Ⅴ() and ℴ().
        iA.A(new Component[] { waehrungField,
                stueckzahlValue
        });
    }

    /**
     * This method initializes the data panel.
     */
    private TB getPanel() {
        // Grid map, from the add calls below: row 0 holds mitarbeiterField (columns 1–2),
        // sperrfristLabel (3), sperrfristDate (4), ertragField (6) and ertragFieldAlt (7). Row 1
        // holds waehrungLabel (0), waehrungField (1–2), kursLabel (3), kursValue (4),
        // steuerwertTotalLabel (5), steuerwertTotalValue (6), kurswertValue (7) and infoLabel (8).
        if (panel == null) {
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            // Used for steuerwertTotalLabel; anchor EAST pushes it against column 6, and the
            // 15-pixel left inset separates it from the kurs value in column 4.
            gridBagConstraints.gridx = 5;
            gridBagConstraints.insets = new Insets(0, 15, 4, 0);
            gridBagConstraints.anchor = GridBagConstraints.EAST;
            gridBagConstraints.gridy = 1;
            GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
            gridBagConstraints1.gridx = 6;
            gridBagConstraints1.anchor = GridBagConstraints.WEST;
            gridBagConstraints1.insets = new Insets(0, 5, 0, 0);
            gridBagConstraints1.gridy = 0;
            GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
            gridBagConstraints2.gridx = 7;
            gridBagConstraints2.anchor = GridBagConstraints.WEST;
            gridBagConstraints2.insets = new Insets(0, 5, 0, 0);
            gridBagConstraints2.gridy = 0;
            GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
            gridBagConstraints3.gridx = 5;
            gridBagConstraints3.insets = new Insets(0, 5, 4, 0);
            gridBagConstraints3.anchor = GridBagConstraints.EAST;
            // Row 2 continues the map: stueckzahlField (0), stueckzahlValue (1), sperrfristField
            // (2), steuerwertStueckField (3), steuerwertStueckValue (4), buchwertLabel (5) and
            // buchwertValue (7); row 3 holds only aufwendungenLabel (3) and aufwendungenValue (4).
            gridBagConstraints3.gridy = 2;
            GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
            gridBagConstraints4.fill = GridBagConstraints.BOTH;
            gridBagConstraints4.gridy = 2;
            // This is the only constraint with a non-zero weightx, so column 7 receives all extra
            // horizontal space when the panel is wider than its preferred size; with fill BOTH,
            // buchwertValue stretches to use it.
            gridBagConstraints4.weightx = 1.0;
            gridBagConstraints4.anchor = GridBagConstraints.WEST;
            gridBagConstraints4.insets = new Insets(0, 5, 4, 0);
            gridBagConstraints4.gridx = 7;
            GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
            gridBagConstraints5.gridx = 2;
            gridBagConstraints5.insets = new Insets(0, 3, 0, 0);
            // NORTH anchor keeps sperrfristField at the top of its cell in row 2 rather than
            // centred vertically.
            gridBagConstraints5.anchor = GridBagConstraints.NORTH;
            gridBagConstraints5.gridy = 2;
            GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
            gridBagConstraints6.fill = GridBagConstraints.NONE;
            gridBagConstraints6.gridy = 1;
            gridBagConstraints6.weightx = 0.0;
            gridBagConstraints6.anchor = GridBagConstraints.WEST;
            gridBagConstraints6.insets = new Insets(0, 5, 4, 0);
            gridBagConstraints6.gridx = 6;
            // created but never added to the panel
            GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
            gridBagConstraints7.gridx = 5;
            gridBagConstraints7.anchor = GridBagConstraints.WEST;
            gridBagConstraints7.insets = new Insets(0, 25, 4, 0);
            gridBagConstraints7.gridy = 1;
            GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
            gridBagConstraints8.anchor = GridBagConstraints.WEST;
            gridBagConstraints8.insets = new Insets(0, 5, 4, 0);
            gridBagConstraints8.gridx = 4;
            gridBagConstraints8.gridy = 2;
            gridBagConstraints8.weightx = 0.0;
            gridBagConstraints8.fill = GridBagConstraints.NONE;
            GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
            gridBagConstraints9.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints9.insets = new Insets(0, 5, 4, 0);
            gridBagConstraints9.gridx = 4;
            gridBagConstraints9.gridy = 1;
            gridBagConstraints9.weightx = 0.0;
            gridBagConstraints9.fill = GridBagConstraints.NONE;
            GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
            gridBagConstraints10.anchor = GridBagConstraints.WEST;
            gridBagConstraints10.insets = new Insets(0, 5, 4, 0);
            gridBagConstraints10.gridx = 1;
            gridBagConstraints10.gridy = 1;
            gridBagConstraints10.weightx = 0.0;
            // gridwidth 2 makes waehrungField span columns 1 and 2, matching mitarbeiterField in
            // row 0 so both start at the same x position.
            gridBagConstraints10.gridwidth = 2;
            gridBagConstraints10.fill = GridBagConstraints.HORIZONTAL;
            GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
            gridBagConstraints11.anchor = GridBagConstraints.WEST;
            gridBagConstraints11.insets = new Insets(0, 5, 4, 0);
            gridBagConstraints11.gridx = 7;
            gridBagConstraints11.gridy = 1;
            gridBagConstraints11.weightx = 0.0;
            gridBagConstraints11.fill = GridBagConstraints.NONE;
            GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
            gridBagConstraints12.anchor = GridBagConstraints.WEST;
            gridBagConstraints12.insets = new Insets(0, 5, 4, 0);
            gridBagConstraints12.gridx = 1;
            gridBagConstraints12.gridy = 2;
            gridBagConstraints12.weightx = 0.0;
            gridBagConstraints12.fill = GridBagConstraints.NONE;

            /* Kurs */
            GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
            gridBagConstraints13.anchor = GridBagConstraints.WEST;
            gridBagConstraints13.gridx = 3;
            gridBagConstraints13.gridy = 1;
            gridBagConstraints13.insets = new Insets(0, 15, 4, 0);
            // Unlike most components, kursLabel is created inline here rather than in its own
            // accessor. setLabelFor(Ⅷ()) creates kursValue at this point, and the same cached
            // instance is later added to the grid by panel.add(Ⅷ(), …).
            kursLabel = new ch.talterio.jfw.P.K();
            kursLabel.setLabelFor(Ⅷ());
            kursLabel.setText("_Wertschrift.Kurs");

            /* Waehrung */
            GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
            gridBagConstraints14.anchor = GridBagConstraints.WEST;
            gridBagConstraints14.gridx = 0;
            gridBagConstraints14.gridy = 1;
            gridBagConstraints14.insets = new Insets(0, 0, 4, 0);
            // Created inline like kursLabel; Ⅴ() builds waehrungField now, and the same instance
            // is reused when it is added to the grid.
            waehrungLabel = new ch.talterio.jfw.P.K();
            waehrungLabel.setLabelFor(Ⅴ());
            waehrungLabel.setText("_Wertschrift.Waehrung");

            GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
            gridBagConstraints15.anchor = GridBagConstraints.WEST;
            gridBagConstraints15.insets = new Insets(0, 15, 4, 0);
            gridBagConstraints15.gridx = 3;
            gridBagConstraints15.gridy = 2;
            gridBagConstraints15.fill = GridBagConstraints.NONE;
            GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
            gridBagConstraints16.anchor = GridBagConstraints.WEST;
            gridBagConstraints16.insets = new Insets(0, 0, 4, 0);
            gridBagConstraints16.gridx = 0;
            gridBagConstraints16.gridy = 2;
            gridBagConstraints16.ipady = 0;
            gridBagConstraints16.fill = GridBagConstraints.NONE;
            GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
            // EAST anchor with fill NONE right-aligns aufwendungenValue inside column 4 in row 3.
            gridBagConstraints17.anchor = GridBagConstraints.EAST;
            gridBagConstraints17.insets = new Insets(0, 5, 4, 0);
            gridBagConstraints17.gridx = 4;
            gridBagConstraints17.gridy = 3;
            gridBagConstraints17.fill = GridBagConstraints.NONE;
            GridBagConstraints gridBagConstraints18 = new GridBagConstraints();
            gridBagConstraints18.anchor = GridBagConstraints.WEST;
            gridBagConstraints18.insets = new Insets(0, 15, 4, 0);
            gridBagConstraints18.gridx = 3;
            gridBagConstraints18.gridy = 3;
            gridBagConstraints18.fill = GridBagConstraints.NONE;
            GridBagConstraints gridBagConstraints19 = new GridBagConstraints();
            gridBagConstraints19.anchor = GridBagConstraints.WEST;
            gridBagConstraints19.insets = new Insets(0, 1, 4, 0);
            gridBagConstraints19.gridx = 1;
            gridBagConstraints19.gridy = 0;
            gridBagConstraints19.weightx = 0.0;
            gridBagConstraints19.gridwidth = 2;
            gridBagConstraints19.fill = GridBagConstraints.HORIZONTAL;
            GridBagConstraints gridBagConstraints20 = new GridBagConstraints();
            gridBagConstraints20.anchor = GridBagConstraints.WEST;
            gridBagConstraints20.insets = new Insets(0, 15, 4, 0);
            gridBagConstraints20.gridx = 3;
            gridBagConstraints20.gridy = 0;
            gridBagConstraints20.weightx = 0.0;
            gridBagConstraints20.fill = GridBagConstraints.NONE;
            GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
            gridBagConstraints21.anchor = GridBagConstraints.WEST;
            gridBagConstraints21.insets = new Insets(0, 5, 4, 0);
            gridBagConstraints21.gridx = 4;
            gridBagConstraints21.gridy = 0;
            gridBagConstraints21.weightx = 0.0;
            gridBagConstraints21.fill = GridBagConstraints.HORIZONTAL;
            GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
            gridBagConstraints22.anchor = GridBagConstraints.WEST;
            gridBagConstraints22.insets = new Insets(0, 3, 4, 0);
            gridBagConstraints22.gridx = 8;
            gridBagConstraints22.gridy = 1;
            gridBagConstraints22.weightx = 0.0;
            gridBagConstraints22.fill = GridBagConstraints.HORIZONTAL;

            // Grid position comes only from each constraint's gridx and gridy, so the order of the
            // add calls below does not change where components appear; each constraint object is
            // used by exactly one add.
            panel = new TB();
            panel.setLayout(new GridBagLayout());
            panel.setOpaque(false);
            // Calling the accessors here creates any component not already built by the label code
            // above; accessors called earlier return the same cached instances.
            panel.add(ℭ(), gridBagConstraints22);
            panel.add(Ⅰ(), gridBagConstraints19);
            panel.add(ℷ(), gridBagConstraints20);
            panel.add(Ⅱ(), gridBagConstraints21);
            panel.add(ℬ(), gridBagConstraints16);
            panel.add(ℵ(), gridBagConstraints15);
            panel.add(waehrungLabel, gridBagConstraints14);
            panel.add(kursLabel, gridBagConstraints13);
            panel.add(ℴ(), gridBagConstraints12);
            panel.add(ℯ(), gridBagConstraints11);
            panel.add(Ⅴ(), gridBagConstraints10);
            panel.add(Ⅷ(), gridBagConstraints9);
            panel.add(ℶ(), gridBagConstraints8);
            panel.add(ℸ(), gridBagConstraints6);
            panel.add(ℳ(), gridBagConstraints5);
            panel.add(Ⅶ(), gridBagConstraints4);
            panel.add(K(), gridBagConstraints3);
            panel.add(Å(), gridBagConstraints2);
            panel.add(Ⅲ(), gridBagConstraints1);
            panel.add(ℰ(), gridBagConstraints18);
            panel.add(Ⅵ(), gridBagConstraints17);
            panel.add(ℱ(), gridBagConstraints);
        }
        return panel;
    }

    /**
     * This method initializes the steuerwertTotalLabel.
     * 
     * @return the steuerwertTotalLabel
     */
    @Override
    public ch.talterio.jfw.P.K ℱ() {
        if (steuerwertTotalLabel == null) {
            steuerwertTotalLabel = new ch.talterio.jfw.P.K();
            // Calling ℸ() here creates steuerwertTotalValue if getPanel has not reached it yet, so
            // label and value are always the same pair.
            steuerwertTotalLabel.setLabelFor(ℸ());
            steuerwertTotalLabel.setText("_Wertschrift.SteuerwertTotal");
        }
        return steuerwertTotalLabel;
    }

    /**
     * This method initializes the stueckzahlValue.
     * 
     * @return the stueckzahlValue
     */
    @Override
    public PA ℴ() {
        if (stueckzahlValue == null) {
            stueckzahlValue = new PA();
            stueckzahlValue.setHorizontalAlignment(SwingConstants.RIGHT);
            // The field is assigned before this self-call, so ℴ() returns the new instance instead
            // of recursing. Moving the assignment below the call would recurse without end. The
            // size comes from iA.E applied to the component with 15.
            stueckzahlValue.setPreferredSize(iA.E(
                    ℴ(), 15));
        }
        return stueckzahlValue;
    }

    /**
     * This method initializes the kurswertValue.
     * 
     * @return the kurswertValue
     */
    @Override
    public PA ℯ() {
        if (kurswertValue == null) {
            kurswertValue = new PA();
            kurswertValue.setHorizontalAlignment(SwingConstants.RIGHT);
            // Same pattern as stueckzahlValue: the self-call is safe only because kurswertValue is
            // already non-null.
            kurswertValue.setPreferredSize(iA.E(
                    ℯ(), 15));
        }
        return kurswertValue;
    }

    /**
     * This method initializes the waehrungField.
     * 
     * @return the waehrungField
     */
    @Override
    public ch.talterio.F.C.C Ⅴ() {
        if (waehrungField == null) {
            waehrungField = new ch.talterio.F.C.C();
            // The self-call returns the instance assigned just above; iA.E is given 12 here
            // instead of the 15 used for the PA value components.
            waehrungField.setPreferredSize(iA.E(Ⅴ(), 12));
            waehrungField.ü(3);
            waehrungField.þ(3);
        }
        return waehrungField;
    }

    @Override
    public PA Ⅷ() {
        if (kursValue == null) {
            kursValue = new PA();
            // 4 is the value of SwingConstants.RIGHT, so kursValue is right-aligned like the other
            // PA value components.
            kursValue.setHorizontalAlignment(4);
            kursValue.setPreferredSize(iA.E(Ⅷ(), 15));
        }
        return kursValue;
    }

    @Override
    public PA ℶ() {
        if (steuerwertStueckValue == null) {
            steuerwertStueckValue = new PA();
            steuerwertStueckValue.setHorizontalAlignment(SwingConstants.RIGHT);
            steuerwertStueckValue.setPreferredSize(iA.E(ℶ(),
                    15));
        }
        return steuerwertStueckValue;
    }

    @Override
    public PA ℸ() {
        if (steuerwertTotalValue == null) {
            steuerwertTotalValue = new PA();
            steuerwertTotalValue.setHorizontalAlignment(SwingConstants.RIGHT);
            steuerwertTotalValue.setPreferredSize(iA.E(ℸ(),
                    15));
        }
        return steuerwertTotalValue;
    }

    @Override
    public ch.talterio.F.C.C Ⅳ() {
        // Not cached: each call returns a new, unstored instance, and getPanel places none of them
        // on the panel.
        return new ch.talterio.F.C.C();
    }

    @Override
    public dA ℬ() {
        if (stueckzahlField == null) {
            stueckzahlField = new dA();
            stueckzahlField.setLabelFor(ℴ());
            stueckzahlField.setText("_Wertschrift.Stueckzahl");
        }
        return stueckzahlField;
    }

    @Override
    public dA ℵ() {
        if (steuerwertStueckField == null) {
            steuerwertStueckField = new dA();
            steuerwertStueckField.setLabelFor(ℶ());
            steuerwertStueckField.setText("_Wertschrift.SteuerwertStueck");
        }
        return steuerwertStueckField;
    }

    @Override
    public PA Ⅸ() {
        // Returns a new PA on each call; nothing in this class keeps or lays out the result.
        return new PA();
    }

    /**
     * This method initializes the ertragField.
     * 
     * @return the ertragField
     */
    @Override
    public ch.talterio.jfw.P.T Ⅲ() {
        if (ertragField == null) {
            // ertragField and ertragFieldAlt are built from the same key string but are separate
            // instances, placed side by side in columns 6 and 7 of row 0.
            ertragField = new ch.talterio.jfw.P.T("_Ertrag.CHF");
        }
        return ertragField;
    }

    /**
     * This method initializes the ertragFieldAlt.
     * 
     * @return the ertragFieldAlt
     */
    @Override
    public ch.talterio.jfw.P.T Å() {
        if (ertragFieldAlt == null) {
            // Separate from ertragField even though it uses the same key; changing one does not
            // affect the other.
            ertragFieldAlt = new ch.talterio.jfw.P.T("_Ertrag.CHF");
        }
        return ertragFieldAlt;
    }

    @Override
    public dA Ⅹ() {
        // Returns a new dA on each call and stores nothing.
        return new dA();
    }

    /**
     * This method initializes the sperrfristField.
     * 
     * @return the sperrfristField
     */
    @Override
    public ch.talterio.jfw.P.W ℳ() {
        if (sperrfristField == null) {
            sperrfristField = new ch.talterio.jfw.P.W();
            // Insets of 1 at top and left, 0 at bottom and right, set as the component's margin
            // once at creation.
            sperrfristField.setMargin(new Insets(1, 1, 0, 0));
        }
        return sperrfristField;
    }

    /**
     * This method initializes the buchwertValue.
     * 
     * @return the buchwertValue
     */
    @Override
    public PA Ⅶ() {
        if (buchwertValue == null) {
            buchwertValue = new PA();
            // The self-call returns the instance already assigned above, so the size is computed
            // for buchwertValue itself.
            buchwertValue.setPreferredSize(iA.E(Ⅶ(), 15));
            buchwertValue.setHorizontalAlignment(SwingConstants.RIGHT);
        }
        return buchwertValue;
    }

    /**
     * This method initializes the buchwertLabel.
     * 
     * @return the buchwertLabel
     */
    @Override
    public ch.talterio.jfw.P.K K() {
        if (buchwertLabel == null) {
            buchwertLabel = new ch.talterio.jfw.P.K();
            buchwertLabel.setText("_Wertschrift.Buchwert");
            // Ⅶ() creates buchwertValue here if K() runs before the panel code reaches column 7 of
            // row 2.
            buchwertLabel.setLabelFor(Ⅶ());
        }
        return buchwertLabel;
    }

    /**
     * This method initializes the aufwendungenLabel.
     * 
     * @return the aufwendungenLabel
     */
    @Override
    public ch.talterio.jfw.P.K ℰ() {
        if (aufwendungenLabel == null) {
            aufwendungenLabel = new ch.talterio.jfw.P.K();
            // Ⅵ() is called first during label creation, so aufwendungenValue exists before
            // getPanel adds it in row 3.
            aufwendungenLabel.setLabelFor(Ⅵ());
            aufwendungenLabel.setText("_Wertschrift.Aufwendungen");
        }
        return aufwendungenLabel;
    }

    /**
     * This method initializes the aufwendungenValue.
     * 
     * @return the aufwendungenValue
     */
    @Override
    public PA Ⅵ() {
        if (aufwendungenValue == null) {
            aufwendungenValue = new PA();
            aufwendungenValue.setHorizontalAlignment(SwingConstants.RIGHT);
            aufwendungenValue.setPreferredSize(iA.E(Ⅵ(),
                    15));
        }
        return aufwendungenValue;
    }

    /**
     * This method initializes the mitarbeiterField.
     * 
     * @return the mitarbeiterField
     */
    @Override
    public $B Ⅰ() {
        if (mitarbeiterField == null) {
            mitarbeiterField = new $B("_Wertschrift.MitarbeiterTitel");
            // The listener is registered only once, inside the null check; repeated calls to Ⅰ()
            // do not add further listeners.
            mitarbeiterField.addItemListener(new ItemListener() {
                @Override
                public void itemStateChanged(ItemEvent event) {
                    // Runs on every item event, whether an item is selected or deselected, because
                    // the event's state is not checked.
                    mitarbeiterField.ḍ();
                }

            });
        }
        return mitarbeiterField;
    }

    /**
     * This method initializes the sperrfristLabel.
     * 
     * @return the sperrfristLabel
     */
    @Override
    public ch.talterio.jfw.P.K ℷ() {
        if (sperrfristLabel == null) {
            sperrfristLabel = new ch.talterio.jfw.P.K();
            sperrfristLabel.setText("_Wertschrift.Sperrfrist");
            sperrfristLabel.setLabelFor(Ⅱ());
        }
        return sperrfristLabel;
    }

    /**
     * This method initializes the sperrfristDate.
     * 
     * @return the sperrfristDate
     */
    @Override
    public LB Ⅱ() {
        if (sperrfristDate == null) {
            // Created with LB's no-argument constructor; sperrfristLabel links to this same
            // instance through Ⅱ().
            sperrfristDate = new LB();
        }
        return sperrfristDate;
    }

    /**
     * This method initializes the infoLabel.
     * 
     * @return the infoLabel
     */
    @Override
    public ch.talterio.jfw.P.K ℭ() {
        if (infoLabel == null) {
            infoLabel = new ch.talterio.jfw.P.K();
            // The icon image comes from A_2.仹().Ĩ with "info.gif"; this runs once, when the label
            // is first created.
            infoLabel.setIcon(new ImageIcon(A_2.仹()
                    .Ĩ("info.gif")));
            infoLabel.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseEntered(MouseEvent event) {
                    // Runs before the display call below on every mouse entry, not only the first.
                    E_2
                            .M().G().q();
                    // Passes infoLabel as the anchor, the text looked up for
                    // "_Wertschrift.MitarbeiterTitel", and a message built from
                    // "_Wertschrift.MitarbeiterTitelHinweis" with one argument: the text looked up
                    // for "_Wertschrift.SteuerwertTotal". All lookups repeat on each entry, so
                    // they always use the current values.
                    BA.B().A(
                            infoLabel,
                            ch.talterio.jfw.R.伈().ļ("_Wertschrift.MitarbeiterTitel"),
                            ch.talterio.jfw.R
                                    .伈()
                                    .D(
                                            "_Wertschrift.MitarbeiterTitelHinweis",
                                            new Object[] {
                                                    ch.talterio.jfw.R
                                                            .伈()
                                                            .ļ(
                                                                    "_Wertschrift.SteuerwertTotal")
                                            }));
                }

                @Override
                public void mouseExited(MouseEvent event) {
                    // The no-argument call on BA.B() is paired with the three-argument call made
                    // on mouse entry.
                    BA.B().A();
                    // MouseAdapter's own mouseExited does nothing, so this call has no further
                    // effect.
                    super.mouseExited(event);
                }
            });
        }
        return infoLabel;
    }

}
