package ch.talterio.securities.tax;

/**
 * The Wertschriftarten of kind 5 (Aktien DA-1): the codes of code table WertschriftArtAktienDA1.
 */
public class ShareDa1Types {

    public static final int AKTIE = 1;
    public static final int ANLAGEFONDS = 2;
    public static final int PARTIZIPATIONSSCHEIN = 3;
    public static final int GRATISAKTIE = 4;
    public static final int DERIVAT = 6;
    public static final int OPTION = 12;

}
