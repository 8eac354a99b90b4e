/*
 * Text field bound to WV0_CKlInstitutionIdentifierAppendix. Its formatting, validation, attach and
 * detach all delegate unchanged to TextField, so it behaves as a plain text field under that name.
 */
package ch.talterio.wvtaxmodel.form;

import ch.talterio.jastine.fields.CustomField;
import ch.talterio.jastine.fields.TextField;
import ch.talterio.jfw.tools.InputValue;

public class InstitutionIdentifierAppendixField extends TextField implements CustomField {

    public InstitutionIdentifierAppendixField() {
        setFieldName("WV0_CKlInstitutionIdentifierAppendix");
    }

    @Override
    public String getFormatedValue() {
        return super.getFormatedValue();
    }

    @Override
    public boolean validate(InputValue input) {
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
