/*
 * Builds a form panel of labelled input fields in a four-column GridBagLayout, with a notice
 * component across the top row and label/field pairs in columns 0–1 and 2–3 below it. The
 * constructor stores the reference object and calls initialize, which builds the grid through
 * getPanel and then passes the labels and fields to iA.A in column groups. Every field and several
 * labels are created lazily by public getters that cache the instance in a field, so getPanel and
 * outside callers share the same components. Most getters implement A (marked @Override), and ⅸ
 * returns the reference unchanged.
 */
package ch.talterio.E.B;

import ch.talterio.C.E_2;
import ch.talterio.jfw.P.$B;
import ch.talterio.jfw.P.JA;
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

/**
 * <b>Beschreibung:</b><br>
 * View für Wertschrifteninformationen
 * <br>
 */
public class K extends YA implements A
{
    /**
     * Built once by getPanel and added to this view in initialize; stays null until then.
     */
    private TB panel = null;
    /**
     * The bezeichnung, kontoart, staat and anteil labels are created only inside getPanel; the
     * other labels and all fields are created by their getters on first use.
     */
    private ch.talterio.jfw.P.K bezeichnungLabel = null;
    private ch.talterio.jfw.P.K kontoartLabel = null;
    private ch.talterio.jfw.P.K kontoDepotNrLabel = null;
    private ch.talterio.jfw.P.K nameLabel = null;
    private ch.talterio.jfw.P.K staatLabel = null;
    private ch.talterio.E.C.B bezeichnungField = null;
    private ch.talterio.E.C.B kontoartField = null;
    private JA kontoDepotNrField = null;
    private JA nameField = null;
    private ch.talterio.jfw.P.K vermoegensartLabel = null;
    private ch.talterio.jfw.P.K gewaehrungLabel = null;
    private ch.talterio.jfw.P.K rueckzahlungLabel = null;
    private ch.talterio.E.C.C vermoegensartField = null;
    private LB gewaehrungField = null;
    private LB rueckzahlungField = null;
    private ch.talterio.E.C.B staatField = null;
    private ch.talterio.jfw.P.K anteilLabel = null;
    private PA anteilField = null;
    private cA hinweis = null;
    /**
     * Package-private reference set by the constructor and returned as is by ⅸ.
     */
    ch.talterio.E.R ref;
    /**
     * Passes the bundle name to YA, stores the reference, then builds the whole UI, so the view is
     * complete as soon as the constructor returns.
     */
    public K(String theBundle, ch.talterio.E.R theRef)
    {
        super(theBundle);
        ref = theRef;
        initialize();
    }
    /**
     * Convenience constructor with a default bundle name; it delegates to the two-argument
     * constructor so both paths build the same UI.
     */
    public K(ch.talterio.E.R theRef)
    {
        this("_Wertschrift.AngabenPosition", theRef);
    }

    /**
     * Diese Methode initialisiert UI
     */
    private void initialize()
    {
        // getPanel must run before the iA.A calls: it is the only place that creates
        // bezeichnungLabel, kontoartLabel, staatLabel and anteilLabel, so swapping the order would
        // put null entries into the arrays below.
        this.add(getPanel(), null);
        // Labels are grouped by grid column: this call takes the left-column labels of rows 1 to
        // 5, the next one the right-column labels of rows 1 to 4.
        iA.A(new Component[]{bezeichnungLabel, kontoartLabel, staatLabel, kontoDepotNrLabel, nameLabel});
        iA.A(new Component[]{vermoegensartLabel, gewaehrungLabel, rueckzahlungLabel, anteilLabel});
        // The field groups follow the label groups, except that the left group stops at
        // kontoDepotNrField and does not include nameField from row 5.
        iA.A(new Component[]{bezeichnungField, kontoartField, staatField, kontoDepotNrField});
        iA.A(new Component[]{vermoegensartField, gewaehrungField, rueckzahlungField, anteilField});
    }

    /**
     * This method initializes panel
     *
     * @return ch.talterio.jfw.P.TB
     */
    private TB getPanel()
    {
        // The whole grid is built on the first call only; later calls return the same panel
        // without adding the components a second time.
        if (panel == null)
        {
            panel = new TB();
            panel.setLayout(new GridBagLayout());
            panel.setOpaque(false);

            // Row 0: the notice from Ⅾ spans all four columns (gridwidth 4) and has a 10-pixel
            // bottom inset that separates it from the form rows.
            GridBagConstraints constraintsSsssssssssssssssssssss = new GridBagConstraints();
            constraintsSsssssssssssssssssssss.gridx = 0;
            constraintsSsssssssssssssssssssss.gridy = 0;
            constraintsSsssssssssssssssssssss.gridwidth = 4;
            constraintsSsssssssssssssssssssss.weightx = 0.0d;
            constraintsSsssssssssssssssssssss.insets = new Insets(0, 0, 10, 0);
            constraintsSsssssssssssssssssssss.fill = GridBagConstraints.HORIZONTAL;
            constraintsSsssssssssssssssssssss.anchor = GridBagConstraints.WEST;
            panel.add(Ⅾ(), constraintsSsssssssssssssssssssss);

            // Rows 1 to 5 share one pattern: column 0 holds a label that fills horizontally,
            // column 1 its field with a 3-pixel left inset, column 2 a second label moved 15
            // pixels right to open a gap between the halves, and column 3 its field with a 2-pixel
            // left inset; each row has 5 pixels below it except the last.
            bezeichnungLabel = new ch.talterio.jfw.P.K();
            // setLabelFor calls ⅱ, which creates and caches bezeichnungField here, so the add for
            // column 1 further down receives that same instance.
            bezeichnungLabel.setLabelFor(ⅱ());
            bezeichnungLabel.setText("_Wertschrift.Bezeichnung");
            GridBagConstraints constraintsBBBBBBB = new GridBagConstraints();
            constraintsBBBBBBB.anchor = GridBagConstraints.WEST;
            constraintsBBBBBBB.insets = new Insets(0, 0, 5, 0);
            constraintsBBBBBBB.gridx = 0;
            constraintsBBBBBBB.gridy = 1;
            constraintsBBBBBBB.weightx = 0.0d;
            constraintsBBBBBBB.fill = GridBagConstraints.HORIZONTAL;
            panel.add(bezeichnungLabel, constraintsBBBBBBB);

            GridBagConstraints constraintsBBBBBBC = new GridBagConstraints();
            constraintsBBBBBBC.anchor = GridBagConstraints.WEST;
            constraintsBBBBBBC.insets = new Insets(0, 3, 5, 0);
            constraintsBBBBBBC.gridx = 1;
            constraintsBBBBBBC.gridy = 1;
            constraintsBBBBBBC.weightx = 0.0d;
            constraintsBBBBBBC.fill = GridBagConstraints.NONE;
            panel.add(ⅱ(), constraintsBBBBBBC);

            GridBagConstraints constraintsBBBBBBD = new GridBagConstraints();
            constraintsBBBBBBD.anchor = GridBagConstraints.WEST;
            constraintsBBBBBBD.insets = new Insets(0, 15, 5, 0);
            constraintsBBBBBBD.gridx = 2;
            constraintsBBBBBBD.gridy = 1;
            constraintsBBBBBBD.weightx = 0.0d;
            constraintsBBBBBBD.fill = GridBagConstraints.NONE;
            // ⅹ creates vermoegensartField through its own setLabelFor, so the ⅻ call in the next
            // add only returns the cached field.
            panel.add(ⅹ(), constraintsBBBBBBD);

            GridBagConstraints constraintsBBBBBBE = new GridBagConstraints();
            constraintsBBBBBBE.anchor = GridBagConstraints.WEST;
            constraintsBBBBBBE.insets = new Insets(0, 2, 5, 0);
            constraintsBBBBBBE.gridx = 3;
            constraintsBBBBBBE.gridy = 1;
            constraintsBBBBBBE.weightx = 0.0d;
            constraintsBBBBBBE.fill = GridBagConstraints.NONE;
            panel.add(ⅻ(), constraintsBBBBBBE);

            kontoartLabel = new ch.talterio.jfw.P.K();
            // Same side effect as in row 1: ⅳ creates kontoartField here, and the later add reuses
            // it.
            kontoartLabel.setLabelFor(ⅳ());
            kontoartLabel.setText("_Wertschrift.Kontoart");
            GridBagConstraints constraintsBBBBBCB = new GridBagConstraints();
            constraintsBBBBBCB.anchor = GridBagConstraints.WEST;
            constraintsBBBBBCB.insets = new Insets(0, 0, 5, 0);
            constraintsBBBBBCB.gridx = 0;
            constraintsBBBBBCB.gridy = 2;
            constraintsBBBBBCB.weightx = 0.0d;
            constraintsBBBBBCB.fill = GridBagConstraints.HORIZONTAL;
            panel.add(kontoartLabel, constraintsBBBBBCB);

            GridBagConstraints constraintsBBBBBCC = new GridBagConstraints();
            constraintsBBBBBCC.anchor = GridBagConstraints.WEST;
            constraintsBBBBBCC.insets = new Insets(0, 3, 5, 0);
            constraintsBBBBBCC.gridx = 1;
            constraintsBBBBBCC.gridy = 2;
            constraintsBBBBBCC.weightx = 0.0d;
            constraintsBBBBBCC.fill = GridBagConstraints.NONE;
            panel.add(ⅳ(), constraintsBBBBBCC);

            GridBagConstraints constraintsBBBBBBDcon = new GridBagConstraints();
            constraintsBBBBBBDcon.anchor = GridBagConstraints.WEST;
            constraintsBBBBBBDcon.insets = new Insets(0, 15, 5, 0);
            constraintsBBBBBBDcon.gridx = 2;
            constraintsBBBBBBDcon.gridy = 2;
            constraintsBBBBBBDcon.weightx = 0.0d;
            constraintsBBBBBBDcon.fill = GridBagConstraints.NONE;
            // Row 2 right half: ⅼ creates gewaehrungField through setLabelFor, so ⅰ in the next
            // add returns the cached field.
            panel.add(ⅼ(), constraintsBBBBBBDcon);

            GridBagConstraints constraintsBBBBBBEcon = new GridBagConstraints();
            constraintsBBBBBBEcon.anchor = GridBagConstraints.WEST;
            constraintsBBBBBBEcon.insets = new Insets(0, 2, 5, 0);
            constraintsBBBBBBEcon.gridx = 3;
            constraintsBBBBBBEcon.gridy = 2;
            constraintsBBBBBBEcon.weightx = 0.0d;
            constraintsBBBBBBEcon.fill = GridBagConstraints.NONE;
            panel.add(ⅰ(), constraintsBBBBBBEcon);

            staatLabel = new ch.talterio.jfw.P.K();
            staatLabel.setLabelFor(ⅴ());
            staatLabel.setText("_Wertschrift.Staat");
            GridBagConstraints constraintsBBBBCBE = new GridBagConstraints();
            constraintsBBBBCBE.anchor = GridBagConstraints.WEST;
            constraintsBBBBCBE.insets = new Insets(0, 0, 5, 0);
            constraintsBBBBCBE.gridx = 0;
            constraintsBBBBCBE.gridy = 3;
            constraintsBBBBCBE.weightx = 0.0d;
            constraintsBBBBCBE.fill = GridBagConstraints.HORIZONTAL;
            panel.add(staatLabel, constraintsBBBBCBE);

            // Row 3 adds its right-half pair before its column 1 field; placement depends only on
            // gridx and gridy, not on the order of the add calls.
            GridBagConstraints constraintsBBBBBBDc3bon = new GridBagConstraints();
            constraintsBBBBBBDc3bon.anchor = GridBagConstraints.WEST;
            constraintsBBBBBBDc3bon.insets = new Insets(0, 15, 5, 0);
            constraintsBBBBBBDc3bon.gridx = 2;
            constraintsBBBBBBDc3bon.gridy = 3;
            constraintsBBBBBBDc3bon.weightx = 0.0d;
            constraintsBBBBBBDc3bon.fill = GridBagConstraints.NONE;
            panel.add(ⅽ(), constraintsBBBBBBDc3bon);

            GridBagConstraints constraintsBBBBBBEc3bon = new GridBagConstraints();
            constraintsBBBBBBEc3bon.anchor = GridBagConstraints.WEST;
            constraintsBBBBBBEc3bon.insets = new Insets(0, 2, 5, 0);
            constraintsBBBBBBEc3bon.gridx = 3;
            constraintsBBBBBBEc3bon.gridy = 3;
            constraintsBBBBBBEc3bon.weightx = 0.0d;
            constraintsBBBBBBEc3bon.fill = GridBagConstraints.NONE;
            panel.add(ⅺ(), constraintsBBBBBBEc3bon);

            // Column 1 of row 3 receives the staatField that setLabelFor on staatLabel has already
            // created.
            GridBagConstraints constraintsBBBBBBCB = new GridBagConstraints();
            constraintsBBBBBBCB.fill = GridBagConstraints.NONE;
            constraintsBBBBBBCB.gridx = 1;
            constraintsBBBBBBCB.gridy = 3;
            constraintsBBBBBBCB.weightx = 0.0d;
            constraintsBBBBBBCB.anchor = GridBagConstraints.WEST;
            constraintsBBBBBBCB.insets = new Insets(0, 3, 5, 0);
            panel.add(ⅴ(), constraintsBBBBBBCB);

            GridBagConstraints constraintsBBBBBCA = new GridBagConstraints();
            constraintsBBBBBCA.anchor = GridBagConstraints.WEST;
            constraintsBBBBBCA.insets = new Insets(0, 0, 5, 0);
            constraintsBBBBBCA.gridx = 0;
            constraintsBBBBBCA.gridy = 4;
            constraintsBBBBBCA.weightx = 0.0d;
            constraintsBBBBBCA.fill = GridBagConstraints.HORIZONTAL;
            // Row 4 left: the label comes from ⅿ, which also creates kontoDepotNrField via
            // setLabelFor.
            panel.add(ⅿ(), constraintsBBBBBCA);

            GridBagConstraints constraintsBBBBBCB1 = new GridBagConstraints();
            constraintsBBBBBCB1.anchor = GridBagConstraints.WEST;
            constraintsBBBBBCB1.insets = new Insets(0, 3, 5, 0);
            constraintsBBBBBCB1.gridx = 1;
            constraintsBBBBBCB1.gridy = 4;
            constraintsBBBBBCB1.weightx = 0.0d;
            constraintsBBBBBCB1.fill = GridBagConstraints.NONE;
            panel.add(ⅶ(), constraintsBBBBBCB1);

            anteilLabel = new ch.talterio.jfw.P.K();
            anteilLabel.setLabelFor(ⅵ());
            anteilLabel.setText("_Wertschrift.AnteilInProzent");
            // Only gridx, gridy, anchor and insets are set, so anteilLabel keeps the
            // GridBagConstraints defaults fill NONE and weightx 0, unlike the other labels, which
            // fill horizontally.
            GridBagConstraints constraintsBBBBBBDc3aon = new GridBagConstraints();
            constraintsBBBBBBDc3aon.gridx = 2;
            constraintsBBBBBBDc3aon.gridy = 4;
            constraintsBBBBBBDc3aon.anchor = GridBagConstraints.WEST;
            constraintsBBBBBBDc3aon.insets = new Insets(0, 15, 5, 0);
            panel.add(anteilLabel, constraintsBBBBBBDc3aon);

            GridBagConstraints constraintsBBBBBBCBecin = new GridBagConstraints();
            constraintsBBBBBBCBecin.fill = GridBagConstraints.NONE;
            constraintsBBBBBBCBecin.gridx = 3;
            constraintsBBBBBBCBecin.gridy = 4;
            constraintsBBBBBBCBecin.weightx = 0.0d;
            constraintsBBBBBBCBecin.anchor = GridBagConstraints.WEST;
            constraintsBBBBBBCBecin.insets = new Insets(0, 2, 5, 0);
            panel.add(ⅵ(), constraintsBBBBBBCBecin);

            // Row 5 is the last row, so its insets have no bottom gap; only the left half of this
            // row is used.
            GridBagConstraints constraintsBBBBBDA = new GridBagConstraints();
            constraintsBBBBBDA.anchor = GridBagConstraints.WEST;
            constraintsBBBBBDA.insets = new Insets(0, 0, 0, 0);
            constraintsBBBBBDA.gridx = 0;
            constraintsBBBBBDA.gridy = 5;
            constraintsBBBBBDA.weightx = 0.0d;
            constraintsBBBBBDA.fill = GridBagConstraints.HORIZONTAL;
            panel.add(Ⅽ(), constraintsBBBBBDA);

            GridBagConstraints constraintsBBBBBDB = new GridBagConstraints();
            constraintsBBBBBDB.anchor = GridBagConstraints.WEST;
            constraintsBBBBBDB.insets = new Insets(0, 3, 0, 0);
            constraintsBBBBBDB.gridx = 1;
            constraintsBBBBBDB.gridy = 5;
            constraintsBBBBBDB.weightx = 0.0d;
            constraintsBBBBBDB.fill = GridBagConstraints.NONE;
            panel.add(ⅲ(), constraintsBBBBBDB);
        }
        return panel;
    }

    /**
     * This method initializes kontoDepotNrLabel
     *
     * @return ch.talterio.jfw.P.K
     */
    public ch.talterio.jfw.P.K ⅿ()
    {
        // Cached like the other getters; setLabelFor calls ⅶ, which creates kontoDepotNrField if
        // it does not exist yet.
        if (kontoDepotNrLabel == null)
        {
            kontoDepotNrLabel = new ch.talterio.jfw.P.K();
            kontoDepotNrLabel.setLabelFor(ⅶ());
            kontoDepotNrLabel.setText("_Wertschrift.KontoDepotNr");
        }
        return kontoDepotNrLabel;
    }

    /**
     * This method initializes gewaehrungLabel
     *
     * @return ch.talterio.jfw.P.K
     */
    @Override
    public ch.talterio.jfw.P.K ⅼ()
    {
        if (gewaehrungLabel == null)
        {
            gewaehrungLabel = new ch.talterio.jfw.P.K();
            gewaehrungLabel.setLabelFor(ⅰ());
            gewaehrungLabel.setText("_Wertschrift.Gewaehrung");
        }
        return gewaehrungLabel;
    }

    /**
     * This method initializes rueckzahlungLabel
     *
     * @return ch.talterio.jfw.P.K
     */
    @Override
    public ch.talterio.jfw.P.K ⅽ()
    {
        if (rueckzahlungLabel == null)
        {
            rueckzahlungLabel = new ch.talterio.jfw.P.K();
            rueckzahlungLabel.setLabelFor(ⅺ());
            rueckzahlungLabel.setText("_Wertschrift.RueckzahlungSchliessung");
            // No other label gets an explicit preferred size; it is computed by iA.E with 40 as
            // the second argument.
            rueckzahlungLabel.setPreferredSize(iA.E(rueckzahlungLabel, 40));
        }
        return rueckzahlungLabel;
    }

    /**
     * This method initializes bezeichnungField
     *
     * @return ch.talterio.E.C.B
     */
    @Override
    public ch.talterio.E.C.B ⅱ()
    {
        if (bezeichnungField == null)
        {
            bezeichnungField = new ch.talterio.E.C.B();
            // ⅱ is called again inside its own null check, but the field was assigned one line
            // earlier, so that call returns the new instance and does not recurse; the assignment
            // must stay before this line.
            bezeichnungField.setPreferredSize(iA.E(ⅱ(), 20));
        }
        return bezeichnungField;
    }

    /**
     * This method initializes kontoartField
     *
     * @return ch.talterio.E.C.B
     */
    @Override
    public ch.talterio.E.C.B ⅳ()
    {
        if (kontoartField == null)
        {
            kontoartField = new ch.talterio.E.C.B();
            // Same self-call pattern as ⅱ: kontoartField is already set, so ⅳ returns it.
            kontoartField.setPreferredSize(iA.E(ⅳ(), 25));
        }
        return kontoartField;
    }

    /**
     * This method initializes kontoDepotNrField
     *
     * @return ch.talterio.jfw.P.JA
     */
    @Override
    public JA ⅶ()
    {
        if (kontoDepotNrField == null)
        {
            kontoDepotNrField = new JA();
            // The document is set first, then the preferred size; the inner ⅶ call returns the
            // already assigned field.
            kontoDepotNrField.setDocument(new o(37));
            kontoDepotNrField.setPreferredSize(iA.E(ⅶ(), 37));
        }
        return kontoDepotNrField;
    }

    /**
     * This method initializes nameLabel
     *
     * @return ch.talterio.jfw.P.K
     */
    @Override
    public ch.talterio.jfw.P.K Ⅽ()
    {
        if (nameLabel == null)
        {
            nameLabel = new ch.talterio.jfw.P.K();
            nameLabel.setLabelFor(ⅲ());
            nameLabel.setText("_Wertschrift.Name");
        }
        return nameLabel;
    }

    /**
     * This method initializes nameField
     *
     * @return ch.talterio.jfw.P.JA
     */
    @Override
    public JA ⅲ()
    {
        if (nameField == null)
        {
            nameField = new JA();
            // The field passes 50 to o but 30 to iA.E, so the two numbers are set independently of
            // each other.
            nameField.setDocument(new o(50));
            nameField.setPreferredSize(iA.E(ⅲ(), 30));
        }
        return nameField;
    }

    /**
     * This method initializes vermoegensartLabel
     *
     * @return ch.talterio.jfw.P.K
     */
    @Override
    public ch.talterio.jfw.P.K ⅹ()
    {
        if (vermoegensartLabel == null)
        {
            vermoegensartLabel = new ch.talterio.jfw.P.K();
            vermoegensartLabel.setLabelFor(ⅻ());
            vermoegensartLabel.setText("_Wertschrift.Vermoegensart");
        }
        return vermoegensartLabel;
    }

    /**
     * This method initializes vermoegensartField
     *
     * @return ch.talterio.E.C.C
     */
    @Override
    public ch.talterio.E.C.C ⅻ()
    {
        if (vermoegensartField == null)
        {
            vermoegensartField = new ch.talterio.E.C.C();
            // Ā and þ both receive 3 here; staatField makes the same two calls in the reverse
            // order.
            vermoegensartField.Ā(3);
            vermoegensartField.þ(3);
            // The inner ⅻ call returns the field assigned above, so it does not recurse.
            vermoegensartField.setPreferredSize(iA.E(ⅻ(), 28));
        }
        return vermoegensartField;
    }

    /**
     * This method initializes gewaehrungField
     *
     * @return ch.talterio.jfw.P.LB
     */
    @Override
    public LB ⅰ()
    {
        if (gewaehrungField == null)
        {
            gewaehrungField = new LB();
            // Only keyPressed reacts, and only to VK_ENTER, on which ㄅ is called on this same
            // field; keyTyped and keyReleased are empty because KeyListener requires all three
            // methods.
            gewaehrungField.addKeyListener(new KeyListener()
            {
                @Override
                public void keyTyped(KeyEvent event)
                {

                }

                @Override
                public void keyReleased(KeyEvent event)
                {
                }

                @Override
                public void keyPressed(KeyEvent event)
                {
                    if (event.getKeyCode() == KeyEvent.VK_ENTER)
                    {
                        gewaehrungField.ㄅ();
                    }
                }
            });
            gewaehrungField.setPreferredSize(iA.E(ⅰ(), 15));
            // The E_2.M().G().q() chain is evaluated once, when the field is first created, and
            // its result is passed to Ą.
            gewaehrungField.Ą(E_2.M().G().q());
        }
        return gewaehrungField;
    }

    /**
     * This method initializes rueckzahlungField
     *
     * @return ch.talterio.jfw.P.LB
     */
    @Override
    public LB ⅺ()
    {
        if (rueckzahlungField == null)
        {
            rueckzahlungField = new LB();
            // Same Enter handling as gewaehrungField, but it calls ㄅ on rueckzahlungField.
            rueckzahlungField.addKeyListener(new KeyListener()
            {
                @Override
                public void keyTyped(KeyEvent event)
                {

                }

                @Override
                public void keyReleased(KeyEvent event)
                {
                }

                @Override
                public void keyPressed(KeyEvent event)
                {
                    if (event.getKeyCode() == KeyEvent.VK_ENTER)
                    {
                        rueckzahlungField.ㄅ();
                    }
                }
            });
            rueckzahlungField.setPreferredSize(iA.E(ⅺ(), 15));
            // Same source as gewaehrungField, also evaluated only when this field is first
            // created.
            rueckzahlungField.Ą(E_2.M().G().q());
        }
        return rueckzahlungField;
    }

    /**
     * This method initializes staatField
     *
     * @return ch.talterio.E.C.B
     */
    @Override
    public ch.talterio.E.C.B ⅴ()
    {
        if (staatField == null)
        {
            staatField = new ch.talterio.E.C.B();
            staatField.setPreferredSize(iA.E(ⅴ(), 25));
            // þ and Ā are called after the preferred size is set, in the reverse order of
            // vermoegensartField.
            staatField.þ(3);
            staatField.Ā(3);
        }
        return staatField;
    }

    /**
     * This method initializes anteilField
     *
     * @return ch.talterio.jfw.P.PA
     */
    @Override
    public PA ⅵ()
    {
        if (anteilField == null)
        {
            anteilField = new PA();
            // The inner ⅵ call returns the field assigned above.
            anteilField.setPreferredSize(iA.E(ⅵ(), 15));
        }
        return anteilField;
    }

    /**
     * Unlike the cached getters, this method returns a new PA on every call and keeps no reference
     * to it, so two calls never return the same object.
     */
    @Override
    public PA ⅷ()
    {
        return new PA();
    }
    /**
     * Also returns a new instance on every call; nothing in this class stores it or adds it to the
     * panel.
     */
    @Override
    public $B Ⅿ()
    {
        return new $B();
    }
    /**
     * Same as ⅷ: a new PA on every call, with no field to cache it.
     */
    @Override
    public PA Ⅼ()
    {
        return new PA();
    }

    /**
     * This method initializes hinweis
     *
     * @return ch.talterio.jfw.P.cA
     */
    @Override
    public cA Ⅾ()
    {
        // Created on the first call, which getPanel makes for row 0; â receives the text key
        // first, then setBehavior is called with 3.
        if (hinweis == null)
        {
            hinweis = new cA();
            hinweis.â("_Allgemein.Hinweis");
            hinweis.setBehavior(3);
        }
        return hinweis;
    }
    /**
     * Returns the reference stored by the constructor.
     */
    @Override
    public ch.talterio.E.R ⅸ()
    {
        return ref;
    }
}
