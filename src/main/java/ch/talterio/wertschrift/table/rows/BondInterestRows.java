package ch.talterio.wertschrift.table.rows;

import ch.talterio.tax.table.rows.ErtragZinsterminEingabe;

/**
 * The interest of a bond by nominal value (interest date, nominal, rate, ...) under the name of the
 * income page: the rows of ErtragZinsterminEingabe.
 */
public class BondInterestRows extends ErtragZinsterminEingabe {
}
