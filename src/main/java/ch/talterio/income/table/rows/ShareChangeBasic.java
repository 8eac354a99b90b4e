package ch.talterio.income.table.rows;

/**
 * The change row of a share (005 ShareChangeRows) under the name of 010's edit page.
 */
public class ShareChangeBasic extends ch.talterio.securities.table.rows.ShareChangeRows {
}
