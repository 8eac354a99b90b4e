/*
 * A yield-entry form that binds its yield, currency-rate and savings fields to the shared model
 * tree and works out a behavior level for each field. Construction runs initialize. It sets the
 * foreign-currency label when the context has a currency, computes behaviors once, then binds
 * fields, registers model listeners and attaches the shared behavior handler. updateBehaviors
 * reads yields, account type, currency and country from the model and the Kursliste, resets the
 * fields, and applies rules keyed on asset type, category code, foreign status and CHF currency.
 * Later rules override earlier ones. Any KlNotAvailableException is shown in an error dialog and
 * reported to AppContext.onKurslisteUnavailable.
 */
package ch.talterio.wertschrift;

import ch.talterio.app.AppContext;
import ch.talterio.jastine.data.BehaviorHandler;
import ch.talterio.jastine.data.DataTree;
import ch.talterio.jfw.MessageDialog;
import ch.talterio.jfw.ui.FormComponent;
import ch.talterio.kursliste.KlNotAvailableException;
import ch.talterio.kursliste.implement._1_6_0.db.Country;
import ch.talterio.kursliste.implement._1_6_0.db.CurrencyNote_View;
import ch.talterio.securities.FormEvent;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class YieldForm extends AbstractYieldForm implements FormContent {

    /**
     * Both constructors end with initialize, so the bindings, listeners and handler already exist
     * when construction returns.
     */
    public YieldForm(String oid) {
        super(oid);
        initialize();
    }

    public YieldForm() {
        super();
        initialize();
    }

    /**
     * Initialize components
     */
    private void initialize() {
        // Behaviors are computed once before bindFields and addListeners. This first pass reads
        // the model directly rather than being triggered by a listener.
        createComponents();

        if (AppContext.instance().hasCurrency()) {
            loadCurrency();
        }
        // A Kursliste failure does not stop construction. The error is shown, and binding,
        // listeners and handler setup still run.
        try {
            updateBehaviors();
        } catch (KlNotAvailableException e) {
            MessageDialog.showError("_Kursliste", "_Kursliste.KeineVerbindung");
            AppContext.instance().onKurslisteUnavailable();
        }
        bindFields();
        addListeners();
        bindHandler();
    }

    /**
     * Gives setCurrencyLabel the same error reporting when called from initialize and from
     * refresh. If the lookup throws, setText is never reached and the label keeps its previous
     * text.
     */
    private void loadCurrency() {
        try {
            // Label Fremdwährung setzen
            setCurrencyLabel(AppContext.instance().getCurrencyId());
        } catch (KlNotAvailableException e) {
            MessageDialog.showError("_Kursliste", "_Kursliste.KeineVerbindung");
            AppContext.instance().onKurslisteUnavailable();
        }
    }

    private void createComponents() {

    }

    /**
     * Bind UI-Components to model.
     */
    private void bindFields() {
        // Each field is bound to a child path of the same model tree. The override field is bound
        // here, but bindHandler gives it no handler.
        DataTree tree = AppContext.instance().getModel();
        getCurrencyRateYieldField().bind(tree, "child(WV0_NWaehrungKursErtrag)");

        getYieldWithTaxOverrideField().bind(tree, "child(WV0_BErtragMitVstOverrule)");
        getYieldWithTaxField().bind(tree, "child(WV0_NErtragMitVst)");
        getForeignYieldWithTaxField().bind(tree, "child(WV0_NErtragMitVstFremd)");
        getYieldWithoutTaxField().bind(tree, "child(WV0_NErtragOhneVst)");
        getForeignYieldWithoutTaxField().bind(tree, "child(WV0_NErtragOhneVstFremd)");
        getQualifiedYieldField().bind(tree, "child(WV0_NQualBeteiligungenErtrag)");
        getForeignQualifiedYieldField().bind(tree, "child(WV0_NQualBeteiligungenErtragFremd)");
        getSavingsField().bind(tree, "child(WV0_NZinsSparkapitalien)");
    }

    /**
     * Add listeners to required fields for updating form dependencies.
     */
    private void addListeners() {
        // This listener is registered only for the security-kind path. The instanceof check
        // ignores null new values, for example when the kind is cleared.
        PropertyChangeListener childList = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // react on the new value only, not on every property change
                if (evt.getNewValue() instanceof Double) {
                    try {
                        updateBehaviors();
                    } catch (KlNotAvailableException e) {
                        MessageDialog.showError("_Kursliste", "_Kursliste.KeineVerbindung");
                        AppContext.instance().onKurslisteUnavailable();
                    }
                }
            }
        };
        // This listener works like childList but is registered for the currency path
        // WV0_NWaehrung.
        PropertyChangeListener currencyList = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                if (evt.getNewValue() instanceof Double) {
                    try {
                        updateBehaviors();
                    } catch (KlNotAvailableException e) {
                        MessageDialog.showError("_Kursliste", "_Kursliste.KeineVerbindung");
                        AppContext.instance().onKurslisteUnavailable();
                    }
                }
            }
        };
        // Unlike the other two listeners, this one has no new-value check and is added without a
        // child path.
        PropertyChangeListener overridesL = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                try {
                    updateBehaviors();
                } catch (KlNotAvailableException e) {
                    MessageDialog.showError("_Kursliste", "_Kursliste.KeineVerbindung");
                    AppContext.instance().onKurslisteUnavailable();
                }
            }
        };
        AppContext.instance().getModel().addListener(overridesL);
        AppContext.instance().getModel().addListener(childList, "child(WV0_NWertschriftArt)");
        AppContext.instance().getModel().addListener(currencyList, "child(WV0_NWaehrung)");

    }

    /**
     * Set label to show the correct currency for the given currencyId.
     * 
     * @param currencyId
     *            the Id of the currency.
     */
    private void setCurrencyLabel(int currencyId) throws KlNotAvailableException {
        // The currency id is looked up among all currency notes and the label shows that note's
        // currency. A KlNotAvailableException is passed on to the caller.
        CurrencyNote_View curr = (CurrencyNote_View) AppContext.instance().getKursliste().getAllCurrencyNotes(null).getFromKey(
                currencyId).getValue();
        getCurrencyLabel().setText(curr.getCurrency());

    }

    /**
     * Bind the behavior handler to the fields.
     */
    private void bindHandler() {
        // One handler from AppContext is shared by every field listed here. The override field and
        // the currency flag field do not get it.
        BehaviorHandler handler = AppContext.instance().getBehaviorHandler();

        getCurrencyRateYieldField().setHandler(handler);

        getYieldWithTaxField().setHandler(handler);
        getForeignYieldWithTaxField().setHandler(handler);
        getYieldWithoutTaxField().setHandler(handler);
        getForeignYieldWithoutTaxField().setHandler(handler);

        getQualifiedYieldField().setHandler(handler);
        getForeignQualifiedYieldField().setHandler(handler);
        getSavingsField().setHandler(handler);

    }

    /**
     * Update behaviour for Form widgets.
     */
    public void updateBehaviors() throws KlNotAvailableException {

        // These four yields decide later whether the opposite fields open: a yield entered on the
        // with-tax side affects the without-tax fields, and the other way round.
        Double nErtragMitVstFremd = (Double) AppContext.instance().getModel().getValue("child(WV0_NErtragMitVstFremd)");
        Double nErtragOhneVstFremd = (Double) AppContext.instance().getModel().getValue(
                "child(WV0_NErtragOhneVstFremd)");
        Double nErtragMitVst = (Double) AppContext.instance().getModel().getValue("child(WV0_NErtragMitVst)");
        Double nErtragOhneVst = (Double) AppContext.instance().getModel().getValue("child(WV0_NErtragOhneVst)");

        Double kontoArt = (Double) AppContext.instance().getModel().getValue("child(WV0_NKontoArt)");
        // account type 8 is handled separately below
        int optCard = 0;
        // The account type is stored as a Double. intValue truncates, so 8.0 sets optCard to 1,
        // while null or any other value leaves it at 0.
        if (kontoArt != null && kontoArt.intValue() == 8)
            optCard = 1;

        // Fremdwährung?
        Double currency = (Double) AppContext.instance().getModel().getValue("child(WV0_NWaehrung)");
        // chf starts as the note found by ISO code CHF. When no currency is set in the model, the
        // later swiss checks compare that note's id.
        CurrencyNote_View chf = AppContext.instance().getKursliste().getCurrencyNoteByIsoCode("CHF");
        Double asset = (Double) AppContext.instance().getModel().getValue("child(WV0_NStaat)");
        Country country = AppContext.instance().getKursliste().getCountryByIsoCode("CH");

        int foreign = 0;
        // foreign is 1 only when a state is set and its id differs from Switzerland's. A null
        // state counts as domestic.
        if (asset != null && asset.doubleValue() != country.getId().doubleValue()) {
            foreign = 1;
        }

        if (currency != null) {
            // From here on, chf holds the selected currency, which is not necessarily CHF. The
            // currency-rate field gets 0 for a non-Swiss currency and 2 for the Swiss one.
            chf = (CurrencyNote_View) AppContext.instance().getKursliste().getAllCurrencyNotes(null)
                    .getFromKey(currency.intValue()).getValue();
            if (chf.getId().intValue() != CurrencyNote_View.CURRENCY_SWITZERLAND_ID) {
                getCurrencyRateYieldField().setBehavior(0);
            } else {
                getCurrencyRateYieldField().setBehavior(2);
            }
            // Label Fremdwährung
            setCurrencyLabel(currency.intValue());
        }
        // The flag field is reset on every run, so it is only at 2 while the current currency is
        // Swiss. The swiss flag is used below to force both domestic yield fields to 2.
        getCurrencyFlagField().resetBehavior();
        boolean swiss = false;
        if (chf.getId().intValue() == CurrencyNote_View.CURRENCY_SWITZERLAND_ID) {
            getCurrencyFlagField().setBehavior(2);
            swiss = true;
        }

        // Only asset type 18 switches the two yield labels to the gain texts. Every other type
        // gets the plain with-tax and without-tax labels.
        switch (AppContext.instance().getAssetType()) {
        case 18:
            getYieldWithTaxLabel().setText("_Ertrag.GewinnMitVst");
            getYieldWithoutTaxLabel().setText("_Ertrag.GewinnOhneVst");
            break;
        default:
            getYieldWithTaxLabel().setText("_Ertrag.MitVst");
            getYieldWithoutTaxLabel().setText("_Ertrag.OhneVst");
            break;
        }

        // reset all the fields
        getForeignYieldWithTaxField().resetBehavior();
        getForeignYieldWithoutTaxField().resetBehavior();
        getYieldWithTaxField().resetBehavior();
        getYieldWithoutTaxField().resetBehavior();
        getForeignYieldWithoutTaxField().resetBehavior();
        // The savings fields are reset too, so they get a behavior again only through case 17 with
        // savings enabled.
        getInterestSavingsField().resetBehavior();
        getSavingsField().resetBehavior();
        getSavingsRateField().resetBehavior();

        // Account type 8 and asset type 18 skip this whole block. Their own rules follow after
        // updateQualifiedBehavior.
        if (optCard == 0 && AppContext.instance().getAssetType() != 18) {
            // When the holding is foreign, this first step opens only the foreign with-tax field
            // at 4. The domestic cases are sorted by asset type.
            if (foreign != 0) {
                getForeignYieldWithTaxField().setBehavior(4);
            } else {
                // asset types whose fields depend on the yields already entered
                boolean checkYields = false;
                // For example, take domestic asset type 15 with no without-tax yield in either
                // currency: both with-tax fields get 0. Once either without-tax yield is entered,
                // both get 4.
                switch (AppContext.instance().getAssetType()) {
                case 15:
                case 19:
                case 23:
                    checkYields = true;
                    break;
                case 16:
                    // Category code 10 fixes both with-tax fields at 4 for type 16 without looking
                    // at the entered yields. Any other category uses the yield check.
                    if (AppContext.instance().getCategoryCode() == 10) {
                        getForeignYieldWithTaxField().setBehavior(4);
                        getYieldWithTaxField().setBehavior(4);
                    } else {
                        checkYields = true;
                    }
                    break;
                case 17:
                    // Case 17 acts only when the current currency is the Swiss one. The savings
                    // fields change only when the settings enable savings.
                    if (chf.getId().intValue() == CurrencyNote_View.CURRENCY_SWITZERLAND_ID) {
                        getForeignYieldWithTaxField().setBehavior(0);
                        if (AppContext.instance().getSettings().isSavingsEnabled()) {
                            getInterestSavingsField().setBehavior(1);
                            getSavingsField().setBehavior(0);
                            getSavingsRateField().setBehavior(0);
                        }
                    }
                    break;
                case 21:
                    if (chf.getId().intValue() == CurrencyNote_View.CURRENCY_SWITZERLAND_ID) {
                        getForeignYieldWithTaxField().setBehavior(4);
                    }
                    break;
                default:
                    break;
                }
                if (checkYields) {
                    if (nErtragOhneVstFremd == null && nErtragOhneVst == null) {
                        getForeignYieldWithTaxField().setBehavior(0);
                        getYieldWithTaxField().setBehavior(0);
                    } else {
                        getForeignYieldWithTaxField().setBehavior(4);
                        getYieldWithTaxField().setBehavior(4);
                    }
                }
            }

            // Gegenstück ohne Vst
            if (foreign != 0) {
                // A foreign holding sets the domestic with-tax field to 4 here. Together with the
                // first step, both with-tax fields are at 4 and both without-tax fields keep their
                // reset behavior.
                getYieldWithTaxField().setBehavior(4);
            } else {
                boolean checkYields = false;
                // This switch mirrors the first one for the without-tax side, except that type 21
                // now goes through the yield check. Category 10 on type 16 sets the without-tax
                // fields to 0 instead of 4.
                switch (AppContext.instance().getAssetType()) {
                case 15:
                case 19:
                case 21:
                case 23:
                    checkYields = true;
                    break;
                case 16:
                    if (AppContext.instance().getCategoryCode() == 10) {
                        getForeignYieldWithoutTaxField().setBehavior(0);
                        getYieldWithoutTaxField().setBehavior(0);
                    } else {
                        checkYields = true;
                    }
                    break;
                case 17:
                    if (chf.getId().intValue() == CurrencyNote_View.CURRENCY_SWITZERLAND_ID) {
                        getForeignYieldWithTaxField().setBehavior(0);
                    }
                    break;
                default:
                    break;
                }
                if (checkYields) {
                    // For example, for domestic type 19 with no with-tax yield entered, both
                    // without-tax fields get 0. Once either with-tax yield is present, both get 4.
                    if (nErtragMitVstFremd == null && nErtragMitVst == null) {
                        getForeignYieldWithoutTaxField().setBehavior(0);
                        getYieldWithoutTaxField().setBehavior(0);
                    } else {
                        getForeignYieldWithoutTaxField().setBehavior(4);
                        getYieldWithoutTaxField().setBehavior(4);
                    }
                }
            }
            // A Swiss currency sets both domestic yield fields to 2, overriding any 0 or 4 set
            // above.
            if (swiss) {
                getYieldWithTaxField().setBehavior(2);
                getYieldWithoutTaxField().setBehavior(2);
            }
        }

        // Runs after the main rules and before the account-type-8 block. It gets swiss as its
        // qualFlag.
        updateQualifiedBehavior(swiss);

        // Account type 8 rules run only for that account type. They ignore the asset type and
        // build on the state left by the steps above.
        if (optCard != 0) {
            if (foreign != 0) {
                getForeignYieldWithTaxField().setBehavior(4);
                getYieldWithTaxField().setBehavior(4);
            } else {
                Double taxValueTotal = (Double) AppContext.instance().getModel().getValue("child(WV0_NSteuerwertTotal)");
                if (nErtragMitVstFremd != null || nErtragMitVst != null) {
                    getForeignYieldWithoutTaxField().setBehavior(4);
                    // For example, if a with-tax yield is entered and the total tax value is at or
                    // above the settings limit, the domestic without-tax field gets 4. If the
                    // total is below the limit or missing, it gets 2.
                    if (taxValueTotal != null && !(taxValueTotal < AppContext.instance().getSettings().getTaxValueLimit())) {
                        getYieldWithoutTaxField().setBehavior(4);
                    } else {
                        getYieldWithoutTaxField().setBehavior(2);
                    }
                }
                // A negative domestic without-tax yield does not count here, while a foreign
                // without-tax yield counts whenever it is present.
                if (nErtragOhneVstFremd != null || (nErtragOhneVst != null && nErtragOhneVst >= 0)) {
                    getYieldWithTaxField().setBehavior(4);
                    getForeignYieldWithTaxField().setBehavior(4);
                }
            }
        }
        // This is applied again after the account-type-8 block, so a Swiss currency sets both
        // domestic yield fields to 2 for every account type.
        if (swiss) {
            getYieldWithTaxField().setBehavior(2);
            getYieldWithoutTaxField().setBehavior(2);
        }
        // Asset type 18 opens the without-tax pair for domestic holdings and the with-tax pair for
        // foreign ones. Both are set to 4 after the swiss step.
        if (AppContext.instance().getAssetType() == 18) {
            if (foreign == 0) {
                getForeignYieldWithoutTaxField().setBehavior(4);
                getYieldWithoutTaxField().setBehavior(4);
            } else {
                getForeignYieldWithTaxField().setBehavior(4);
                getYieldWithTaxField().setBehavior(4);
            }
        }
        // The override field gets 0 only for domestic type 16 outside category 10 with no
        // without-tax yield of 0 or more. In every other case it ends at 4, and it is set only
        // when it is not already there.
        if (foreign == 0 && AppContext.instance().getAssetType() == 16
                && AppContext.instance().getCategoryCode() != 10) {
            if (nErtragOhneVst != null && nErtragOhneVst >= 0.0) {
                if (getYieldWithTaxOverrideField().getBehavior() != 4) {
                    getYieldWithTaxOverrideField().setBehavior(4);
                }
            } else {
                getYieldWithTaxOverrideField().setBehavior(0);
            }
        } else if (getYieldWithTaxOverrideField().getBehavior() != 4) {
            getYieldWithTaxOverrideField().setBehavior(4);
        }
        if (getCurrencyRateYieldField().getOptions() != null) {
            if (getCurrencyRateYieldField().getSelectedValue() != null) {
                // The currency-rate field becomes read-only when its selected value is one of its
                // options, and editable otherwise. This check is skipped when options or selection
                // are null.
                boolean readonly = getCurrencyRateYieldField().getOptions().contains(getCurrencyRateYieldField().getSelectedValue());
                getCurrencyRateYieldField().setReadOnly(readonly);
            }
        }
        if (AppContext.instance().isLocked()) {
            // raise every behavior to at least the given minimum
            getCurrencyRateYieldField().setBehavior(max(getCurrencyRateYieldField().getBehavior(), 1));
            if (getYieldWithTaxOverrideField().getBehavior() != 4) {
                getYieldWithTaxOverrideField().setBehavior(max(getYieldWithTaxOverrideField().getBehavior(), 2));
            }
            getYieldWithTaxField().setBehavior(max(getYieldWithTaxField().getBehavior(), 1));
            getYieldWithoutTaxField().setBehavior(max(getYieldWithoutTaxField().getBehavior(), 1));
            getForeignYieldWithTaxField().setBehavior(max(getForeignYieldWithTaxField().getBehavior(), 1));
            getForeignYieldWithoutTaxField().setBehavior(max(getForeignYieldWithoutTaxField().getBehavior(), 1));
            getForeignQualifiedYieldField().setBehavior(max(getForeignQualifiedYieldField().getBehavior(), 1));
            getQualifiedYieldField().setBehavior(max(getQualifiedYieldField().getBehavior(), 1));
            getSavingsField().setBehavior(max(getSavingsField().getBehavior(), 1));
        }

    }

    /**
     * 
     * @param qualFlag
     *            true if the currency is CHF
     */
    private void updateQualifiedBehavior(boolean qualFlag) {
        // When qualified yields are disabled, the behavior field and both qualified yield fields
        // are all set to 3. The per-type rules below are then skipped.
        if (!AppContext.instance().getSettings().isQualifiedYieldEnabled()) {
            getQualifiedBehaviorField().setBehavior(3);
            getQualifiedYieldField().setBehavior(3);
            getForeignQualifiedYieldField().setBehavior(3);
        } else {

            // Both qualified fields are reset first, so asset types without a case keep their
            // default behavior.
            getQualifiedYieldField().resetBehavior();
            getForeignQualifiedYieldField().resetBehavior();
            switch (AppContext.instance().getAssetType()) {
            case 15:
            case 17:
            case 23:
                // When editing is allowed, the foreign qualified yield gets 0. The domestic one
                // gets 2 for a Swiss currency and 0 otherwise.
                if (AppContext.instance().getSettings().isQualifiedYieldEditable()) {
                    getForeignQualifiedYieldField().setBehavior(0);
                    if (qualFlag) {
                        getQualifiedYieldField().setBehavior(2);
                    } else {
                        getQualifiedYieldField().setBehavior(0);
                    }
                } else {
                    getForeignQualifiedYieldField().setBehavior(4);
                    getQualifiedYieldField().setBehavior(4);
                }
                break;
            // Types 16, 18, 19 and 21 always set both qualified fields to 4, whatever the currency
            // or the editable setting.
            case 16:
            case 18:
            case 19:
                getQualifiedYieldField().setBehavior(4);
                getForeignQualifiedYieldField().setBehavior(4);
                break;
            case 21:
                getQualifiedYieldField().setBehavior(4);
                getForeignQualifiedYieldField().setBehavior(4);
                break;
            default:
                break;
            }
        }
    }

    @Override
    public FormComponent getComponent() {
        // The form itself is its own component.
        return this;
    }

    @Override
    public void attach(FormComponent component) {
    }

    @Override
    public void reset() {
    }

    @Override
    public boolean isContentValid() {
        // Validation always passes, and attach, reset, clear and update do nothing.
        return true;
    }

    @Override
    public void clear() {
    }

    @Override
    public void refresh() {
        // refresh reloads the currency label and then calls update, which is empty, so refresh
        // does not recompute behaviors.
        if (AppContext.instance().hasCurrency()) {
            // Label Fremdwährung setzen
            loadCurrency();
        }
        update();
    }

    @Override
    public void update() {
    }

    @Override
    public FormEvent getEvent() {
        // No form event is ever supplied.
        return null;
    }

    /**
     * Used to raise behaviors to a minimum while the context is locked. When the two values are
     * equal, either one is returned.
     */
    private int max(int b1, int b2) {
        return b1 > b2 ? b1 : b2;
    }

}
