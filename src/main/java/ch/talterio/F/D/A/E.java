package ch.talterio.F.D.A;

/**
 * The income rows of DA-1 shares (ForeignIncomeRows) under the obfuscated name of 009.
 */
public class E extends ch.talterio.tax.table.rows.ForeignIncomeRows {
}
