/*
 * Limited-length document that hands LimitedDocument the negated decimals flag, so decimals true
 * passes false and decimals false passes true.
 */
package ch.talterio.jfw.swing;

import ch.talterio.jfw.components.LimitedDocument;

/**
 * A field text of at most a number of digits (a valor number); with decimals true also a decimal point.
 */
public class NumberDocument extends LimitedDocument {

    private static final long serialVersionUID = 1L;

    public NumberDocument(int maxLength, boolean decimals) {
        super(maxLength, !decimals);
    }

}
