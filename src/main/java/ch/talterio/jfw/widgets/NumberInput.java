/*
 * TextField subclass that declares BehaviorField; TextField supplies setBehavior, since nothing
 * here defines it.
 */
package ch.talterio.jfw.widgets;

import ch.talterio.jfw.components.TextField;

/**
 * The number field under the name of the position form.
 */
public class NumberInput extends TextField implements BehaviorField {

    private static final long serialVersionUID = 1L;

    public NumberInput() {
        super();
    }

}
