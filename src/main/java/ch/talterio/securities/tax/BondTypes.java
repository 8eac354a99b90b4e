/*
 * Holds the Obligationen codes as int constants. The values run from 6 to 14 with a gap at 8 and
 * 9, and code 11 also appears in OtherDa1Types.
 */
package ch.talterio.securities.tax;

/**
 * The Wertschriftarten of kind 3 (Obligationen): the codes of code table WertschriftArtObligationen.
 */
public class BondTypes {

    public static final int DERIVATE = 6;
    public static final int FESTGELDER = 7;
    public static final int KASSENOBLIGATIONEN = 10;
    public static final int OBLIGATIONEN = 11;
    public static final int OPTIONEN = 12;
    public static final int OPTIONSANLEIHEN = 13;
    public static final int WANDELANLEIHEN = 14;

}
