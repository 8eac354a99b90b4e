/*
 * Search dialog number field that adds nothing to TextField.
 */
package ch.talterio.jfw.swing;

/**
 * The number field under the name of the search dialog.
 */
public class NumberField extends TextField {

    private static final long serialVersionUID = 1L;

    public NumberField() {
        super();
    }

}
