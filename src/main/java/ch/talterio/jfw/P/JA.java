package ch.talterio.jfw.P;

import ch.talterio.jfw.components.TextField;

/**
 * The text field (TextField) under the obfuscated name of 006 and 007.
 */
public class JA extends TextField {

    private static final long serialVersionUID = 1L;

}
