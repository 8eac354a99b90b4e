/*
 * Repeats five share codes under the same names, each taken from the same-named ShareTypes field,
 * so the values are defined only in ShareTypes and this class adds none of its own.
 */
package ch.talterio.E.A;

import ch.talterio.securities.tax.ShareTypes;

/**
 * The codes of code table WertschriftArtAktien under the name 006 gives them (ShareTypes).
 */
public class WertschriftArtAktien {

    public static final int AKTIEN = ShareTypes.AKTIEN;
    public static final int ANLAGEFONDS = ShareTypes.ANLAGEFONDS;
    public static final int PARTIZIPATIONSSCHEINE = ShareTypes.PARTIZIPATIONSSCHEINE;
    public static final int GENUSSSCHEINE = ShareTypes.GENUSSSCHEINE;
    public static final int GENOSSENSCHAFTSANTEILE = ShareTypes.GENOSSENSCHAFTSANTEILE;

}
