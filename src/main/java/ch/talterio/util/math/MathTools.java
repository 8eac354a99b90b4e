/*
 * Rounds half up to a long through Math.round, so 2.5 gives 3 and -2.5 gives -2.
 */
package ch.talterio.util.math;

/**
 * Number helpers of the IUP calculation.
 */
public class MathTools {

    /** The nearest whole number. */
    public static long round(double value) {
        return Math.round(value);
    }
}
