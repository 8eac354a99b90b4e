package ch.talterio.E.A;

import ch.talterio.securities.tax.BondTypes;

/**
 * The codes of code table WertschriftArtObligationen under the name 006 gives them (BondTypes).
 */
public class WertschriftArtObl {

    public static final int DARLEHEN = BondTypes.DARLEHEN;
    public static final int FESTGELD = BondTypes.FESTGELD;
    public static final int GELDMARKT = BondTypes.GELDMARKT;
    public static final int OBLIGATION = BondTypes.OBLIGATION;
    public static final int OPTIONSANLEIHE = BondTypes.OPTIONSANLEIHE;
    public static final int WANDELANLEIHE = BondTypes.WANDELANLEIHE;

}
