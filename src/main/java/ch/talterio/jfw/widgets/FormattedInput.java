/*
 * TextField subclass with only a no-argument constructor that calls the superclass one; it adds
 * nothing else.
 */
package ch.talterio.jfw.widgets;

import ch.talterio.jfw.components.TextField;

/**
 * The date field under the name of the position form.
 */
public class FormattedInput extends TextField {

    private static final long serialVersionUID = 1L;

    public FormattedInput() {
        super();
    }

}
