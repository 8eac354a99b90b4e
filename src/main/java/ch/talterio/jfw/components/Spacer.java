/*
 * Declares an ActionButton subclass that adds nothing; despite its name, it is a button, not a
 * gap.
 */
package ch.talterio.jfw.components;

/**
 * The dialog's "edit e-tax statement" button beside the hint: the button under the name the
 * dialog base uses.
 */
public class Spacer extends ActionButton {

    private static final long serialVersionUID = 1L;

}
