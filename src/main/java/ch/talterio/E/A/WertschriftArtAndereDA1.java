/*
 * Repeats four codes of OtherDa1Types under the same names, so callers can use them here while
 * their values stay defined in OtherDa1Types.
 */
package ch.talterio.E.A;

import ch.talterio.securities.tax.OtherDa1Types;

/**
 * The codes of code table WertschriftArtAndereDA1 under the name 006 gives them (OtherDa1Types).
 */
public class WertschriftArtAndereDA1 {

    public static final int DARLEHEN = OtherDa1Types.DARLEHEN;
    public static final int OBLIGATION = OtherDa1Types.OBLIGATION;
    public static final int KONTO = OtherDa1Types.KONTO;
    public static final int STEUERAUSZUG_DEPOT = OtherDa1Types.STEUERAUSZUG_DEPOT;

}
