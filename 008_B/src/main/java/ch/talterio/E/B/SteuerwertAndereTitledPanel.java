/*
 * Builds a titled panel that holds one inner grid of labelled fields, laid out in four rows and
 * columns 0 to 5. The constructor calls layoutPanel, which calls getPanel; getPanel pulls most
 * components through their lazy getters, so the grid and outside callers share the same cached
 * instances. Each label getter calls its field's getter before linking with setLabelFor, so the
 * field is always created first. The create methods build a new object on every call and cache
 * nothing. The info label, Sperrfrist pair and MitarbeiterTitel field are only built when their
 * getters are called, because getPanel never adds them.
 */
package ch.talterio.E.B;

import ch.talterio.jfw.A_2;
import ch.talterio.jfw.P.AA;
import ch.talterio.jfw.P.KB;
import ch.talterio.jfw.P.OA;
import ch.talterio.jfw.P.RB;
import ch.talterio.jfw.P.SB;
import ch.talterio.jfw.P.W;
import ch.talterio.jfw.P.XA;
import ch.talterio.jfw.P.cA;
import ch.talterio.jfw.P.hA;
import ch.talterio.jfw.P.zA;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

import org.apache.log4j.Logger;

public class SteuerwertAndereTitledPanel extends XA implements E
{
    /**
     * Log output goes to this fixed category string rather than one derived from the class, so
     * logging configuration must use this exact name.
     */
    final static Logger logger = Logger.getLogger("wvgui.panels.SteuerwertAndereTitledPanelVE");

    /**
     * Stays null until the first getPanel call, which builds the whole grid; the null check there
     * keeps the grid from being built twice.
     */
    private SB panel = null;
    private ch.talterio.jfw.P.K steuerwertTotalLabel = null;
    private ch.talterio.jfw.P.K waehrungLabel = null;
    private ch.talterio.jfw.P.K kursLabel = null;
    private ch.talterio.jfw.P.K unusedLabel = null;
    private OA steuerwertTotalAmountField = null;
    private ch.talterio.E.C.C waehrungField = null;
    private OA kursField = null;
    private OA steuerwertTotalField = null;
    private OA unusedField = null;
    private OA unusedTextField = null;
    /**
     * Both T fields are built by their getters with the key "_Ertrag.CHF", and getPanel places
     * them side by side in row 0.
     */
    private ch.talterio.jfw.P.T ertragField = null;
    private ch.talterio.jfw.P.T ertragCHFField = null;


    private OA buchwertField = null;
    private ch.talterio.jfw.P.K buchwertLabel = null;
    private ch.talterio.jfw.P.K aufwendungenLabel = null;
    private OA aufwendungenField = null;
    private zA mitarbeiterTitelField = null;
    private ch.talterio.jfw.P.K sperrfristLabel = null;
    private KB sperrfristField = null;
    private ch.talterio.jfw.P.K infoLabel = null;

    /**
     * The layout is finished before the constructor returns, so any field getter called afterwards
     * returns an instance that already sits in the grid.
     */
    public SteuerwertAndereTitledPanel(String title)
    {
        super(title);
        layoutPanel();
    }

    /**
     * The title comes from a formatted resource key, with the value of ch.talterio.C.L.A() as its
     * single argument.
     */
    public SteuerwertAndereTitledPanel()
    {
        this(ch.talterio.jfw.Q.亮().D("_Wertschrift.SteuerwertPer", new String[]{ch.talterio.C.L.A()}));
    }

    private void layoutPanel()
    {
        // Adds the inner grid with null constraints, so its position depends on whatever layout
        // the XA superclass uses.
        add(getPanel(), null);
    }

    /**
     * Builds the grid once and returns the cached panel afterwards. Several constraint objects are
     * named after components other than the ones they end up placing; the add calls at the end
     * decide which constraint goes with which component.
     */
    private SB getPanel()
    {
        if (panel == null)
        {

            // Places buchwertLabel at column 3 of row 3. The left inset of 200 matches the other
            // column-3 labels and pushes them well to the right of the currency and rate block.
            GridBagConstraints v12_1 = new GridBagConstraints();
            v12_1.gridx = 3;
            v12_1.insets = new Insets(0, 200, 4, 0);
            v12_1.anchor = GridBagConstraints.WEST;
            v12_1.gridy = 3;
            // Places buchwertField at column 5 of row 3. It is the only constraint here with a
            // nonzero weightx, so GridBagLayout gives all spare horizontal width to column 5.
            GridBagConstraints v11_1 = new GridBagConstraints();
            v11_1.fill = GridBagConstraints.VERTICAL;
            v11_1.gridy = 3;
            v11_1.weightx = 1.0;
            v11_1.insets = new Insets(0, 10, 4, 0);
            v11_1.anchor = GridBagConstraints.WEST;
            v11_1.gridx = 5;
            // Places ertragField at column 4 of row 0 with a gridwidth of 4.
            GridBagConstraints k8_1 = new GridBagConstraints();
            k8_1.anchor = GridBagConstraints.WEST;
            k8_1.gridx = 4;
            k8_1.gridy = 0;
            k8_1.gridwidth = 4;
            k8_1.insets = new Insets(0, 20, 4, 0);
            GridBagConstraints z14_1 = new GridBagConstraints();
            z14_1.anchor = GridBagConstraints.WEST;
            z14_1.gridx = 5;
            z14_1.gridy = 0;
            z14_1.insets = new Insets(0, 10, 4, 0);
            // Places steuerwertTotalAmountField at column 5 of row 1, to the right of the total
            // field in column 4.
            GridBagConstraints consWtAmount = new GridBagConstraints();
            consWtAmount.anchor = GridBagConstraints.WEST;
            consWtAmount.insets = new Insets(0, 10, 4, 0);
            consWtAmount.gridx = 5;
            consWtAmount.gridy = 1;
            consWtAmount.weightx = 0.0;
            consWtAmount.fill = GridBagConstraints.NONE;
            GridBagConstraints consWt = new GridBagConstraints();
            consWt.anchor = GridBagConstraints.WEST;
            consWt.gridx = 4;
            consWt.gridy = 1;
            consWt.ipadx = 0;
            consWt.insets = new Insets(0, 20, 4, 0);
            // Column-3 label of row 1, using the same left inset of 200 as the other labels in
            // that column.
            GridBagConstraints steuerwertTotalLabelConstraints = new GridBagConstraints();
            steuerwertTotalLabelConstraints.anchor = GridBagConstraints.WEST;
            steuerwertTotalLabelConstraints.insets = new Insets(0, 200, 4, 0);
            steuerwertTotalLabelConstraints.gridx = 3;
            steuerwertTotalLabelConstraints.gridy = 1;
            steuerwertTotalLabelConstraints.weightx = 0.0;
            steuerwertTotalLabelConstraints.gridwidth = 1;
            steuerwertTotalLabelConstraints.ipadx = 1;
            steuerwertTotalLabelConstraints.fill = GridBagConstraints.HORIZONTAL;
            // waehrungField spans columns 1 and 2 of row 1 and stretches horizontally; the
            // 15-pixel left inset separates it from the label in column 0.
            GridBagConstraints waehrungFieldConstraints = new GridBagConstraints();
            waehrungFieldConstraints.anchor = GridBagConstraints.WEST;
            waehrungFieldConstraints.insets = new Insets(0, 15, 4, 0);
            waehrungFieldConstraints.gridx = 1;
            waehrungFieldConstraints.gridy = 1;
            waehrungFieldConstraints.weightx = 0.0;
            waehrungFieldConstraints.gridwidth = 2;
            waehrungFieldConstraints.fill = GridBagConstraints.HORIZONTAL;
            // kursLabel is built here rather than by a getter, so only the grid holds it. Its
            // setLabelFor call creates kursField first if no earlier call has done so.
            kursLabel = new ch.talterio.jfw.P.K();
            kursLabel.setLabelFor(getKursField());
            kursLabel.setText("_Wertschrift.Kurs");
            // Despite its name, this constraint places waehrungLabel at column 0 of row 1, next to
            // waehrungField (see the add call below).
            GridBagConstraints kursLabelConstraints = new GridBagConstraints();
            kursLabelConstraints.anchor = GridBagConstraints.WEST;
            kursLabelConstraints.gridx = 0;
            kursLabelConstraints.gridy = 1;
            kursLabelConstraints.insets = new Insets(0, 0, 4, 0);
            waehrungLabel = new ch.talterio.jfw.P.K();
            waehrungLabel.setLabelFor(getWaehrungField());
            waehrungLabel.setText("_Wertschrift.Waehrung");
            // Places kursLabel at column 0 of row 2, beside kursField, which fills columns 1 and 2
            // of that row.
            GridBagConstraints kursFieldConstraints0 = new GridBagConstraints();
            kursFieldConstraints0.anchor = GridBagConstraints.WEST;
            kursFieldConstraints0.gridx = 0;
            kursFieldConstraints0.gridy = 2;
            kursFieldConstraints0.insets = new Insets(0, 0, 4, 0);
            GridBagConstraints kursFieldConstraints = new GridBagConstraints();
            kursFieldConstraints.anchor = GridBagConstraints.WEST;
            kursFieldConstraints.gridx = 1;
            kursFieldConstraints.gridy = 2;
            kursFieldConstraints.insets = new Insets(0, 15, 4, 0);
            kursFieldConstraints.fill = GridBagConstraints.HORIZONTAL;
            kursFieldConstraints.gridwidth = 2;
            // Used for aufwendungenLabel at column 3 of row 2, with the same 200-pixel inset as
            // the other column-3 labels.
            GridBagConstraints waehrungLabelConstraints = new GridBagConstraints();
            waehrungLabelConstraints.anchor = GridBagConstraints.WEST;
            waehrungLabelConstraints.insets = new Insets(0, 200, 4, 0);
            waehrungLabelConstraints.gridx = 3;
            waehrungLabelConstraints.gridy = 2;
            waehrungLabelConstraints.weightx = 0.0;
            waehrungLabelConstraints.gridwidth = 1;
            waehrungLabelConstraints.ipadx = 1;
            waehrungLabelConstraints.fill = GridBagConstraints.HORIZONTAL;
            // Used for aufwendungenField at column 4 of row 2, directly under
            // steuerwertTotalField.
            GridBagConstraints aufwendungenLabelConstraints = new GridBagConstraints();
            aufwendungenLabelConstraints.anchor = GridBagConstraints.WEST;
            aufwendungenLabelConstraints.gridx = 4;
            aufwendungenLabelConstraints.gridy = 2;
            aufwendungenLabelConstraints.gridwidth = 1;
            aufwendungenLabelConstraints.insets = new Insets(0, 20, 4, 0);
            // The panel must exist before the reflective call below, which needs it as its target.
            panel = new SB();
            try
            {
                // invoked reflectively, since older JREs lack this method
                panel.getClass().getMethod("setFocusTraversalPolicyProvider", new Class[]{boolean.class}).invoke(panel, new Object[]{new Boolean(true)});
                // This line is reached only if the reflective call succeeded. If the lookup or the
                // invoke throws, the catch also skips installing the RB policy.
                RB policy = new RB();
                panel.setFocusTraversalPolicy(policy);
            }
            catch (Exception e)
            {
                // Failure is only logged; the layout and all fields are still added below.
                logger.warn("setFocusTraversalPolicyProvider() steht nicht zur Verf\u00fcgung, da das aktuelle JRE diese Methode nicht unterst\u00fctzt.");
            }
            // The layout is set after the focus setup but before any add call, so every
            // constraints object below goes to the GridBagLayout.
            panel.setLayout(new GridBagLayout());
            // Non-opaque, so the background of the enclosing XA shows through the grid.
            panel.setOpaque(false);

            // Each component's grid cell comes only from its constraints object, not from the
            // order of these add calls.
            panel.add(getWaehrungField(), waehrungFieldConstraints);
            panel.add(getKursField(), kursFieldConstraints);
            panel.add(getSteuerwertTotalField(), consWt);
            panel.add(getSteuerwertTotalAmountField(), consWtAmount);
            panel.add(getBuchwertField(), v11_1);
            panel.add(getErtragField(), k8_1);
            panel.add(getErtragCHFField(), z14_1);
            panel.add(waehrungLabel, kursLabelConstraints);
            panel.add(getSteuerwertTotalLabel(), steuerwertTotalLabelConstraints);
            panel.add(kursLabel, kursFieldConstraints0);
            panel.add(getBuchwertLabel(), v12_1);
            panel.add(getAufwendungenLabel(), waehrungLabelConstraints);
            panel.add(getAufwendungenField(), aufwendungenLabelConstraints);

        }
        return panel;
    }

    /* (non-Javadoc)
     * @see ch.talterio.E.B.E#getSteuerwertTotalLabel()
     */
    public ch.talterio.jfw.P.K getSteuerwertTotalLabel()
    {
        // Lazily created and cached. The setLabelFor call creates steuerwertTotalField first if it
        // does not exist yet.
        if (steuerwertTotalLabel == null)
        {
            steuerwertTotalLabel = new ch.talterio.jfw.P.K();
            steuerwertTotalLabel.setLabelFor(getSteuerwertTotalField());
            steuerwertTotalLabel.setText("_Wertschrift.SteuerwertTotal");
        }
        return steuerwertTotalLabel;
    }

    /* (non-Javadoc)
     * @see ch.talterio.E.B.E#getSteuerwertTotalAmountField()
     */
    public OA getSteuerwertTotalAmountField()
    {
        if (steuerwertTotalAmountField == null)
        {
            steuerwertTotalAmountField = new OA();
            steuerwertTotalAmountField.setHorizontalAlignment(OA.RIGHT);
            // The nested getSteuerwertTotalAmountField call is safe because the field was assigned
            // on the line above, so it returns the new instance instead of recursing. Moving the
            // assignment after this call would recurse without end.
            steuerwertTotalAmountField.setPreferredSize(hA.E(getSteuerwertTotalAmountField(), 15));
        }
        return steuerwertTotalAmountField;
    }

    /* (non-Javadoc)
     * @see ch.talterio.E.B.E#getWaehrungField()
     */
    public ch.talterio.E.C.C getWaehrungField()
    {
        if (waehrungField == null)
        {
            waehrungField = new ch.talterio.E.C.C();
            // As in the other getters, waehrungField is already assigned here, so the nested
            // getter call returns it without recursion.
            waehrungField.setPreferredSize(hA.E(getWaehrungField(), 15));
            waehrungField.ý(3);
            waehrungField.ÿ(3);
        }
        return waehrungField;
    }

    /* (non-Javadoc)
     * @see ch.talterio.E.B.E#getKursField()
     */
    public OA getKursField()
    {
        if (kursField == null)
        {
            kursField = new OA();
            kursField.setHorizontalAlignment(OA.RIGHT);
            // kursField is assigned before this nested getter call, so the call returns the same
            // object instead of creating another.
            kursField.setPreferredSize(hA.E(getKursField(), 15));
        }
        return kursField;
    }

    /* (non-Javadoc)
     * @see ch.talterio.E.B.E#getSteuerwertTotalField()
     */
    public OA getSteuerwertTotalField()
    {
        if (steuerwertTotalField == null)
        {
            steuerwertTotalField = new OA();
            steuerwertTotalField.setHorizontalAlignment(OA.RIGHT);
            // Relies on the same assign-first order as the other field getters to avoid recursion.
            steuerwertTotalField.setPreferredSize(hA.E(getSteuerwertTotalField(), 15));
        }
        return steuerwertTotalField;
    }

    /* (non-Javadoc)
     * @see ch.talterio.E.B.E#createField()
     */
    public OA createField()
    {
        // None of the create methods cache or place what they return; each call yields a separate
        // instance, and the caller decides where it goes.
        return new OA();
    }

    /* (non-Javadoc)
     * @see ch.talterio.E.B.E#createValueField()
     */
    public OA createValueField()
    {
        return new OA();
    }

    /* (non-Javadoc)
     * @see ch.talterio.E.B.E#createWaehrungField()
     */
    public ch.talterio.E.C.C createWaehrungField()
    {
        return new ch.talterio.E.C.C();
    }

    /* (non-Javadoc)
     * @see ch.talterio.E.B.E#createAmountLabel()
     */
    public cA createAmountLabel()
    {
        return new cA();
    }

    /* (non-Javadoc)
     * @see ch.talterio.E.B.E#createTotalLabel()
     */
    public cA createTotalLabel()
    {
        return new cA();
    }

    /* (non-Javadoc)
     * @see ch.talterio.E.B.E#createOutputField()
     */
    public OA createOutputField()
    {
        return new OA();
    }

    /**
     * Like the other create methods, returns a fresh instance on every call.
     */
    public cA createPlaceholder()
    {
        return new cA();
    }

    /* (non-Javadoc)
     * @see ch.talterio.E.B.E#getErtragField()
     */
    public ch.talterio.jfw.P.T getErtragField()
    {
        if (ertragField == null)
        {
            // Created on first use with the "_Ertrag.CHF" key; every later call returns the same
            // instance that getPanel placed in row 0.
            ertragField = new ch.talterio.jfw.P.T("_Ertrag.CHF");
        }
        return ertragField;
    }

    /* (non-Javadoc)
     * @see ch.talterio.E.B.E#getErtragCHFField()
     */
    public ch.talterio.jfw.P.T getErtragCHFField()
    {
        if (ertragCHFField == null)
        {
            ertragCHFField = new ch.talterio.jfw.P.T("_Ertrag.CHF");
        }
        return ertragCHFField;
    }

    /* (non-Javadoc)
     * @see ch.talterio.E.B.E#createStatusLabel()
     */
    public cA createStatusLabel()
    {
        return new cA();
    }

    /* (non-Javadoc)
     * @see ch.talterio.E.B.E#createHelper()
     */
    public W createHelper()
    {
        return new W();
    }

    /* (non-Javadoc)
     * @see ch.talterio.E.B.E#getBuchwertField()
     */
    public OA getBuchwertField()
    {
        if (buchwertField == null)
        {
            buchwertField = new OA();
            // Here the preferred size is set before the alignment. Both calls follow the
            // assignment, so the nested getter returns this instance.
            buchwertField.setPreferredSize(hA.E(getBuchwertField(), 15));
            buchwertField.setHorizontalAlignment(OA.RIGHT);
        }
        return buchwertField;
    }

    /* (non-Javadoc)
     * @see ch.talterio.E.B.E#getBuchwertLabel()
     */
    public ch.talterio.jfw.P.K getBuchwertLabel()
    {
        if (buchwertLabel == null)
        {
            buchwertLabel = new ch.talterio.jfw.P.K();
            buchwertLabel.setText("_Wertschrift.Buchwert");
            // setLabelFor here creates buchwertField if needed, so the label and field can be
            // requested in either order.
            buchwertLabel.setLabelFor(getBuchwertField());
        }
        return buchwertLabel;
    }

    /* (non-Javadoc)
     * @see ch.talterio.E.B.E#getAufwendungenLabel()
     */
    public ch.talterio.jfw.P.K getAufwendungenLabel()
    {
        if (aufwendungenLabel == null)
        {
            aufwendungenLabel = new ch.talterio.jfw.P.K();
            aufwendungenLabel.setLabelFor(getAufwendungenField());
            aufwendungenLabel.setText("_Wertschrift.Aufwendungen");
        }
        return aufwendungenLabel;
    }

    /* (non-Javadoc)
     * @see ch.talterio.E.B.E#getAufwendungenField()
     */
    public OA getAufwendungenField()
    {
        if (aufwendungenField == null)
        {
            aufwendungenField = new OA();
            aufwendungenField.setHorizontalAlignment(OA.RIGHT);
            // aufwendungenField is assigned first, so the nested getter call returns it instead of
            // recursing.
            aufwendungenField.setPreferredSize(hA.E(getAufwendungenField(), 15));
        }
        return aufwendungenField;
    }

    /* (non-Javadoc)
     * @see ch.talterio.E.B.E#getMitarbeiterTitelField()
     */
    public zA getMitarbeiterTitelField()
    {
        // Built only on demand with the "_Wertschrift.MitarbeiterTitel" key; getPanel does not add
        // it to the grid.
        if (mitarbeiterTitelField == null)
        {
            mitarbeiterTitelField = new zA("_Wertschrift.MitarbeiterTitel");
            // The listener reads the field rather than a local variable. The field is assigned
            // before the listener is registered, so it is non-null whenever an event arrives. ᇌ()
            // runs on every itemStateChanged call, whatever the state change.
            mitarbeiterTitelField.addItemListener(new ItemListener()
            {
                public void itemStateChanged(ItemEvent e)
                {
                    mitarbeiterTitelField.ᇌ();
                }
            });
        }
        return mitarbeiterTitelField;
    }

    /* (non-Javadoc)
     * @see ch.talterio.E.B.E#getSperrfristLabel()
     */
    public ch.talterio.jfw.P.K getSperrfristLabel()
    {
        if (sperrfristLabel == null)
        {
            sperrfristLabel = new ch.talterio.jfw.P.K();
            sperrfristLabel.setText("_Wertschrift.Sperrfrist");
            // Linking to getSperrfristField creates the KB field first if no earlier call has.
            sperrfristLabel.setLabelFor(getSperrfristField());
        }
        return sperrfristLabel;
    }

    /* (non-Javadoc)
     * @see ch.talterio.E.B.E#getSperrfristField()
     */
    public KB getSperrfristField()
    {
        if (sperrfristField == null)
        {
            // KB is built with its no-argument constructor; its only link to a label is the
            // setLabelFor call in getSperrfristLabel.
            sperrfristField = new KB();
        }
        return sperrfristField;
    }

    /* (non-Javadoc)
     * @see ch.talterio.E.B.E#getInfoLabel()
     */
    public ch.talterio.jfw.P.K getInfoLabel()
    {
        if (infoLabel == null)
        {
            infoLabel = new ch.talterio.jfw.P.K();
            // The "info.gif" icon is loaded once, when the label is first created, not on each
            // hover.
            infoLabel.setIcon(new ImageIcon(A_2.亟().ĳ("info.gif")));
            infoLabel.addMouseListener(new MouseAdapter()
            {
                public void mouseEntered(MouseEvent e)
                {
                    // Runs on every pointer entry. The two texts passed to A(...) are looked up
                    // again each time: the MitarbeiterTitel text, and the MitarbeiterTitelHinweis
                    // text formatted with the SteuerwertTotal text as its single argument.
                    ch.talterio.C.N.M().G().n();

                    AA.B().A(infoLabel,
                             ch.talterio.jfw.Q.亮().Ň("_Wertschrift.MitarbeiterTitel"),
                             ch.talterio.jfw.Q.亮().C("_Wertschrift.MitarbeiterTitelHinweis", new Object[]{ch.talterio.jfw.Q.亮().Ň("_Wertschrift.SteuerwertTotal")}));
                }

                public void mouseExited(MouseEvent e)
                {
                    // The no-argument A() on exit pairs with the three-argument call made on
                    // entry; the super call reaches MouseAdapter's empty default.
                    AA.B().A();
                    super.mouseExited(e);
                }
            });
        }
        return infoLabel;
    }
}
