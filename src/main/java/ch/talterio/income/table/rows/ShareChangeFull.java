package ch.talterio.income.table.rows;

/**
 * The change row of a share with the columns Bund A and B (005 ShareChangeRowsWithNote) under the name of 010's edit page.
 */
public class ShareChangeFull extends ch.talterio.securities.table.rows.ShareChangeRowsWithNote {
}
