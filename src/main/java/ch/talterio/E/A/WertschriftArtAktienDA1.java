/*
 * Repeats the two share codes of ShareDa1Types under the same names; their values are defined
 * there.
 */
package ch.talterio.E.A;

import ch.talterio.securities.tax.ShareDa1Types;

/**
 * The codes of code table WertschriftArtAktienDA1 under the name 006 gives them (ShareDa1Types).
 */
public class WertschriftArtAktienDA1 {

    public static final int AKTIEN = ShareDa1Types.AKTIEN;
    public static final int ANLAGEFONDS = ShareDa1Types.ANLAGEFONDS;

}
