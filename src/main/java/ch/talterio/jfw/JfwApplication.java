/*
 * thisApp is one shared instance that holds no state; hasPendingErrors asks ValidationState's
 * static check on each call.
 */
package ch.talterio.jfw;

import ch.talterio.jfw.validation.ValidationState;

/**
 * The program as 010's edit page asks it for errors: an input field still holds an input the
 * model did not take (ValidationState).
 */
public class JfwApplication {

    public static final JfwApplication thisApp = new JfwApplication();

    public boolean hasPendingErrors() {
        return ValidationState.hasErrors();
    }

}
