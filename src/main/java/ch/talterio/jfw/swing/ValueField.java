/*
 * A field type that adds nothing to the components TextField; its constructor only calls the
 * parent's.
 */
package ch.talterio.jfw.swing;

import ch.talterio.jfw.components.TextField;

/**
 * A field that shows a value, under the name of the tax-value form.
 */
public class ValueField extends TextField {

    private static final long serialVersionUID = 1L;

    public ValueField() {
        super();
    }

}
