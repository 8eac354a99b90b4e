/*
 * Builds and drives the income page for one position. It lays out labels and text fields in a
 * five-column grid, binds each field to a child(...) value of the shared PositionModel, and sets
 * each field's behavior number from the security kind, currency, Depot Schweiz flag, state and
 * settings. The constructor runs layout, behaviors, code list, optional tax-instance reset,
 * binding, handler wiring and listeners, in that order. Later changes to kind, state, currency or
 * depot reach the page only through the registered listeners, which rerun updateBehaviors or
 * updateDepotBehaviors. All state is read through the ApplicationContext singleton.
 */
package ch.talterio.securities.pages;

import ch.talterio.app.ApplicationContext;
import ch.talterio.core.PositionModel;
import ch.talterio.jastine.JastineContext;
import ch.talterio.jastine.convert.NumberConverter;
import ch.talterio.jfw.MessageDialog;
import ch.talterio.jfw.V.B;
import ch.talterio.jfw.components.CodeComboBox;
import ch.talterio.jfw.components.FieldLabel;
import ch.talterio.jfw.components.SizeUtil;
import ch.talterio.jfw.components.TextField;
import ch.talterio.jfw.model.CodeListModel;
import ch.talterio.jfw.render.CodeRenderer;
import ch.talterio.jfw.widgets.BasePanel;
import ch.talterio.kursliste.KlNotAvailableException;
import ch.talterio.kursliste.implement._1_6_0.db.Country;
import ch.talterio.kursliste.implement._1_6_0.db.CurrencyNote_View;
import ch.talterio.securities.ui.DialogContext;
import ch.talterio.securities.ui.HelpTopic;
import ch.talterio.wertschrift.AbstractYieldForm.RateField;
import ch.talterio.wertschrift.ui.PositionPanelView;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * The income page of the position entry dialog for other DA-1 assets (security type 6): interest
 * date, income rate, the tax instance the income is subject to, booked income, gross income,
 * qualified participations, flat-rate tax credit (percent and amount) and US withholding, in the
 * foreign currency and in CHF. Its fields, bindings and rules are those of 006 E/B/C on its view
 * (ErtragPanel.3); that page stands on the 006 names of the frameworks, which clash with the names
 * the program's other parts gave them, so the page is written here on the widget layer.
 */
public class FundChangesPanel implements PositionPanelView {

    /**
     * Text keys of the error dialog that kurslisteUnavailable shows when the Kursliste cannot be
     * read.
     */
    private static final String KURSLISTE = "_Kursliste";
    private static final String NO_CONNECTION = "_Kursliste.KeineVerbindung";

    /**
     * The page content returned by getContentPanel; initLayout puts a single grid into it.
     */
    private final BasePanel panel = new BasePanel("_Wertschrift.Ertrag");
    /**
     * All plain numeric and date fields come from field(15), which makes them right-aligned and
     * fifteen columns wide.
     */
    private final TextField interestDateField = field(15);
    /**
     * RateField is not made by field(), so initLayout sizes and aligns it itself.
     */
    private final RateField currencyYieldField = new RateField();
    private final CodeComboBox taxInstanceField = new CodeComboBox();
    private final TextField bookValueField = field(15);
    private final TextField totalForeignField = field(15);
    private final TextField totalField = field(15);
    private final TextField qualifiedForeignField = field(15);
    private final TextField qualifiedField = field(15);
    private final TextField lumpSumPercentField = field(15);
    private final TextField lumpSumForeignCurrencyField = field(15);
    private final TextField lumpSumCurrencyField = field(15);
    private final TextField usaWithholdingForeignField = field(15);
    private final TextField usaWithholdingField = field(15);
    /**
     * Header of the foreign-currency column. setCurrencyText replaces its text with the currency
     * code, while the CHF header at column 4 is a separate fixed label.
     */
    private final FieldLabel currencyLabel = new FieldLabel("_Ertrag.CHF");
    /**
     * Kept as a field so that updateSecurityBehaviors can hide the label together with its two
     * fields.
     */
    private final FieldLabel qualifiedLabel = new FieldLabel("_Ertrag.Beteiligung");

    /** The page works on the position of the application context, as the dialog does. */
    public FundChangesPanel(DialogContext context) {
        // Layout runs outside the try block, so the page has its components even when the
        // Kursliste is unavailable.
        initLayout();
        // Any KlNotAvailableException skips the remaining steps. After the error is shown, the
        // fields stay unbound and no listeners are registered.
        try {
            updateBehaviors();
            setupTaxInstanceSelection();
            // The reset runs before bindValues, so the bound fields read tax instance 0 from the
            // start.
            if (isTaxInstanceReset()) {
                resetTaxInstance();
            }
            bindValues();
            bindDataSource();
            addChangeListeners();
        } catch (KlNotAvailableException e) {
            kurslisteUnavailable();
        }
    }

    private static TextField field(int columns) {
        TextField field = new TextField();
        field.setHorizontalAlignment(SwingConstants.RIGHT);
        // SizeUtil.computeSize turns the column count into a preferred size for this field.
        field.setPreferredSize(SizeUtil.computeSize(field, columns));
        return field;
    }

    /**
     * The position model is fetched from the singleton on every call, so the page always works on
     * the context's current position.
     */
    private static PositionModel data() {
        return ApplicationContext.getInstance().getData();
    }

    /**
     * The security kind from the context. The switches below handle 5, 11, 16, 20 and 26 and leave
     * any other kind at its reset behavior.
     */
    private static int art() {
        return ApplicationContext.getInstance().getWertschriftArt();
    }

    /**
     * Shows the error and records in the context that the Kursliste is unavailable; it does not
     * retry.
     */
    private static void kurslisteUnavailable() {
        MessageDialog.showError(KURSLISTE, NO_CONNECTION);
        ApplicationContext.getInstance().setKurslisteUnavailable();
    }

    // ==============================================================
    // === Layout (as 006 E/B/ErtragPanel.3): labels and fields left, the foreign-currency column
    // === 3 and the CHF column 4 right
    // ==============================================================
    private void initLayout() {
        // A left FlowLayout with no gaps keeps the grid at its preferred size in the top-left
        // corner instead of stretching it.
        panel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        JPanel grid = new JPanel(new GridBagLayout());
        grid.setOpaque(false);
        currencyYieldField.setHorizontalAlignment(SwingConstants.RIGHT);
        currencyYieldField.setPreferredSize(SizeUtil.computeSize(currencyYieldField, 15));
        qualifiedLabel.setLabelFor(qualifiedForeignField);

        // Row 0 holds the interest date at columns 0 and 1, and the tax-instance label at column 2
        // with a 150 px gap.
        add(grid, label("_Ertrag.Zinstermin", interestDateField), 0, 0, 0);
        add(grid, interestDateField, 1, 0, 5);
        add(grid, label("_Ertrag.Unterliegt", taxInstanceField), 2, 0, 150);
        // The tax-instance box spans the currency and CHF columns 3 and 4 and fills both
        // directions.
        GridBagConstraints wide = constraints(3, 0, 5);
        wide.gridwidth = 2;
        wide.fill = GridBagConstraints.BOTH;
        grid.add(taxInstanceField, wide);
        add(grid, label("_Ertrag.DevisenKurs", currencyYieldField), 0, 1, 0);
        // The rate field fills its cell horizontally so it lines up with the column-1 fields below
        // it.
        GridBagConstraints rate = constraints(1, 1, 5);
        rate.fill = GridBagConstraints.HORIZONTAL;
        grid.add(currencyYieldField, rate);
        // Row 1 also carries the column headers: the currency code over column 3 and CHF over
        // column 4.
        add(grid, currencyLabel, 3, 1, 5);
        add(grid, new FieldLabel("_Ertrag.CHF"), 4, 1, 10);
        add(grid, label("_Ertrag.Verbucht", bookValueField), 2, 2, 150);
        add(grid, bookValueField, 4, 2, 10);
        // Example: the gross income row at y 3 puts the label at column 2 with an 85 px gap, the
        // foreign field at column 3 and the CHF field at column 4.
        addRow(grid, label("_Ertrag.BruttoErtrag", totalForeignField), totalForeignField, totalField, 3, 85);
        addRow(grid, qualifiedLabel, qualifiedForeignField, qualifiedField, 5, 150);
        // Row 7 holds the credit percent on the left and the credit amounts on the right; rows 4
        // and 6 stay empty.
        add(grid, label("_Ertrag.PauschaleSteuerProz", lumpSumPercentField), 0, 7, 0);
        add(grid, lumpSumPercentField, 1, 7, 5);
        addRow(grid, label("_Ertrag.PauschaleSteuer", lumpSumForeignCurrencyField), lumpSumForeignCurrencyField,
                lumpSumCurrencyField, 7, 85);
        addRow(grid, label("_Ertrag.RueckbehaltUSA", usaWithholdingForeignField), usaWithholdingForeignField,
                usaWithholdingField, 8, 85);
        panel.add(grid);
    }

    private static FieldLabel label(String key, Component field) {
        FieldLabel label = new FieldLabel(key);
        label.setLabelFor(field);
        return label;
    }

    /**
     * Every cell is anchored west with a 4 px bottom gap and the given left gap. Fill and span
     * keep the GridBagConstraints defaults unless the caller changes them.
     */
    private static GridBagConstraints constraints(int x, int y, int left) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = x;
        c.gridy = y;
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(0, left, 4, 0);
        return c;
    }

    private static void add(JPanel grid, Component component, int x, int y, int left) {
        grid.add(component, constraints(x, y, left));
    }

    private static void addRow(JPanel grid, Component label, Component foreign, Component chf, int y, int left) {
        add(grid, label, 2, y, left);
        add(grid, foreign, 3, y, 5);
        add(grid, chf, 4, y, 10);
    }

    // ==============================================================
    // === Rules (006 E/B/C)
    // ==============================================================

    /** A new position not taken from the Kursliste starts with tax instance 0. */
    private static boolean isTaxInstanceReset() {
        // True only for a new entry whose values did not come from the Kursliste; both conditions
        // are flags of the ApplicationContext.
        return ApplicationContext.getInstance().isNewEntry() && !ApplicationContext.getInstance().isAusKursliste();
    }

    private void resetTaxInstance() throws KlNotAvailableException {
        // The currency header is taken from the context's currency id before the model's tax
        // instance is set to 0.
        setCurrencyText(ApplicationContext.getInstance().getCurrencyId());
        data().setValue("child(WV0_NSteuerertragInstanz)", Integer.valueOf(0), true);
    }

    /**
     * Rebuilds every field behavior from scratch, so it can be called again from the change
     * listeners. The locked block only raises behaviors, and the last switch sets the final values
     * for kind 26.
     */
    private void updateBehaviors() throws KlNotAvailableException {
        // Resetting first means a second call, from a listener, does not keep the behaviors of the
        // previous kind.
        interestDateField.resetBehavior();
        lumpSumPercentField.resetBehavior();
        // Kinds 5, 11 and 16 share one behavior, while 20 and 26 each have their own; any other
        // kind keeps the reset behavior.
        switch (art()) {
            case 5:
            case 11:
            case 16:
                interestDateField.setBehavior(0);
                break;
            case 20:
                interestDateField.setBehavior(4);
                break;
            case 26:
                interestDateField.setBehavior(3);
                break;
        }
        // Kind 26 is absent here, so the credit percent keeps its reset behavior for that kind.
        switch (art()) {
            case 5:
            case 11:
            case 16:
                lumpSumPercentField.setBehavior(0);
                break;
            case 20:
                lumpSumPercentField.setBehavior(4);
                break;
        }
        totalForeignField.setBehavior(0);
        // The currency is read as a Double id. When it is null, the CHF-side fields keep their
        // reset behavior and the header stays as it was.
        Double currency = (Double) data().getValue("child(WV0_NWaehrung)");
        boolean swissCurrency = false;
        totalField.resetBehavior();
        currencyYieldField.resetBehavior();
        lumpSumCurrencyField.resetBehavior();
        if (currency != null) {
            // Compares the currency note's own id with the Swiss id. Swiss francs set 2 on the
            // CHF-side fields, and any other currency sets 0.
            if (currencyNote(currency.intValue()).getId().intValue() != CurrencyNote_View.CURRENCY_SWITZERLAND_ID) {
                totalField.setBehavior(0);
                currencyYieldField.setBehavior(0);
                lumpSumCurrencyField.setBehavior(0);
            } else {
                swissCurrency = true;
                totalField.setBehavior(2);
                currencyYieldField.setBehavior(2);
                lumpSumCurrencyField.setBehavior(2);
            }
            setCurrencyText(currency.intValue());
        }

        // The Swiss-currency flag decides the behavior of the CHF qualified-participation field
        // for kind 20.
        updateSecurityBehaviors(swissCurrency);

        lumpSumForeignCurrencyField.setBehavior(0);
        // The depot part runs only when the flag has a value. Otherwise the US withholding fields
        // are not reset and keep the behavior they had.
        Double depot = (Double) data().getValue("child(WV0_BDepotSchweiz)");
        if (depot != null) {
            updateDepotBehaviors(depot);
        }
        // Both fields start at default behavior 3 and switch to 0 only when the configured code
        // type is 2.
        taxInstanceField.setDefaultBehavior(3);
        bookValueField.setDefaultBehavior(3);
        if (JastineContext.getInstance().getConfiguration().getCodeType() == 2) {
            taxInstanceField.setDefaultBehavior(0);
            bookValueField.setDefaultBehavior(0);
        }
        // The rate field turns read-only when its current value is one of its offered options.
        // With no options or no value, its read-only state is left alone.
        if (currencyYieldField.getOptions() != null && currencyYieldField.getSelectedValue() != null) {
            currencyYieldField.setReadOnly(currencyYieldField.getOptions().contains(currencyYieldField.getSelectedValue()));
        }
        // In read-only mode every field is raised to at least 1, and the tax-instance box to at
        // least 2. Raising never lowers a behavior, so a field at 3 stays at 3.
        if (ApplicationContext.getInstance().isReadonlyMode()) {
            raise(totalField, 1);
            raise(currencyYieldField, 1);
            taxInstanceField.setBehavior(Math.max(taxInstanceField.getBehavior(), 2));
            raise(bookValueField, 1);
            raise(totalForeignField, 1);
            raise(lumpSumForeignCurrencyField, 1);
            raise(qualifiedForeignField, 1);
            raise(usaWithholdingForeignField, 1);
            raise(lumpSumPercentField, 1);
            raise(lumpSumCurrencyField, 1);
            raise(qualifiedField, 1);
            raise(usaWithholdingField, 1);
            raise(interestDateField, 1);
        }
        // This runs after the read-only block, so for kind 26 the rate field ends at 3 in either
        // mode.
        if (art() == 26) {
            currencyYieldField.setBehavior(3);
        }
    }

    /**
     * Example: behavior 0 with minimum 1 becomes 1, while behavior 4 stays 4.
     */
    private static void raise(TextField field, int minimum) {
        field.setBehavior(Math.max(field.getBehavior(), minimum));
    }

    /**
     * Qualified participations: hidden when the feature is off; otherwise they are reset and then
     * set by kind. Kinds not listed keep the reset behavior.
     */
    private void updateSecurityBehaviors(boolean swissCurrency) {
        // With the feature off, the label and both fields are set to 3 and the kind is ignored.
        // The other branch never changes the label, so once set to 3 it stays there.
        if (!ch.talterio.app.AppContext.instance().getSettings().isQualifiedYieldEnabled()) {
            qualifiedLabel.setBehavior(3);
            qualifiedField.setBehavior(3);
            qualifiedForeignField.setBehavior(3);
        } else {
            qualifiedField.resetBehavior();
            qualifiedForeignField.resetBehavior();
            switch (art()) {
                case 5:
                case 11:
                case 16:
                    qualifiedField.setBehavior(4);
                    qualifiedForeignField.setBehavior(4);
                    break;
                case 20:
                    // For kind 20, editable settings give the foreign field 0, and the CHF field 2
                    // for Swiss francs or 0 otherwise. Non-editable settings give both fields 4.
                    if (ch.talterio.app.AppContext.instance().getSettings().isQualifiedYieldEditable()) {
                        qualifiedForeignField.setBehavior(0);
                        qualifiedField.setBehavior(swissCurrency ? 2 : 0);
                    } else {
                        qualifiedForeignField.setBehavior(4);
                        qualifiedField.setBehavior(4);
                    }
                    break;
            }
        }
    }

    private void setupTaxInstanceSelection() {
        // The box lists the codes of the WertschriftSteuerertragInstanzAuswahl table, read once
        // when the page is built.
        taxInstanceField.setListModel(new CodeListModel(
                JastineContext.getInstance().getCodeTable().getCodes("WertschriftSteuerertragInstanzAuswahl")));
    }

    private void bindValues() throws KlNotAvailableException {
        PositionModel data = data();
        currencyYieldField.bind(data, "child(WV0_NWaehrungKursErtrag)");
        interestDateField.bind(data, "child(WV0_DtZinstermin)");
        taxInstanceField.setRenderer(new CodeRenderer(taxInstanceField));
        taxInstanceField.bind(data, "child(WV0_NSteuerertragInstanz)");
        taxInstanceField.setConverter(new NumberConverter());
        bookValueField.bind(data, "child(WV0_NBuchwertSteuerertrag)");
        totalField.bind(data, "child(WV0_NErtragTotal)");
        totalForeignField.bind(data, "child(WV0_NErtragTotalFremd)");

        lumpSumPercentField.bind(data, "child(WV0_NPauschSteueranrechnungProzentInDlg)");
        // A default is filled in only while the percent is empty, so an entered value stays.
        if (data.getValue("child(WV0_NPauschSteueranrechnungProzentInDlg)") == null) {
            // Kind and state are read as numbers and cut to int, because the country list is
            // looked up by integer key.
            int art = (int) data.getNumber("WV0_NWertschriftArt");
            int stateId = (int) data.getNumber("WV0_NStaat");
            // getFromKey gives null for an unknown state, and then no default percent is written.
            B state = ApplicationContext.getInstance().getKursliste().getAllCountries(null).getFromKey(stateId);
            if (state != null) {
                // Example: a state whose country code is US, with kind 11, writes the result of
                // getPaStaValue for US and 11 into the percent.
                double value = ApplicationContext.getInstance().getKursliste()
                        .getPaStaValue(((Country) state.getValue()).getCountry(), art);
                data.setValue("child(WV0_NPauschSteueranrechnungProzentInDlg)", Double.valueOf(value), true);
            }
        }
        lumpSumCurrencyField.bind(data, "child(WV0_NPauschSteueranrechnungWaehrung)");
        lumpSumForeignCurrencyField.bind(data, "child(WV0_NPauschSteueranrechnungWaehrungFremd)");
        usaWithholdingForeignField.bind(data, "child(WV0_NRueckbehaltUSAFremd)");
        usaWithholdingField.bind(data, "child(WV0_NRueckbehaltUSA)");
        qualifiedField.bind(data, "child(WV0_NQualBeteiligungenErtrag)");
        qualifiedForeignField.bind(data, "child(WV0_NQualBeteiligungenErtragFremd)");
    }

    private void bindDataSource() {
        // All twelve text fields and the box share the one field handler object from the context.
        Object handler = ApplicationContext.getInstance().getFieldHandler();
        for (TextField field : new TextField[] {currencyYieldField, interestDateField, bookValueField, totalField,
                totalForeignField, lumpSumPercentField, lumpSumForeignCurrencyField, lumpSumCurrencyField,
                usaWithholdingForeignField, usaWithholdingField, qualifiedField, qualifiedForeignField}) {
            field.setHandler(handler);
        }
        taxInstanceField.setHandler(handler);
    }

    /**
     * Empty values are ignored, so clearing a field does not recompute; the currency listener only
     * reacts to numbers, the depot listener updates the US withholding alone.
     */
    private void addChangeListeners() {
        // One listener serves both kind and state changes. It skips null or empty new values, so
        // clearing either field keeps the old behaviors.
        PropertyChangeListener change = new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                if (evt.getNewValue() == null || "".equals(evt.getNewValue())) {
                    return;
                }
                try {
                    updateBehaviors();
                } catch (KlNotAvailableException e) {
                    kurslisteUnavailable();
                }
            }
        };
        // Only the US withholding fields depend on the depot flag, so a depot change runs
        // updateDepotBehaviors instead of the full updateBehaviors.
        PropertyChangeListener depotChange = new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                if (evt.getNewValue() == null || "".equals(evt.getNewValue())) {
                    return;
                }
                try {
                    updateDepotBehaviors((Double) evt.getNewValue());
                } catch (KlNotAvailableException e) {
                    kurslisteUnavailable();
                }
            }
        };
        // Ignores any new value that is not a Double, including null and empty strings.
        PropertyChangeListener currencyChange = new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                if (!(evt.getNewValue() instanceof Double)) {
                    return;
                }
                try {
                    updateBehaviors();
                } catch (KlNotAvailableException e) {
                    kurslisteUnavailable();
                }
            }
        };
        // The same change listener is registered twice, once for kind and once for state.
        data().addListener(change, "child(WV0_NWertschriftArt)");
        data().addListener(depotChange, "child(WV0_BDepotSchweiz)");
        data().addListener(currencyChange, "child(WV0_NWaehrung)");
        data().addListener(change, "child(WV0_NStaat)");
    }

    /**
     * Looks the id up in the full currency note list and casts the entry's value to
     * CurrencyNote_View.
     */
    private static CurrencyNote_View currencyNote(int id) throws KlNotAvailableException {
        return (CurrencyNote_View) ApplicationContext.getInstance().getKursliste().getAllCurrencyNotes(null)
                .getFromKey(id).getValue();
    }

    /** Shows the currency's code over the foreign-currency column. */
    private void setCurrencyText(int currencyId) throws KlNotAvailableException {
        currencyLabel.setText(currencyNote(currencyId).getCurrency());
    }

    /**
     * The US withholding, from the kind, the Depot Schweiz, the currency and, for kind 11, the
     * state.
     */
    private void updateDepotBehaviors(Double depot) throws KlNotAvailableException {
        // Any non-zero depot value counts as held in Switzerland. For example, 1.0 gives true,
        // while 0.0 and null give false.
        boolean inSwitzerland = depot != null && depot.doubleValue() != 0;
        Double currency = (Double) data().getValue("child(WV0_NWaehrung)");
        usaWithholdingField.resetBehavior();
        usaWithholdingForeignField.resetBehavior();

        // Kinds 5 and 16 set both fields to 4 whatever the depot; kinds not listed keep the reset
        // behavior.
        switch (art()) {
            case 5:
            case 16:
                usaWithholdingForeignField.setBehavior(4);
                usaWithholdingField.setBehavior(4);
                break;
            case 11:
                // The state counts as US only when its country entry exists and its code equals
                // US.
                boolean isUS = false;
                Double state = (Double) data().getValue("child(WV0_NStaat)");
                if (state != null) {
                    B country = ApplicationContext.getInstance().getKursliste().getAllCountries(null)
                            .getFromKey(state.intValue());
                    isUS = country != null && ((Country) country.getValue()).getCountry().equals("US");
                }
                // With a non-Swiss currency, both fields get 0 when the depot is Swiss and the
                // state is US, and otherwise the foreign field gets 4 and the CHF field 2.
                // Example: depot 1.0, state US and a non-Swiss currency give 0 and 0.
                if (currency != null && currency.intValue() != CurrencyNote_View.CURRENCY_SWITZERLAND_ID) {
                    if (inSwitzerland && isUS) {
                        usaWithholdingForeignField.setBehavior(0);
                        usaWithholdingField.setBehavior(0);
                    } else {
                        usaWithholdingForeignField.setBehavior(4);
                        usaWithholdingField.setBehavior(2);
                    }
                } else {
                    // With Swiss francs or no currency, the CHF field gets 2. The foreign field
                    // gets 0 only for a Swiss depot together with a US state.
                    usaWithholdingForeignField.setBehavior(inSwitzerland && isUS ? 0 : 4);
                    usaWithholdingField.setBehavior(2);
                }
                break;
            case 20:
                // Kind 20 ignores the state. A Swiss depot gives the foreign field 0, and the CHF
                // field also 0 unless the currency is Swiss francs, which gives 2.
                usaWithholdingForeignField.setBehavior(inSwitzerland ? 0 : 4);
                if (currency != null && currency.intValue() == CurrencyNote_View.CURRENCY_SWITZERLAND_ID) {
                    usaWithholdingField.setBehavior(2);
                } else {
                    usaWithholdingField.setBehavior(inSwitzerland ? 0 : 2);
                }
                break;
            case 26:
                // Kind 26 sets only the CHF field; the foreign field keeps its reset behavior.
                usaWithholdingField.setBehavior(2);
                break;
        }
    }

    // ==============================================================
    // === The page
    // ==============================================================
    @Override
    public BasePanel getContentPanel() {
        return panel;
    }

    @Override
    public void setContentPanel(BasePanel panel) {
    }

    /** A new position not from the Kursliste gets tax instance 0 again. */
    @Override
    public void refresh() {
        // For such an entry, every refresh writes tax instance 0 again, over any value chosen
        // before.
        if (isTaxInstanceReset()) {
            try {
                resetTaxInstance();
            } catch (KlNotAvailableException e) {
                kurslisteUnavailable();
            }
        }
        applyChanges();
    }

    @Override
    public void clearFields() {
    }

    @Override
    public void applyChanges() {
    }

    @Override
    public boolean isInputValid() {
        // The page never reports an input error, and getModel2 accordingly gives no error place.
        return true;
    }

    @Override
    public HelpTopic getModel2() {
        return null;
    }

    @Override
    public void reset() {
    }

}
