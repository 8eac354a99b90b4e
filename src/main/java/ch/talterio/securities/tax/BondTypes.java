package ch.talterio.securities.tax;

/**
 * The Wertschriftarten of kind 3 (Obligationen): the codes of code table WertschriftArtObligationen.
 */
public class BondTypes {

    public static final int DARLEHEN = 5;
    public static final int FESTGELD = 7;
    public static final int GELDMARKT = 10;
    public static final int OBLIGATION = 11;
    public static final int OPTIONSANLEIHE = 13;
    public static final int WANDELANLEIHE = 14;

}
