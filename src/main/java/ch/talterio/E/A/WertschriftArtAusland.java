/*
 * Holds the seven codes of OtherTypes under the same names, among them KONTO and
 * STEUERAUSZUG_BANK. Each is read from the same-named field, so this class defines no value
 * itself.
 */
package ch.talterio.E.A;

import ch.talterio.securities.tax.OtherTypes;

/**
 * The codes of code table WertschriftArtAndere under the name 006 gives them (OtherTypes).
 */
public class WertschriftArtAusland {

    public static final int DIVERSE = OtherTypes.DIVERSE;
    public static final int KONTO = OtherTypes.KONTO;
    public static final int STEUERAUSZUG_BANK = OtherTypes.STEUERAUSZUG_BANK;
    public static final int LOTTERIE = OtherTypes.LOTTERIE;
    public static final int ANTEILE = OtherTypes.ANTEILE;
    public static final int AUSGLEICHSZINS = OtherTypes.AUSGLEICHSZINS;
    public static final int LEISTUNG = OtherTypes.LEISTUNG;

}
