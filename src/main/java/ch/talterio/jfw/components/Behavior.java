/*
 * Holds the five behaviour codes and apply, which maps a code onto a Swing component's visibility
 * and enabled state, and for text components onto editability and focus. CheckBox and CodeComboBox
 * call apply from their setBehavior.
 */
package ch.talterio.jfw.components;

import java.awt.Component;

import javax.swing.text.JTextComponent;

/**
 * The behaviours of a widget, as the forms set them: 0 the user edits it, 1 it shows its value
 * read-only, 2 it shows a calculated value read-only, 3 it is hidden, 4 it is disabled. A higher
 * number restricts more, so forms combine two rules with max. Each widget keeps a default
 * behaviour that resetBehavior goes back to.
 */
public final class Behavior {

    public static final int EDIT = 0;
    public static final int DISPLAY = 1;
    public static final int CALCULATED = 2;
    public static final int HIDDEN = 3;
    public static final int DISABLED = 4;

    private Behavior() {
    }

    /** Shows the behaviour on the component. */
    public static void apply(Component component, int behavior) {
        // The general rules come first, where only HIDDEN hides and only DISABLED disables; the
        // type checks below then narrow them.
        component.setVisible(behavior != HIDDEN);
        component.setEnabled(behavior != DISABLED);
        if (component instanceof JTextComponent) {
            ((JTextComponent) component).setEditable(behavior == EDIT);
            // A text field in DISPLAY or CALCULATED stays enabled, so its text stays readable, but
            // it takes neither input nor focus.
            component.setFocusable(behavior == EDIT);
        } else if (component instanceof javax.swing.AbstractButton
                && !(component instanceof javax.swing.JButton)) {
            // a check box or radio button that only shows its state takes no clicks
            component.setEnabled(behavior == EDIT);
        } else if (component instanceof javax.swing.JComboBox) {
            // This overrides the enabled state set above, so a combo box in DISPLAY ends up
            // disabled, while a JButton in DISPLAY stays enabled.
            component.setEnabled(behavior == EDIT);
        }
    }

}
