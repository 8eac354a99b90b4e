package ch.talterio.income.table.rows;

/**
 * The income row of a share's distributions by nominal value (005 RedemptionRows) under the name of 010's income page.
 */
public class ShareDistributionRow extends ch.talterio.wertschrift.table.rows.RedemptionRows {
}
