/*
 * Maps two setter names onto the base choice box: setRenderer stores the renderer as the
 * converter, and setVerifier stores the verifier as the null converter. Nothing else is added.
 */
package ch.talterio.securities.fields;

import ch.talterio.jastine.verify.ComboBoxVerifier;
import ch.talterio.jfw.render.ComboBoxRenderer;

/**
 * The choice box (app.field.ChoiceField) under the name of the 003 yield form fields: its
 * renderer and verifier are the key and null converters of the other pages.
 */
public class ChoiceField extends ch.talterio.app.field.ChoiceField {

    private static final long serialVersionUID = 1L;

    public void setRenderer(ComboBoxRenderer renderer) {
        setConverter(renderer);
    }

    public void setVerifier(ComboBoxVerifier verifier) {
        setNullConverter(verifier);
    }

}
