/*
 * Length-limited document that accepts only ASCII letters and digits and stores letters in upper
 * case.
 */
package ch.talterio.jfw.swing;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

import ch.talterio.jfw.components.LimitedDocument;

/**
 * The text of an identifier (an ISIN): at most a number of letters and digits, in capitals.
 */
public class IdentifierDocument extends LimitedDocument {

    private static final long serialVersionUID = 1L;

    public IdentifierDocument(int maxLength) {
        super(maxLength);
    }

    @Override
    public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
        // An insert containing any other character is rejected whole with a beep: typing "ch12"
        // stores "CH12", while pasting "CH-12" stores nothing.
        if (text != null && !text.matches("[A-Za-z0-9]*")) {
            java.awt.Toolkit.getDefaultToolkit().beep();
            return;
        }
        // A null text is passed on unchanged.
        super.insertString(offset, text == null ? null : text.toUpperCase(), attributes);
    }

}
