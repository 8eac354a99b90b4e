/*
 * A plain mutable holder without synchronisation; its value is 0.0 until setValue is called.
 */
package ch.talterio.jastine.vars;

/**
 * A number the record keeps beside its tables (a runtime variable such as WVX_NEStALastNo).
 */
public class NumericVariable {

    private double value;

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

}
