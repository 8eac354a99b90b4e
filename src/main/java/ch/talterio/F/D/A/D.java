package ch.talterio.F.D.A;

/**
 * The income rows of bonds by interest date and quantity (InterestRows) under the obfuscated name of 009.
 */
public class D extends ch.talterio.tax.table.rows.InterestRows {
}
