package ch.talterio.F.D.A;

/**
 * The income rows of bonds by interest date and nominal (BondInterestRows) under the obfuscated name of 009.
 */
public class J extends ch.talterio.wertschrift.table.rows.BondInterestRows {
}
