/*
 * Number field for WV0_NWaehrungKursFormular that displays four decimals, rejects negative input
 * and reports WV0_NWaehrungKurs as its numeric value. It listens to WV0_NWaehrungKurs between
 * attach and detach.
 */
package ch.talterio.wvtaxmodel.form;

import ch.talterio.jastine.fields.CustomField;
import ch.talterio.jastine.fields.NumberField;
import ch.talterio.jfw.tools.InputValue;

public class ExchangeRateField extends NumberField implements CustomField {

    public ExchangeRateField() {
        setFormat("#,##0.0000");
        setDecimals(4);
        setFieldName("WV0_NWaehrungKursFormular");
    }

    @Override
    public double getDoubleValue() {
        // The returned number is read from WV0_NWaehrungKurs, not from this field's own stored
        // value.
        return getFieldNumber("WV0_NWaehrungKurs");
    }

    @Override
    public boolean validate(InputValue input) {
        if (input.getDouble() < 0) {
            showMessage("_Validierung.WertNegativ");
            input.setValue(null);
            return false;
        }
        return super.validate(input);
    }

    @Override
    public void attach() {
        super.attach();
        getField("WV0_NWaehrungKurs").addListener(this);
    }

    @Override
    public void detach() {
        super.detach();
        // The null check lets detach finish when getField finds no WV0_NWaehrungKurs.
        if (getField("WV0_NWaehrungKurs") != null) {
            getField("WV0_NWaehrungKurs").removeListener(this);
        }
    }
}
