/*
 * Ties a table to one row-check error so its place can be shown; the nested _A passes message, row
 * and column unchanged to HelpTopic.ValidationError.
 */
package ch.talterio.F;

import javax.swing.JTable;

import ch.talterio.securities.ui.HelpTopic;

/**
 * The place of an error in a table of the entry dialog (HelpTopic) under the obfuscated name of
 * 009; J._A is the error of a row check.
 */
public class J extends HelpTopic {

    public J(JTable table, _A error) {
        super(table, error);
    }

    /** The error of a row check (HelpTopic.ValidationError). */
    public static class _A extends HelpTopic.ValidationError {

        public _A(String message, int row, int column) {
            super(message, row, column);
        }

    }

}
