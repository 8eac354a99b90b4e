/*
 * Abstract JLabel that only passes its constructors through and makes subclasses implement
 * setBehavior, as FieldLabel does.
 */
package ch.talterio.jfw.components;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * A label of the forms with a behaviour, under the name of the 002 security panel: the base of
 * FieldLabel.
 */
public abstract class LabelComponent extends JLabel {

    private static final long serialVersionUID = 1L;

    protected LabelComponent() {
        super();
    }

    protected LabelComponent(String text) {
        super(text);
    }

    protected LabelComponent(Icon icon) {
        super(icon);
    }

    /**
     * Each subclass decides what a behaviour value does to the label.
     */
    public abstract void setBehavior(int behavior);

}
