/*
 * Mandatory number field for WV0_NStaat. Its validation resets related flat tax credit fields
 * before the inherited check runs. It sets flags 13 on WV0_NPauschSteueranrechnungProzentInDlg and
 * on the WE0_NPauschSteueranrechnungProzent cell of each row of WE0_TblErtraege that is not
 * skipped.
 */
package ch.talterio.wvtaxmodel.form;

import ch.talterio.jastine.fields.CustomField;
import ch.talterio.jastine.fields.Field;
import ch.talterio.jastine.fields.NumberField;
import ch.talterio.jastine.fields.TableField;
import ch.talterio.jastine.fields.TableRow;
import ch.talterio.jastine.fields.ValueField;
import ch.talterio.jfw.tools.InputValue;
import ch.talterio.util.Rows;

public class FlatTaxCreditField extends NumberField implements CustomField {

    public FlatTaxCreditField() {
        setFieldName("WV0_NStaat");
    }

    @Override
    public double getDoubleValue() {
        return super.getDoubleValue();
    }

    @Override
    public boolean validate(InputValue input) {
        // A changed country clears WV0_BAusPerueb; the flat tax credit fields are updated in any case
        if (input.getDouble() != currentValue) {
            ((ValueField) getField("WV0_BAusPerueb")).setValue(0.0);
        }
        ((ValueField) getField("WV0_NPauschSteueranrechnungProzentInDlg")).setFlags(13);

        TableField table = (TableField) getField("WE0_TblErtraege");
        // Rows for which Rows.isSkipped is true are left untouched, and an empty table changes
        // nothing.
        for (int i = 0; i < table.getRowCount(); i++) {
            TableRow rowAt = table.getRowAt(i);
            if (Rows.isSkipped(rowAt)) {
                continue;
            }
            Field f = rowAt.getCell("WE0_NPauschSteueranrechnungProzent");
            // A null cell or a cell that is not a ValueField fails this test and is passed over.
            if (f instanceof ValueField) {
                ((ValueField) f).setFlags(13);
            }
        }
        // These side effects stay in place even when the inherited validation then fails.
        return super.validate(input);
    }

    public boolean getIsMandatory() {
        return true;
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
