/*
 * Adds short names to the check box for binding it to a field of a model, entering its state, and
 * setting its help handler and converters; each one hands on to the inherited method.
 */
package ch.talterio.jfw.P;

import ch.talterio.jastine.elements.Element;

/**
 * The check box (CheckBox, 006 AB) under the obfuscated name of 007 and 009: A binds it, ḳ and ḍ enter
 * its state into the bound field.
 */
public class $B extends AB {

    private static final long serialVersionUID = 1L;

    public $B() {
        super();
    }

    public $B(String keyOrText) {
        super(keyOrText);
    }

    /** bind */
    public void A(Element model, String path) {
        bind(model, path);
    }

    /** commitValue */
    public void ḳ() {
        // ḳ and ḍ are interchangeable, since both call commitValue, so a caller may use either.
        commitValue();
    }

    /** commitValue */
    public void ḍ() {
        commitValue();
    }

    /** setHelpHandler */
    public void A(ch.talterio.jastine.E.H handler) {
        setHelpHandler(handler);
    }

    /** setCheckBoxConverter */
    public void F(ch.talterio.jfw.convert.ValueConverter converter) {
        setCheckBoxConverter(converter);
    }

    /** setBooleanNullConverter */
    public void D(ch.talterio.jfw.convert.ValueConverter nullConverter) {
        setBooleanNullConverter(nullConverter);
    }

}
