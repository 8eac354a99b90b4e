package ch.talterio.jfw.gui;

import ch.talterio.jfw.components.FieldLabel;
import javax.swing.Icon;

/**
 * A label that shows an amount, a text or an icon (FieldLabel) under the name of the income forms.
 */
public class AmountField extends FieldLabel {

    private static final long serialVersionUID = 1L;

    public AmountField() {
        super();
    }

    public AmountField(String keyOrText) {
        super(keyOrText);
    }

    public AmountField(Icon icon) {
        super(icon);
    }

}
