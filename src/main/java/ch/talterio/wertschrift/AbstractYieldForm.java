/*
 * Lays out the yield form's fields and labels in one grid panel and hands them to subclasses
 * through getters; the subclasses attach the values and rules. Everything is built in the
 * constructor. The amount fields share one alignment and size, and the grid is filled through one
 * helper that moves a single shared constraints object from cell to cell. The savings row is
 * placed only when the application settings enable it. Several getters return labels or the info
 * sign rather than input fields, and their comments say which.
 */
package ch.talterio.wertschrift;

import ch.talterio.jfw.Images;
import ch.talterio.jfw.Texts;
import ch.talterio.jfw.components.CheckBox;
import ch.talterio.jfw.components.FieldLabel;
import ch.talterio.jfw.components.HintManager;
import ch.talterio.jfw.components.SizeUtil;
import ch.talterio.jfw.components.TextField;
import ch.talterio.jfw.ui.FormComponent;

import java.awt.ComponentOrientation;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * The view of the yield (Ertrag) form of accounts and other assets: income rate, income with and
 * without withholding tax and from qualified participations in the foreign currency and in CHF,
 * the withholding-tax overrule and the interest on savings capital. The layout is the one of 006
 * E/B ErtragPanel.2 (view G); YieldForm puts the rules on it.
 */
public abstract class AbstractYieldForm extends FormComponent {

    private static final long serialVersionUID = 1L;

    private final RateField rateField = new RateField();
    private final CheckBox overrideField = new CheckBox();
    /**
     * The amount fields come in pairs of CHF field and foreign field; the foreign fields sit in
     * grid column 3 and the CHF fields in column 4.
     */
    private final TextField withTaxField = amountField();
    private final TextField foreignWithTaxField = amountField();
    private final TextField withoutTaxField = amountField();
    private final TextField foreignWithoutTaxField = amountField();
    private final TextField qualifiedField = amountField();
    private final TextField foreignQualifiedField = amountField();
    private final TextField savingsField = amountField();
    private final FieldLabel rateLabel = new FieldLabel("_Ertrag.DevisenKurs");
    private final FieldLabel withTaxLabel = new FieldLabel("_Ertrag.MitVst");
    private final FieldLabel withoutTaxLabel = new FieldLabel("_Ertrag.OhneVst");
    private final FieldLabel qualifiedLabel = new FieldLabel("_Ertrag.Beteiligung");
    /**
     * The header of column 3; it uses the same text key as chfLabel.
     */
    private final FieldLabel currencyLabel = new FieldLabel("_Ertrag.CHF");
    private final FieldLabel chfLabel = new FieldLabel("_Ertrag.CHF");
    private final FieldLabel savingsLabel = new FieldLabel("_Ertrag.zinsSparkapitalienLabel");
    private final FieldLabel savingsInfo = new FieldLabel(new ImageIcon(Images.getInstance().getImage("info.gif")));

    public AbstractYieldForm(String title) {
        super(title);
        // The layout is built in the constructor, so every field exists and is placed before any
        // subclass constructor runs.
        initLayout();
    }

    public AbstractYieldForm() {
        this("_Wertschrift.Ertrag");
    }

    private static TextField amountField() {
        TextField field = new TextField();
        field.setHorizontalAlignment(SwingConstants.RIGHT);
        // All amount fields get the same alignment and preferred size, so the columns line up.
        field.setPreferredSize(SizeUtil.computeSize(field, 15));
        return field;
    }

    private void initLayout() {
        FlowLayout flowLayout = new FlowLayout(FlowLayout.LEFT, 0, 0);
        // The grid sits in a left-aligned flow layout with no gaps, so it keeps its preferred size
        // at the top left instead of stretching.
        setLayout(flowLayout);
        JPanel grid = new JPanel(new GridBagLayout());
        grid.setOpaque(false);

        rateField.setHorizontalAlignment(SwingConstants.RIGHT);
        rateField.setPreferredSize(SizeUtil.computeSize(rateField, 17));
        rateLabel.setLabelFor(rateField);
        withTaxLabel.setLabelFor(withTaxField);
        withoutTaxLabel.setLabelFor(withoutTaxField);
        // The qualified label is tied to the foreign field, while the other labels are tied to
        // their CHF fields.
        qualifiedLabel.setLabelFor(foreignQualifiedField);
        overrideField.setText(Texts.getInstance().format("_Ertrag.MitVstOverrule", new Object[] {"200"}));
        // Right-to-left orientation puts the box after its text.
        overrideField.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);

        // row 0 the income rate, row 1 the currency headers, 2 with, 3 without withholding tax,
        // 5 qualified participations, 6 the interest on savings capital
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        // The padding widens the rate label by 100 pixels; it is reset right after, so only that
        // cell gets it.
        c.ipadx = 100;
        add(grid, c, rateLabel, 0, 0, new Insets(0, 0, 5, 0));
        c.ipadx = 0;
        // Only the rate field stretches: weightx 1 gives grid column 1 the extra width, and the
        // next lines reset the weight and fill for the rest.
        c.weightx = 1.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        add(grid, c, rateField, 1, 0, new Insets(0, 0, 4, 0));
        c.weightx = 0.0;
        c.fill = GridBagConstraints.NONE;
        add(grid, c, currencyLabel, 3, 1, new Insets(0, 20, 4, 0));
        add(grid, c, chfLabel, 4, 1, new Insets(0, 10, 4, 0));
        // The check box shares grid row 2 with the first amount row, in column 0 to the left of
        // the labels.
        add(grid, c, overrideField, 0, 2, new Insets(0, 0, 0, 0));
        // Each entry holds a label, a foreign field and a CHF field. The null entry leaves grid
        // row 4 empty, so the qualified participations land in row 5.
        Component[][] rows = {
            {withTaxLabel, foreignWithTaxField, withTaxField},
            {withoutTaxLabel, foreignWithoutTaxField, withoutTaxField},
            null,
            {qualifiedLabel, foreignQualifiedField, qualifiedField},
        };
        for (int i = 0; i < rows.length; i++) {
            if (rows[i] != null) {
                c.fill = GridBagConstraints.HORIZONTAL;
                // Labels fill their column while the fields keep their preferred size; the
                // 90-pixel left inset moves the labels away from the check box column.
                add(grid, c, rows[i][0], 2, 2 + i, new Insets(0, 90, 4, 0));
                c.fill = GridBagConstraints.NONE;
                add(grid, c, rows[i][1], 3, 2 + i, new Insets(0, 20, 4, 0));
                add(grid, c, rows[i][2], 4, 2 + i, new Insets(0, 10, 4, 0));
            }
        }

        // Informationen über Zinserträge aus Sparkapitalien
        savingsLabel.setDefaultBehavior(2);
        savingsField.setDefaultBehavior(2);
        savingsInfo.setDefaultBehavior(3);
        // When the setting is off, the savings components are set up but never added to the grid,
        // although the getters still return them.
        if (ch.talterio.app.AppContext.instance().getSettings().isSavingsEnabled()) {
            c.fill = GridBagConstraints.HORIZONTAL;
            add(grid, c, savingsLabel, 2, 6, new Insets(0, 90, 4, 0));
            c.fill = GridBagConstraints.NONE;
            // From here on the anchor is NORTHWEST, and the field and the info sign get a 15-pixel
            // top inset within their cells.
            c.anchor = GridBagConstraints.NORTHWEST;
            add(grid, c, savingsField, 4, 6, new Insets(15, 10, 4, 0));
            add(grid, c, savingsInfo, 5, 6, new Insets(15, 5, 4, 0));
            savingsInfo.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseEntered(MouseEvent e) {
                    // The hint shows while the mouse is over the info sign and is hidden when the
                    // mouse leaves.
                    HintManager.getInstance().showHint(savingsInfo,
                            Texts.getInstance().get("_Ertrag.zinsSparkapitalienLabel"),
                            Texts.getInstance().get("_Ertrag.zinsSparkapitalienHinweis"));
                }

                @Override
                public void mouseExited(MouseEvent e) {
                    HintManager.getInstance().hideHint();
                }
            });
        }
        // The grid is added to the form only once it is complete.
        add(grid);
    }

    /**
     * GridBagLayout copies the constraints when a component is added, so later changes do not move
     * earlier components. Fields not set here (fill, anchor, weightx, ipadx) carry over to every
     * later add until they are changed.
     */
    private static void add(JPanel grid, GridBagConstraints c, Component component, int x, int y, Insets insets) {
        c.gridx = x;
        c.gridy = y;
        c.insets = insets;
        grid.add(component, c);
    }

    public RateField getCurrencyRateYieldField() {
        return rateField;
    }

    public CheckBox getYieldWithTaxOverrideField() {
        return overrideField;
    }

    public TextField getYieldWithTaxField() {
        return withTaxField;
    }

    public TextField getForeignYieldWithTaxField() {
        return foreignWithTaxField;
    }

    public TextField getYieldWithoutTaxField() {
        return withoutTaxField;
    }

    public TextField getForeignYieldWithoutTaxField() {
        return foreignWithoutTaxField;
    }

    public TextField getQualifiedYieldField() {
        return qualifiedField;
    }

    public TextField getForeignQualifiedYieldField() {
        return foreignQualifiedField;
    }

    public TextField getSavingsField() {
        return savingsField;
    }

    /** The label of the savings row. */
    public FieldLabel getInterestSavingsField() {
        return savingsLabel;
    }

    /** The info sign of the savings row. */
    public FieldLabel getSavingsRateField() {
        return savingsInfo;
    }

    /** The label of the qualified participations. */
    public FieldLabel getQualifiedBehaviorField() {
        return qualifiedLabel;
    }

    /** The header of the foreign-currency column. */
    public FieldLabel getCurrencyLabel() {
        return currencyLabel;
    }

    /** The header of the CHF column. */
    public FieldLabel getCurrencyFlagField() {
        return chfLabel;
    }

    public FieldLabel getYieldWithTaxLabel() {
        return withTaxLabel;
    }

    public FieldLabel getYieldWithoutTaxLabel() {
        return withoutTaxLabel;
    }

    /**
     * The income rate: a number field that may offer rates to choose from; a chosen offered rate
     * can't be changed.
     */
    public static class RateField extends TextField {

        private static final long serialVersionUID = 1L;

        /** The offered rates; null: the program offers none, the rate is typed in. */
        public List<Object> getOptions() {
            return null;
        }

        public Object getSelectedValue() {
            // With no offered rates, the selected value is the value in the field.
            return getValue();
        }

        public void setReadOnly(boolean readOnly) {
            // Read-only is mapped onto the field's editable flag.
            setEditable(!readOnly);
        }

    }

}
