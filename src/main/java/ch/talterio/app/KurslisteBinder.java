/*
 * Recomputes two derived text fields from the ids stored in the position each time bind runs.
 * First the country id is looked up in the Kursliste's country table to get the ISO code; then the
 * Wertschriftart id is looked up in the code table chosen by the position's category. Both fields
 * are always written, so a missing id, table or entry empties the field.
 */
package ch.talterio.app;

import ch.talterio.core.AppContext;
import ch.talterio.core.PositionModel;
import ch.talterio.jastine.Jastine;
import ch.talterio.jastine.data.CodeTable;
import ch.talterio.jfw.V.B;
import ch.talterio.jfw.code.CodeEntry;
import ch.talterio.kursliste.KlNotAvailableException;
import ch.talterio.kursliste.implement._1_6_0.db.Country;

/**
 * Brings the codes of a position up to date after its identity changed (name, Wertschriftart,
 * country, Kontoart or account number): the ISO code of its Kursliste country
 * (WV0_CStaatCode) and the short text of its Wertschriftart in the code table of its category
 * (WV0_CWertschriftArtKurzBez). A field whose id has no entry is emptied.
 */
public final class KurslisteBinder {

    private KurslisteBinder() {
    }

    public static void bind(PositionModel model) {
        String staatCode = null;
        Object staat = model.getValue("child(WV0_NStaat)");
        if (staat != null) {
            try {
                // The stored id is cast to Number, so the field must hold a number.
                // getAllCountries(null) gives the country table, and an id without an entry gives
                // null, which empties the code below.
                B country = AppContext.getInstance().getKurslistenReader().getAllCountries(null)
                        .getFromKey(((Number) staat).intValue());
                staatCode = country == null ? null : ((Country) country.A()).getCountry();
            } catch (KlNotAvailableException e) {
                // the code stays as it is until the Kursliste can be read again
                staatCode = (String) model.getValue("child(WV0_CStaatCode)");
            }
        }
        // This is written even when null, so a position without a country loses any old code.
        model.updateValue("child(WV0_CStaatCode)", staatCode, true);

        String artKurzBez = null;
        Object art = model.getValue("child(WV0_NWertschriftArt)");
        // The category number is cast to int to pick the table; e.g. category 3 picks
        // WertschriftArtObligationen, while category 1 gives no table name.
        CodeTable table = Jastine.instance().getCodeTables().getTable(
                artTableName((int) model.getNumber("WV0_NKategorie")));
        // With no Wertschriftart or no table, the short text stays null and the field is emptied
        // below.
        if (art != null && table != null) {
            CodeEntry entry = table.getFromKey(((Number) art).intValue());
            artKurzBez = entry == null ? null : entry.getShortText();
        }
        model.updateValue("child(WV0_CWertschriftArtKurzBez)", artKurzBez, true);
    }

    /** The Wertschriftart code table of a category (2 to 6); null for another one. */
    static String artTableName(int category) {
        switch (category) {
            case 2:
                return "WertschriftArtAktien";
            case 3:
                return "WertschriftArtObligationen";
            case 4:
                return "WertschriftArtAndere";
            case 5:
                return "WertschriftArtAktienDA1";
            case 6:
                return "WertschriftArtAndereDA1";
            default:
                return null;
        }
    }

}
