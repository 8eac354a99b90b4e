/*
 * Holds the Aktien codes as int constants. Codes 1 to 4 run in sequence, and
 * GENOSSENSCHAFTSANTEILE takes 22, outside that run.
 */
package ch.talterio.securities.tax;

/**
 * The Wertschriftarten of kind 2 (Aktien): the codes of code table WertschriftArtAktien.
 */
public class ShareTypes {

    public static final int AKTIEN = 1;
    public static final int ANLAGEFONDS = 2;
    public static final int PARTIZIPATIONSSCHEINE = 3;
    public static final int GENUSSSCHEINE = 4;
    public static final int GENOSSENSCHAFTSANTEILE = 22;

}
