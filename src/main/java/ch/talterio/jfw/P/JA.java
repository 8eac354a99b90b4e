/*
 * Adds short names to the text field: A with a model and a path binds it, and A with a handler
 * sets its help handler. Both call the inherited methods.
 */
package ch.talterio.jfw.P;

import ch.talterio.jfw.components.TextField;

/**
 * The text field (TextField) under the obfuscated name of 006 and 007.
 */
public class JA extends TextField {

    private static final long serialVersionUID = 1L;

    /** bind */
    public void A(ch.talterio.jastine.elements.Element model, String path) {
        bind(model, path);
    }

    /** setHelpHandler */
    public void A(ch.talterio.jastine.E.H handler) {
        setHelpHandler(handler);
    }

}
