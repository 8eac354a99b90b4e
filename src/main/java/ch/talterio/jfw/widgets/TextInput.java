/*
 * TextField subclass that declares BehaviorField; its one addition, setStringValue, passes the
 * text to the inherited setDisplayText.
 */
package ch.talterio.jfw.widgets;

import ch.talterio.jfw.components.TextField;

/**
 * The text field under the name of the position form.
 */
public class TextInput extends TextField implements BehaviorField {

    private static final long serialVersionUID = 1L;

    public TextInput() {
        super();
    }

    // === 002 table cells
    /** Shows the text (setDisplayText). */
    public void setStringValue(String text) {
        setDisplayText(text);
    }

}
