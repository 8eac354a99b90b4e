package ch.talterio.securities.tax;

/**
 * The Wertschriftarten of kind 2 (Aktien): the codes of code table WertschriftArtAktien.
 */
public class ShareTypes {

    public static final int AKTIE = 1;
    public static final int ANLAGEFONDS = 2;
    public static final int PARTIZIPATIONSSCHEIN = 3;
    public static final int GRATISAKTIE = 4;
    public static final int DERIVAT = 6;
    public static final int STAMMANTEIL = 8;
    public static final int NICHT_KOTIERT = 9;
    public static final int OPTION = 12;
    public static final int GENOSSENSCHAFTSANTEIL = 22;
    public static final int SHORT_AKTIE = 24;
    public static final int SHORT_OPTION = 25;

}
