package ch.talterio.wertschrift.table.rows;

import ch.talterio.tax.table.rows.ErtragFaelligkeitEingabe;

/**
 * The redemptions of a share by due date under the name of the income page: the rows of
 * ErtragFaelligkeitEingabe.
 */
public class RedemptionRows extends ErtragFaelligkeitEingabe {
}
