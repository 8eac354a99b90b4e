/*
 * Lists accessors for the widgets of a yield input form, each returning a concrete widget type:
 * choice, input, decimal, amount, interest, percent or flag fields, text labels, a check box and a
 * hint panel. The accessors fall into two groups, first the yield, tax and savings widgets, then
 * the account and security details.
 */
package ch.talterio.wertschrift;

import ch.talterio.jfw.ui.AmountField;
import ch.talterio.jfw.ui.FlagField;
import ch.talterio.jfw.ui.FormCheckBox;
import ch.talterio.jfw.ui.HintPanel;
import ch.talterio.jfw.ui.InputField;
import ch.talterio.jfw.ui.InterestField;
import ch.talterio.jfw.ui.PercentField;
import ch.talterio.jfw.ui.TextLabel;
import ch.talterio.securities.fields.ChoiceField;
import ch.talterio.securities.fields.DecimalField;

/**
 * Declares only getters for the yield form's components. How and when those widgets are created is
 * left to the implementing class.
 */
public interface YieldFormFields {
    /**
     * The three choice accessors at the top, like the decimal ones further down, return types from
     * the securities fields package rather than the jfw UI package.
     */
    public abstract ChoiceField getRateYieldChoice();

    public abstract ChoiceField getTaxOverrideChoice();

    public abstract ChoiceField getTaxYieldChoice();

    public abstract TextLabel getCurrencyTitle();

    public abstract InputField getForeignTaxYieldInput();

    public abstract TextLabel getTaxYieldTitle();

    public abstract InputField getNoTaxYieldInput();

    public abstract DecimalField getTaxValueField();

    public abstract InputField getForeignNoTaxYieldInput();

    /**
     * Typed as a FlagField, the same type as getMaturityDateField, so this widget type holds dates
     * as well as flags.
     */
    public abstract FlagField getFlagField();

    public abstract InputField getQualifiedYieldInput();

    public abstract FlagField getQualifiedYieldFlagField();

    public abstract AmountField getSavingsInput();

    public abstract AmountField getForeignQualifiedYieldInput();

    public abstract InterestField getInterestSavingsInput();

    public abstract AmountField getTaxFreeField();

    public abstract PercentField getRateField();

    // === The fields the form controller (WertschriftFormController) binds and drives; getFlagField
    // === is its from-date (WV0_DtEmission)

    public abstract ChoiceField getAssetTypeField();

    public abstract ChoiceField getAccountTypeField();

    public abstract ChoiceField getCountryField();

    public abstract ChoiceField getAssetKindField();

    public abstract InputField getAccountNrField();

    public abstract InputField getNameField();

    public abstract FlagField getMaturityDateField();

    public abstract DecimalField getShareValueField();

    public abstract InterestField getInterestRateField();

    /**
     * The only check box among the accessors.
     */
    public abstract FormCheckBox getDepotSwitzerlandField();

    public abstract PercentField getParticipationQuoteField();

    /** The label of the asset kind. */
    public abstract TextLabel getDetailField();

    public abstract TextLabel getBankLabel();

    public abstract TextLabel getDateFromLabel();

    public abstract TextLabel getDateToLabel();

    /**
     * The only HintPanel accessor, and the last member of the interface.
     */
    public abstract HintPanel getEstaInfoField();

}
