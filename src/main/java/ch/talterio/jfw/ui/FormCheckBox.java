/*
 * A check box that adds second names for inherited calls: two setters fill the check-box converter
 * and two fill the boolean-null converter, and refresh and commit both run commitValue. Because
 * each pair writes the same converter, the later setter replaces what the earlier one set.
 */
package ch.talterio.jfw.ui;

import ch.talterio.jfw.components.CheckBox;
import ch.talterio.jfw.components.ModelBinding;
import ch.talterio.jfw.convert.ValueConverter;

/**
 * The check box of the forms under the name of the 003 security page: its check handler and
 * check converter are the check-box and null converters of the other pages; refresh takes the
 * state into the bound field.
 */
public class FormCheckBox extends CheckBox {

    private static final long serialVersionUID = 1L;

    public FormCheckBox() {
        super();
    }

    public void setCheckHandler(ValueConverter handler) {
        setCheckBoxConverter(handler);
    }

    public void setCheckConverter(ValueConverter converter) {
        setBooleanNullConverter(converter);
    }

    public void setEditContext(ModelBinding context) {
        setBinding(context);
    }

    public void refresh() {
        commitValue();
    }

    // === The names of the 003 form controller
    public void setRenderer(ch.talterio.jfw.render.CheckBoxRenderer renderer) {
        setCheckBoxConverter(renderer);
    }

    public void setVerifier(ch.talterio.jastine.verify.CheckBoxVerifier verifier) {
        setBooleanNullConverter(verifier);
    }

    public void commit() {
        commitValue();
    }

}
