/*
 * Number field for WV0_NErtragOhneVstFremd with two decimals and maximum length 9. It checks
 * entered amounts against the account type, security type, currency and country of the same
 * record. validate handles negatives and a limit of 200. validateDependencies applies a limit of
 * 1000 to WV0_NErtragOhneVst that depends on the lottery withholding setting.
 */
package ch.talterio.wvtaxmodel.form;

import ch.talterio.app.ApplicationState;
import ch.talterio.jastine.fields.CustomField;
import ch.talterio.jastine.fields.NumberField;
import ch.talterio.jfw.TextProvider;
import ch.talterio.jfw.tools.InputValue;
import ch.talterio.kursliste.implement._1_6_0.db.CurrencyNote_View;
import ch.talterio.wvtaxmodel.ForeignIncomeField;

/**
 * Special field for <tt>WV0_NErtragOhneVstFremd</tt>.
 */
public class IncomeWithoutTaxField extends NumberField implements CustomField, ForeignIncomeField {

    public IncomeWithoutTaxField() {
        setFormat("#,##0.##");
        setDecimals(2);
        setFieldName("WV0_NErtragOhneVstFremd");
        setMaxLength(9);
    }

    @Override
    public double getDoubleValue() {
        getFieldNumber("WV0_NErtragOhneVst");
        return super.getDoubleValue();
    }

    @Override
    public boolean validate(InputValue input) {
        if (input.getDouble() < 0) {
            // Negative input always fails and is cleared. Only the message differs:
            // WV0_NWertschriftArt 16.0 or 2.0 shows the WertNegativInSvz text.
            double wertschriftArt = getFieldNumber("WV0_NWertschriftArt");
            if (wertschriftArt == 16.0
                    || wertschriftArt == 2.0
            ) {
                m_showNegativeInSvz();
            } else {
                showMessage("_Validierung.WertNegativ");
            }
            input.setValue(null);
            return false;
        }

        // For WV0_NKontoArt 10.0 or 5.0 the remaining checks are skipped.
        if ( getFieldNumber("WV0_NKontoArt") == 10.0
                || getFieldNumber("WV0_NKontoArt") == 5.0) {
            return super.validate(input);
        }

        NumberField vstFremd = (NumberField) getField("WV0_NErtragMitVstFremd");
        // When WV0_NErtragMitVstFremd is empty and no input is given, the inherited check alone
        // decides.
        if (!vstFremd.hasValue() && input.getValue() == null) {
            return super.validate(input);
        }

        // Example: Swiss currency id, WV0_NWertschriftArt 16.0, WV0_NStaat 60.0 and input 250
        // fails. Input 200 passes on because the limit is strict.
        if (getFieldNumber("WV0_NWaehrung") == CurrencyNote_View.CURRENCY_SWITZERLAND_ID
                && getFieldNumber("WV0_NWertschriftArt") == 16.0
                && getFieldNumber("WV0_NStaat") == 60.0
                && input.getDouble() > 200.0) {
            // Ist VST-pflichtiger Betrag
            String message = TextProvider.getInstance().getText("_Ertrag.MitVst");
            showError("_BetragIstVSTPflichtig", new String[] { "200", message });
            return false;
        }

        return super.validate(input);
    }

    private void m_showNegativeInSvz() {
        showMessage("_Validierung.WertNegativInSvz");
    }

    @Override
    public boolean validateDependencies(InputValue input) {
        // Applies while lottery withholding is inactive. WV0_NWertschriftArt 18.0 with
        // WV0_NErtragOhneVst of at most 1000 and WV0_NStaat other than 60.0 is rejected, so 1000
        // fails and 1000.01 passes.
        if (!ApplicationState.getInstance().getSettings().isLotteryWithholdingActive() && input.getValue() != null
                && getFieldNumber("WV0_NWertschriftArt") == 18.0
                && getFieldNumber("WV0_NErtragOhneVst") <= 1000.0
                && 60.0 != getRecord().getNumber("WV0_NStaat")) {
            showError("_BetragLottoNichtVSTPflichtig", new String[]{"1000"});
            return false;
        }

        // Applies with validation and lottery withholding both on, WV0_NStaat 60.0 and
        // WV0_NWertschriftArt 18.0. Here the opposite side of the limit fails: WV0_NErtragOhneVst
        // above 1000.
        if(ApplicationState.getInstance().getSettings().isValidationEnabled() && ApplicationState.getInstance().getSettings().isLotteryWithholdingActive()
                && input.getValue() != null
                && 60.0 == getRecord().getNumber("WV0_NStaat")
                && getFieldNumber("WV0_NWertschriftArt") == 18.0
                && getFieldNumber("WV0_NErtragOhneVst") > 1000.0) {

            String message = TextProvider.getInstance().getText("_Ertrag.GewinnMitVst");
            showError("_BetragIstVSTPflichtigLotto", new String[] { "1000", message });
            return false;
        }

        return true;
    }

    @Override
    public void attach() {
        super.attach();
        getField("WV0_NErtragOhneVst").addListener(this);
    }

    @Override
    public void detach() {
        super.detach();
        // The null check lets detach finish when getField finds no WV0_NErtragOhneVst.
        if (getField("WV0_NErtragOhneVst") != null) {
            getField("WV0_NErtragOhneVst").removeListener(this);
        }
    }
}
