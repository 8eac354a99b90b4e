package ch.talterio.F.D.A;

/**
 * The income rows of shares (ex date, payable, quantity, per-piece income) (IncomeRows) under the obfuscated name of 009.
 */
public class A extends ch.talterio.tax.table.rows.IncomeRows {
}
