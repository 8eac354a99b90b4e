/*
 * Filters every insertion before it reaches the PlainDocument. A text is taken whole, or refused
 * whole with a beep, when it would exceed the length limit or holds a non-digit in digits-only
 * mode.
 */
package ch.talterio.jfw.components;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * The text of a field that takes at most a number of characters, optionally digits only;
 * longer or other input is refused with a beep.
 */
public class LimitedDocument extends PlainDocument {

    private static final long serialVersionUID = 1L;

    private final int maxLength;
    private final boolean digitsOnly;

    public LimitedDocument(int maxLength) {
        this(maxLength, false);
    }

    public LimitedDocument(int maxLength, boolean digitsOnly) {
        this.maxLength = maxLength;
        this.digitsOnly = digitsOnly;
    }

    @Override
    public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
        if (text == null) {
            return;
        }
        // Example: with maxLength 4 and 123 present, a pasted 45 is refused entirely rather than
        // cut to fit.
        if (getLength() + text.length() > maxLength || digitsOnly && !text.matches("\\d*")) {
            Toolkit.getDefaultToolkit().beep();
            return;
        }
        super.insertString(offset, text, attributes);
    }

}
