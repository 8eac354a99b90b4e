/*
 * Tax-value form check box that only forwards its two constructors to the components CheckBox.
 */
package ch.talterio.jfw.swing;

/**
 * CheckBox under the name of the tax-value form.
 */
public class CheckBox extends ch.talterio.jfw.components.CheckBox {

    private static final long serialVersionUID = 1L;

    public CheckBox() {
        super();
    }

    public CheckBox(String keyOrText) {
        super(keyOrText);
    }

}
