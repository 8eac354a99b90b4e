package ch.talterio.securities.table.rows;

import ch.talterio.tax.table.rows.VeraenderungAktieEingabe;

/**
 * The changes of a share (date, quantity, reason) under the name of the dialog: the rows of
 * VeraenderungAktieEingabe.
 */
public class ShareChangeRows extends VeraenderungAktieEingabe {
}
