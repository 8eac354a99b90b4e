/*
 * Gives the seven codes of BondTypes under the same names, listed in alphabetical order. Each
 * constant reads the like-named BondTypes field, so the numbers themselves live only there.
 */
package ch.talterio.E.A;

import ch.talterio.securities.tax.BondTypes;

/**
 * The codes of code table WertschriftArtObligationen under the name 006 gives them (BondTypes).
 */
public class WertschriftArtObl {

    public static final int DERIVATE = BondTypes.DERIVATE;
    public static final int FESTGELDER = BondTypes.FESTGELDER;
    public static final int KASSENOBLIGATIONEN = BondTypes.KASSENOBLIGATIONEN;
    public static final int OBLIGATIONEN = BondTypes.OBLIGATIONEN;
    public static final int OPTIONEN = BondTypes.OPTIONEN;
    public static final int OPTIONSANLEIHEN = BondTypes.OPTIONSANLEIHEN;
    public static final int WANDELANLEIHEN = BondTypes.WANDELANLEIHEN;

}
