/*
 * Builds a panel of income figures. It has an exchange-rate row, two currency header cells, and
 * mitVst, ohneVst and Beteiligung rows with two value fields each. It also has an overrule
 * component and, when savings are enabled, an interest row with an info icon. Each component is
 * made lazily by its getter on first call. getGrid calls the getters in a fixed order during
 * construction and places each component in a GridBagLayout grid, which initLayout puts in a
 * left-aligned FlowLayout. The info icon calls BA.B().A with itself and two texts when the mouse
 * enters, and BA.B().A() with no arguments when it leaves.
 */
package ch.talterio.E.B;

import ch.talterio.C.E_2;
import ch.talterio.jfw.A_2;
import ch.talterio.jfw.Q;
import ch.talterio.jfw.P.AB;
import ch.talterio.jfw.P.BA;
import ch.talterio.jfw.P.PA;
import ch.talterio.jfw.P.WB;
import ch.talterio.jfw.P.ZA;
import ch.talterio.jfw.P.jA;

import java.awt.ComponentOrientation;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

public class G extends ZA {

    /**
     * Fields start null, and their getters fill them once. After construction every field is set
     * except the three interest fields, which stay null when the savings setting was off and
     * nothing else called their getters.
     */
    private ch.talterio.jfw.P.K         labelMitVst          = null;
    private PA                         mitVstChfValue       = null;
    private ch.talterio.jfw.P.K         labelOhneVst         = null;
    private PA                         ohneVstChfValue      = null;
    private WB                         grid                 = null;

    private PA                         mitVstValue          = null;
    private PA                         ohneVstValue         = null;
    private PA                         beteiligungValue     = null;
    private PA                         beteiligungChfValue  = null;
    private PA                         devisenkursValue     = null;
    private ch.talterio.jfw.P.K         labelDevisenKurs     = null;
    private ch.talterio.jfw.P.T         mitVstCurrencyLabel  = null;
    private ch.talterio.jfw.P.T         mitVstChfLabel       = null;
    private ch.talterio.jfw.P.K         labelBeteiligung     = null;
    private AB                      mitVstOverrule       = null;

    private ch.talterio.jfw.P.T         zinsSparkapitalienLabel = null;
    private PA                         zinsSparkapitalienValue = null;
    private ch.talterio.jfw.P.K         zinsSparkapitalienInfo  = null;

    private ch.talterio.E.R          context;

    /**
     * The instance id goes to the ZA constructor. The whole grid is built inside this constructor,
     * so getters overridden in a subclass run before that subclass's own field initializers.
     */
    public G(final String argInstanceId, final ch.talterio.E.R contextArg) {
        super(argInstanceId);
        // The context is stored before initLayout runs, so the getters called during layout can
        // already see it.
        context = contextArg;
        initLayout();
    }

    public G(final ch.talterio.E.R contextArg) {
        // Uses "_Wertschrift.Ertrag" as the instance id when the caller gives none.
        this("_Wertschrift.Ertrag", contextArg);
    }

    private void initLayout() {
        // Under FlowLayout the grid always gets its preferred size, so the weightx values inside
        // it never stretch it to the panel width.
        final FlowLayout flowLayout = new FlowLayout();
        // Zero gaps keep the grid flush with the panel's top-left corner.
        flowLayout.setHgap(0);
        flowLayout.setAlignment(FlowLayout.LEFT);
        flowLayout.setVgap(0);
        this.setLayout(flowLayout);
        // The null constraint adds the grid with no layout hint, which FlowLayout ignores anyway.
        this.add(getGrid(), null);
    }

    protected PA getMitVstChfValue() {
        if (mitVstChfValue == null) {
            mitVstChfValue = new PA();
            // Text is right-aligned inside the field, so numbers end at its right edge.
            mitVstChfValue.setHorizontalAlignment(SwingConstants.RIGHT);
            // The field is already assigned here, so this getter call just returns it and does not
            // recurse again.
            mitVstChfValue.setPreferredSize(jA.E(getMitVstChfValue(), 15)); //15==#Zeichen
        }
        return mitVstChfValue;
    }

    /**
     * Same set-up as getMitVstChfValue, for the row-3 CHF cell; the jA.E call likewise reaches the
     * getter only after the field is set.
     */
    protected PA getOhneVstChfValue() {
        if (ohneVstChfValue == null) {
            ohneVstChfValue = new PA();
            ohneVstChfValue.setHorizontalAlignment(SwingConstants.RIGHT);
            ohneVstChfValue.setPreferredSize(jA.E(getOhneVstChfValue(), 15)); //15==#Zeichen
        }
        return ohneVstChfValue;
    }

    /**
     * All cells share one GridBagConstraints, so each add inherits whatever the previous add left
     * set. For example, weightx stays 1.0 from the exchange-rate value through the mitVst value
     * and is reset only at the mitVst label. Reordering these blocks changes the layout of later
     * cells.
     */
    private WB getGrid() {
        // The grid is built once. The savings check below is read only at that moment, so changing
        // the setting later neither adds nor removes the interest row.
        if (grid == null) {
            grid = new WB();
            grid.setLayout(new GridBagLayout());
            grid.setOpaque(false);
            final GridBagConstraints gridBagConstraints = new GridBagConstraints();
            // Starting values: WEST anchors each cell to its left edge, with no inset and no fill,
            // so a component keeps its preferred size until a later add switches fill on.
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(0, 0, 0, 0);
            gridBagConstraints.fill = GridBagConstraints.NONE;

            gridBagConstraints.gridx = 0;
            // Rows used: 0 for the exchange rate, 1 for the currency headers, 2 for mitVst, 3 for
            // ohneVst, 5 for Beteiligung and 6 for the optional interest row. Row 4 holds nothing,
            // so GridBagLayout gives it no height.
            gridBagConstraints.gridy = 2;
            // Column 0 of row 2 puts the overrule component to the left of the mitVst label, which
            // sits in column 2 of the same row.
            grid.add(getMitVstOverrule(), gridBagConstraints);

            gridBagConstraints.gridx = 4;
            gridBagConstraints.gridy = 1;
            // This column-4 header sits above the CHF cells of rows 2, 3, 5 and, if shown, 6. Its
            // bottom inset of 4 separates it from row 2.
            gridBagConstraints.insets = new Insets(0, 10, 4, 0);
            grid.add(getMitVstChfLabel(), gridBagConstraints);

            gridBagConstraints.gridx = 2;
            gridBagConstraints.gridy = 5;
            // The left inset of 90 indents the label column relative to the exchange-rate label in
            // column 0. Column 3 values use 20 and column 4 values use 10.
            gridBagConstraints.insets = new Insets(0, 90, 4, 0);
            // HORIZONTAL makes each column-2 label as wide as its column. With the 90 inset, a
            // 60-pixel label in a column whose widest label is 120 pixels is stretched to 120.
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            grid.add(getLabelBeteiligung(), gridBagConstraints);

            gridBagConstraints.gridx = 3;
            gridBagConstraints.gridy = 1;
            gridBagConstraints.insets = new Insets(0, 20, 4, 0);
            // fill goes back to NONE, so the header keeps its preferred width.
            gridBagConstraints.fill = GridBagConstraints.NONE;
            // This column-3 header stands above the mitVst, ohneVst and Beteiligung value fields.
            grid.add(getMitVstCurrencyLabel(), gridBagConstraints);

            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            // A bottom inset of 5 here, against 4 for the value beside it, makes row 0 as tall as
            // the larger of label height plus 5 and field height plus 4.
            gridBagConstraints.insets = new Insets(0, 0, 5, 0);
            // The padding widens only the exchange-rate label in column 0. It is reset to 0 before
            // the next add so that other cells do not inherit it.
            gridBagConstraints.ipadx = 100;
            // With ipadx 100, a label whose preferred width is 80 pixels asks for 180. Column 0,
            // shared with the overrule component, is then at least that wide.
            grid.add(getLabelDevisenKurs(), gridBagConstraints);

            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints.ipadx = 0;
            // This weight carries into the next four adds. Columns 1, 3 and 4 end with weight 1.0,
            // and columns 0, 2 and 5 end with 0.
            gridBagConstraints.weightx = 1.0;
            gridBagConstraints.insets = new Insets(0, 0, 4, 0);
            grid.add(getDevisenkursValue(), gridBagConstraints);

            gridBagConstraints.gridx = 4;
            gridBagConstraints.gridy = 5;
            // fill returns to NONE for the value fields, so each keeps the preferred size its
            // getter gave it.
            gridBagConstraints.fill = GridBagConstraints.NONE;
            gridBagConstraints.insets = new Insets(0, 10, 4, 0);
            grid.add(getBeteiligungChfValue(), gridBagConstraints);

            gridBagConstraints.gridx = 3;
            gridBagConstraints.gridy = 5;
            gridBagConstraints.insets = new Insets(0, 20, 4, 0);
            grid.add(getBeteiligungValue(), gridBagConstraints);

            gridBagConstraints.gridx = 3;
            gridBagConstraints.gridy = 3;
            gridBagConstraints.insets = new Insets(0, 20, 4, 0);
            // Position comes from gridx and gridy alone, so adding row 3 before row 2 is harmless;
            // only the carried-over constraint values depend on order.
            grid.add(getOhneVstValue(), gridBagConstraints);

            gridBagConstraints.gridx = 3;
            gridBagConstraints.gridy = 2;
            gridBagConstraints.insets = new Insets(0, 20, 4, 0);
            grid.add(getMitVstValue(), gridBagConstraints);

            gridBagConstraints.gridx = 2;
            gridBagConstraints.gridy = 2;
            // From here on, weightx stays 0 for every later cell, the interest row included.
            gridBagConstraints.weightx = 0.0;
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints.insets = new Insets(0, 90, 4, 0);
            grid.add(getLabelMitVst(), gridBagConstraints);

            gridBagConstraints.gridx = 4;
            gridBagConstraints.gridy = 2;
            gridBagConstraints.fill = GridBagConstraints.NONE;
            gridBagConstraints.insets = new Insets(0, 10, 4, 0);
            // After this add, row 2 is complete: overrule in column 0, label in column 2, values
            // in columns 3 and 4, with column 1 left empty.
            grid.add(getMitVstChfValue(), gridBagConstraints);

            gridBagConstraints.gridx = 2;
            gridBagConstraints.gridy = 3;
            gridBagConstraints.insets = new Insets(0, 90, 4, 0);
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            grid.add(getLabelOhneVst(), gridBagConstraints);

            gridBagConstraints.gridx = 4;
            gridBagConstraints.gridy = 3;
            gridBagConstraints.insets = new Insets(0, 10, 4, 0);
            gridBagConstraints.fill = GridBagConstraints.NONE;
            grid.add(getOhneVstChfValue(), gridBagConstraints);
            
            //Informationen über Zinserträge aus Sparkapitalien
            if (E_2.M().G().C()) {
                gridBagConstraints.gridx = 2;
                gridBagConstraints.gridy = 6;
                gridBagConstraints.insets = new Insets(0, 90, 4, 0);
                gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
                grid.add(getZinsSparkapitalienLabel(), gridBagConstraints);
    
                gridBagConstraints.gridx = 4;
                gridBagConstraints.gridy = 6;
                gridBagConstraints.insets = new Insets(15, 10, 4, 0);
                gridBagConstraints.fill = GridBagConstraints.NONE;
                // The anchor stays NORTHWEST after this point. With the top inset of 15, the value
                // and the icon sit lower than the label on row 6, which has a top inset of 0.
                gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
                grid.add(getZinsSparkapitalienValue(), gridBagConstraints); 
                
                gridBagConstraints.gridx = 5;
                gridBagConstraints.gridy = 6;
                gridBagConstraints.gridwidth = 1;
                // The icon sits in column 5, 5 pixels right of the interest value. It shares that
                // value's top inset of 15, so both start at the same height.
                gridBagConstraints.insets = new Insets(15, 5, 4, 0);
                gridBagConstraints.fill = GridBagConstraints.NONE;
                gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
                grid.add(getZinsSparkapitalienInfo(), gridBagConstraints);
            }

        }
        // Later calls return the finished grid without running any of the adds above again.
        return grid;
    }

    protected ch.talterio.jfw.P.K getLabelOhneVst() {
        if (labelOhneVst == null) {
            labelOhneVst = new ch.talterio.jfw.P.K();
            // Linking the label to its value field ties the two together for focus and
            // accessibility.
            labelOhneVst.setLabelFor(getOhneVstValue());
            labelOhneVst.setText("_Ertrag.OhneVst");
        }
        return labelOhneVst;
    }

    protected ch.talterio.jfw.P.K getLabelMitVst() {
        if (labelMitVst == null) {
            labelMitVst = new ch.talterio.jfw.P.K();
            labelMitVst.setLabelFor(getMitVstValue());
            labelMitVst.setText("_Ertrag.MitVst");
        }
        return labelMitVst;
    }

    protected ch.talterio.jfw.P.K getLabelBeteiligung() {
        if (labelBeteiligung == null) {
            labelBeteiligung = new ch.talterio.jfw.P.K();
            labelBeteiligung.setText("_Ertrag.Beteiligung");
            // This label is added to the grid before its value field, so this call is where
            // beteiligungValue is first created during construction.
            labelBeteiligung.setLabelFor(getBeteiligungValue());
        }
        return labelBeteiligung;
    }

    public ch.talterio.jfw.P.T getMitVstCurrencyLabel() {
        if (mitVstCurrencyLabel == null) {
            // Both currency headers use the same "_Ertrag.CHF" key. They are separate instances
            // because one component can occupy only one grid cell.
            mitVstCurrencyLabel = new ch.talterio.jfw.P.T("_Ertrag.CHF");
        }
        return mitVstCurrencyLabel;
    }

    public ch.talterio.jfw.P.T getMitVstChfLabel() {
        if (mitVstChfLabel == null) {
            mitVstChfLabel = new ch.talterio.jfw.P.T("_Ertrag.CHF");
        }
        return mitVstChfLabel;
    }

    /**
     * Public, unlike the CHF and Beteiligung fields, so code outside the class and package can
     * reach the mitVst field directly.
     */
    public PA getMitVstValue() {
        if (mitVstValue == null) {
            mitVstValue = new PA();
            mitVstValue.setHorizontalAlignment(SwingConstants.RIGHT);
            mitVstValue.setPreferredSize(jA.E(getMitVstValue(), 15)); //15==#Zeichen
        }
        return mitVstValue;
    }

    public PA getOhneVstValue() {
        if (ohneVstValue == null) {
            ohneVstValue = new PA();
            ohneVstValue.setHorizontalAlignment(SwingConstants.RIGHT);
            ohneVstValue.setPreferredSize(jA.E(getOhneVstValue(), 15)); //15==#Zeichen
        }
        return ohneVstValue;
    }

    protected PA getBeteiligungValue() {
        if (beteiligungValue == null) {
            beteiligungValue = new PA();
            beteiligungValue.setHorizontalAlignment(SwingConstants.RIGHT);
            beteiligungValue.setPreferredSize(jA.E(getBeteiligungValue(), 15)); //15==#Zeichen
        }
        return beteiligungValue;
    }

    protected PA getBeteiligungChfValue() {
        if (beteiligungChfValue == null) {
            beteiligungChfValue = new PA();
            beteiligungChfValue.setHorizontalAlignment(SwingConstants.RIGHT);
            beteiligungChfValue.setPreferredSize(jA.E(getBeteiligungChfValue(), 15)); //15==#Zeichen
        }
        return beteiligungChfValue;
    }

    /**
     * Its width sets the width of column 1, because this is the only component placed there.
     */
    protected PA getDevisenkursValue() {
        if (devisenkursValue == null) {
            devisenkursValue = new PA();
            devisenkursValue.setHorizontalAlignment(SwingConstants.RIGHT);
            devisenkursValue.setPreferredSize(jA.E(getDevisenkursValue(), 17)); //17==#Zeichen
        }
        return devisenkursValue;
    }

    protected ch.talterio.jfw.P.K getLabelDevisenKurs() {
        if (labelDevisenKurs == null) {
            labelDevisenKurs = new ch.talterio.jfw.P.K();
            labelDevisenKurs.setText("_Ertrag.DevisenKurs");
            // getGrid adds this label before its field, so during construction the exchange-rate
            // field is actually first created by this call.
            labelDevisenKurs.setLabelFor(getDevisenkursValue());
        }
        return labelDevisenKurs;
    }

    protected AB getMitVstOverrule() {
        if (mitVstOverrule == null) {
            // Built once, so its text is fetched only at creation; later calls return the same
            // component without fetching the text again.
            mitVstOverrule = new AB();
            // The single entry "200" is the only parameter substituted into the
            // _Ertrag.MitVstOverrule text.
            final String para[] = {"200"};
            mitVstOverrule.setText(Q.倪().E("_Ertrag.MitVstOverrule", para));
            // The right-to-left orientation is set only on this component, not on the rest of the
            // grid.
            mitVstOverrule.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        }
        return mitVstOverrule;
    }




    protected ch.talterio.jfw.P.T getZinsSparkapitalienLabel() {
        if (zinsSparkapitalienLabel == null) {
            // Both interest getters set behaviour 2 only when creating the component, whereas the
            // info getter sets 3 on every call.
            zinsSparkapitalienLabel = new ch.talterio.jfw.P.T("_Ertrag.zinsSparkapitalienLabel");
            zinsSparkapitalienLabel.setDefaultBehavior(2);
        }
        return zinsSparkapitalienLabel;
    }
    
    protected PA getZinsSparkapitalienValue() {
        if (zinsSparkapitalienValue == null) {
            zinsSparkapitalienValue = new PA();
            zinsSparkapitalienValue.setHorizontalAlignment(SwingConstants.RIGHT);
            // The preferred size is computed from the exchange-rate field, which is created here
            // if it does not exist yet.
            zinsSparkapitalienValue.setPreferredSize(jA.E(getDevisenkursValue(), 15)); //15==#Zeichen
            zinsSparkapitalienValue.setDefaultBehavior(2);
        }
        return zinsSparkapitalienValue;
    }
    
    protected ch.talterio.jfw.P.K getZinsSparkapitalienInfo() {
        if (zinsSparkapitalienInfo == null) {
            zinsSparkapitalienInfo = new ch.talterio.jfw.P.K();
            zinsSparkapitalienInfo.setIcon(new ImageIcon(A_2.倛().İ("info.gif")));
            // The listener is added only inside the creation branch, so this getter never attaches
            // more than one, however often it is called.
            zinsSparkapitalienInfo.addMouseListener(new MouseAdapter(){
                // Runs on the event dispatch thread each time the pointer enters the icon.
                // G.this.zinsSparkapitalienInfo is already set by then, because the listener is
                // attached only after the field was assigned.
                @Override
                public void mouseEntered(MouseEvent e) {
                    // This is called before the hint is shown, on every hover.
                    E_2.M().G().v();
                    // Both texts are resolved on each hover, not cached when the listener is
                    // created.
                    BA.B().A(G.this.zinsSparkapitalienInfo, 
                            Q.倪().ń("_Ertrag.zinsSparkapitalienLabel"), 
                            Q.倪().ń("_Ertrag.zinsSparkapitalienHinweis"));
                }
                @Override
                public void mouseExited(MouseEvent e) {
                    // The no-argument call on exit pairs with the three-argument call made on
                    // enter.
                    BA.B().A();
                    // MouseAdapter's own mouseExited is empty, so this call adds nothing here.
                    super.mouseExited(e);
                }
            });
        }
        // This runs on every call, not only on first creation, so each caller reapplies behaviour
        // 3.
        zinsSparkapitalienInfo.setDefaultBehavior(3);
        return zinsSparkapitalienInfo;
    }

}
