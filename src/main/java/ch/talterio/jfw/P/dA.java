/*
 * Extends eA with two short names, µ and Ê, which both set the unit through the inherited setUnit
 * and are interchangeable.
 */
package ch.talterio.jfw.P;

/**
 * The caption and unit label (FieldLabel, 006 eA) under the obfuscated name of 007 and 009: µ
 * and Ê set the unit.
 */
public class dA extends eA {

    private static final long serialVersionUID = 1L;

    public dA() {
        super();
    }

    public dA(String keyOrText) {
        super(keyOrText);
    }

    /** setUnit */
    public void µ(String unit) {
        setUnit(unit);
    }

    /** setUnit */
    public void Ê(String unit) {
        setUnit(unit);
    }

}
