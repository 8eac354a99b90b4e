package ch.talterio.wvtaxmodel.C.B.B;

import ch.talterio.jastine.elements.Row;
import ch.talterio.wvtaxmodel.fields.securities.WaehrungKurs;

/**
 * A row of the income table WE0_TblErtraege (TblErtraege). Its rate follows the Kursliste rate on
 * its date (WaehrungKurs); its other columns (WE0_...) are plain fields.
 */
public class H extends Row {

    @Override
    public void createElements() {
        new WaehrungKurs("WE0_NWaehrungKurs", "WE0_NWaehrungKursKursliste").attachTo(this);
    }

}
