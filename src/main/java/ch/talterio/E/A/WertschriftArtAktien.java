package ch.talterio.E.A;

import ch.talterio.securities.tax.ShareTypes;

/**
 * The codes of code table WertschriftArtAktien under the name 006 gives them (ShareTypes).
 */
public class WertschriftArtAktien {

    public static final int AKTIE = ShareTypes.AKTIE;
    public static final int ANLAGEFONDS = ShareTypes.ANLAGEFONDS;
    public static final int PARTIZIPATIONSSCHEIN = ShareTypes.PARTIZIPATIONSSCHEIN;
    public static final int GRATISAKTIE = ShareTypes.GRATISAKTIE;
    public static final int DERIVAT = ShareTypes.DERIVAT;
    public static final int STAMMANTEIL = ShareTypes.STAMMANTEIL;
    public static final int NICHT_KOTIERT = ShareTypes.NICHT_KOTIERT;
    public static final int OPTION = ShareTypes.OPTION;
    public static final int GENOSSENSCHAFTSANTEIL = ShareTypes.GENOSSENSCHAFTSANTEIL;
    public static final int SHORT_AKTIE = ShareTypes.SHORT_AKTIE;
    public static final int SHORT_OPTION = ShareTypes.SHORT_OPTION;

}
