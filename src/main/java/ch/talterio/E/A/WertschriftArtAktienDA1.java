package ch.talterio.E.A;

import ch.talterio.securities.tax.ShareDa1Types;

/**
 * The codes of code table WertschriftArtAktienDA1 under the name 006 gives them (ShareDa1Types).
 */
public class WertschriftArtAktienDA1 {

    public static final int AKTIE = ShareDa1Types.AKTIE;
    public static final int ANLAGEFONDS = ShareDa1Types.ANLAGEFONDS;
    public static final int PARTIZIPATIONSSCHEIN = ShareDa1Types.PARTIZIPATIONSSCHEIN;
    public static final int GRATISAKTIE = ShareDa1Types.GRATISAKTIE;
    public static final int DERIVAT = ShareDa1Types.DERIVAT;
    public static final int OPTION = ShareDa1Types.OPTION;

}
