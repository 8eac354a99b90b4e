/*
 * Supplies VeraenderungAktieEingabe with five column keys through its array constructor:
 * WM0_DtVeraenderung, WM0_NMenge and WM0_NArt, followed by the two Bund keys.
 */
package ch.talterio.securities.table.rows;

import ch.talterio.tax.table.rows.VeraenderungAktieEingabe;

/**
 * The changes of a share with the columns Bund A and Bund B (WM0_NBundMitVst, WM0_NBundOhneVst):
 * the rows of VeraenderungAktieEingabe over five columns.
 */
public class ShareChangeRowsWithNote extends VeraenderungAktieEingabe {

    public ShareChangeRowsWithNote() {
        super(new String[] {"WM0_DtVeraenderung", "WM0_NMenge", "WM0_NArt", "WM0_NBundMitVst", "WM0_NBundOhneVst"});
    }

}
