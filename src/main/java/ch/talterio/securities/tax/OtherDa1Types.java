/*
 * Holds the codes as int constants. KONTO and OBLIGATION share their codes 16 and 11 with
 * OtherTypes and BondTypes.
 */
package ch.talterio.securities.tax;

/**
 * The Wertschriftarten of kind 6 (Andere DA-1): the codes of code table WertschriftArtAndereDA1.
 */
public class OtherDa1Types {

    public static final int DARLEHEN = 5;
    public static final int OBLIGATION = 11;
    public static final int KONTO = 16;
    public static final int STEUERAUSZUG_DEPOT = 20;

}
