package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.g;
import ch.talterio.jastine.E.n;

/**
 * Tabelle Erträge
 */
public class TblErtraege extends n implements __ {

    /** Rowname */
    public static final String ROW_ERTRAEGE = "WE0_RowErtraege";

    /**
     * Konstruktor
     */
    public TblErtraege() {
        R("WE0_TblErtraege");
    }

    /**
     * Zeile in erstelle Tabelle erzeugen
     *
     * @param rowName Name der Zeile
     *
     * @return Zeile
     */
    public g X(String rowName) {
        // The row is always this concrete H type. It is named, handed this table through ϥ, and Į
        // is called before it is returned.
        final ch.talterio.wvtaxmodel.C.B.B.H row = new ch.talterio.wvtaxmodel.C.B.B.H();
        row.R(rowName);
        row.ϥ(this);
        row.Į();

        return row;
    }

    /**
     * Wenn Spalte für "Gemischte Anlage" bearbeitbar oder sichtbar
     *
     * @param row Zeile
     * @param column Spalte
     *
     * @return true, wenn die Zeile eine gemischte Anlage ist
     */
    public boolean A(g row, int column) {
        // Only column 4 can give true, and only for rows whose WE0_BIstGA is set; every other
        // column gives false.
        boolean result = false;

        switch (column) {
            case 4:
                if (row.F("WE0_BIstGA")) {
                    result = true;
                }

                break;
        }

        return result;
    }
}
