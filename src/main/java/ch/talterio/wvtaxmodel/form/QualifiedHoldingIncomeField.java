/*
 * Number field for WV0_NQualBeteiligungenErtragFremd with two decimals and maximum length 9. It
 * adds only a non-negative check before NumberField validation, and its other overrides delegate
 * unchanged.
 */
package ch.talterio.wvtaxmodel.form;

import ch.talterio.jastine.fields.CustomField;
import ch.talterio.jastine.fields.NumberField;
import ch.talterio.jfw.tools.InputValue;

public class QualifiedHoldingIncomeField extends NumberField implements CustomField {

    public QualifiedHoldingIncomeField() {
        super();
        this.setFormat("#,##0.##");
        setDecimals(2);
        setFieldName("WV0_NQualBeteiligungenErtragFremd");
        this.setMaxLength(9);
    }

    @Override
    public double getDoubleValue() {
        return super.getDoubleValue();
    }

    @Override
    public boolean validate(InputValue input) {
        // The negative input is left as entered rather than cleared. The error passes 0 as the
        // minimum, and 0 itself goes on to the inherited check.
        if (input.getDouble() < 0) {
            showError("_NumberMethoden_MinValue", new String[] { "0" });
            return false;
        }
        return super.validate(input);
    }

    @Override
    public void attach() {
        super.attach();
    }

    @Override
    public void detach() {
        super.detach();
    }
}
