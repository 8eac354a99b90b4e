package ch.talterio.F.A;

import ch.talterio.jfw.tools.ValueChange;

/**
 * A value of the tax model as a number (ValueChange.getNewValue): 0 when it is empty or no number.
 */
public class E {

    public static double A(Object value) {
        return new ValueChange(value).getNewValue();
    }

}
