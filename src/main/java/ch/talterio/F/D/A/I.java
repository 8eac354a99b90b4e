package ch.talterio.F.D.A;

/**
 * The income rows of share distributions by due date and nominal (RedemptionRows) under the obfuscated name of 009.
 */
public class I extends ch.talterio.wertschrift.table.rows.RedemptionRows {
}
