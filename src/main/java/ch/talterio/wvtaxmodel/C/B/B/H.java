/*
 * Defines the calculated columns of an income row by attaching them in createElements: the
 * quantity, three amount columns that differ only in the income type they accept (2, 1, or 0 for
 * every row), the date and the rate.
 */
package ch.talterio.wvtaxmodel.C.B.B;

import ch.talterio.jastine.elements.Row;
import ch.talterio.wvtaxmodel.fields.securities.ErtragBetrag;
import ch.talterio.wvtaxmodel.fields.securities.ErtragDatum;
import ch.talterio.wvtaxmodel.fields.securities.ErtragMenge;
import ch.talterio.wvtaxmodel.fields.securities.WaehrungKurs;

/**
 * A row of the income table WE0_TblErtraege (TblErtraege). The quantity and the amounts are
 * calculated (ErtragMenge, ErtragBetrag), the rate follows the Kursliste rate on its date
 * (WaehrungKurs, ErtragDatum); its other columns (WE0_...) are plain fields.
 */
public class H extends Row {

    @Override
    public void createElements() {
        new ErtragMenge().attachTo(this);
        new ErtragBetrag("WE0_NErtragMitVst", 2).attachTo(this);
        new ErtragBetrag("WE0_NErtragOhneVst", 1).attachTo(this);
        new ErtragBetrag("WE0_NErtragTotal", 0).attachTo(this);
        new ErtragDatum().attachTo(this);
        // The rate column is given both its own key and the key of its Kursliste rate.
        new WaehrungKurs("WE0_NWaehrungKurs", "WE0_NWaehrungKursKursliste").attachTo(this);
    }

}
