/*
 * Passes the maximum length unchanged to LimitedDocument and adds nothing else.
 */
package ch.talterio.jfw.P;

import ch.talterio.jfw.components.LimitedDocument;

/**
 * The document of a field of limited length (LimitedDocument) under the obfuscated name of 007.
 */
public class o extends LimitedDocument {

    private static final long serialVersionUID = 1L;

    public o(int maxLength) {
        super(maxLength);
    }

}
