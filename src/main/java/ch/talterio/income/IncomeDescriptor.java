/*
 * Converts a HelpTopic, which pairs a table with a validation error, into an IncomeDescriptor, and
 * its ValidationError into an Entry. Both conversions pass null through unchanged and return an
 * object that already has the subtype as it is. Any other object is rebuilt from the same table,
 * message, row and column.
 */
package ch.talterio.income;

import javax.swing.JTable;

import ch.talterio.securities.ui.HelpTopic;

/**
 * The place of an error in a table of the entry dialog (005 HelpTopic) under the name of 010's
 * pages; IncomeDescriptor.Entry is the error of a row check.
 */
public class IncomeDescriptor extends HelpTopic {

    public IncomeDescriptor(JTable table, Entry error) {
        super(table, error);
    }

    /** The place as an IncomeDescriptor; null for none. */
    public static IncomeDescriptor of(HelpTopic topic) {
        // The error is converted first through Entry.of, so the rebuilt descriptor always carries
        // an Entry or null.
        return topic == null || topic instanceof IncomeDescriptor ? (IncomeDescriptor) topic
                : new IncomeDescriptor(topic.getTable(), Entry.of(topic.getError()));
    }

    /** The error of a row check (HelpTopic.ValidationError). */
    public static class Entry extends HelpTopic.ValidationError {

        public Entry(String message, int row, int column) {
            super(message, row, column);
        }

        /** The error as an Entry; null for none. */
        public static Entry of(HelpTopic.ValidationError error) {
            // Copying the message, row and column keeps the error pointing at the same cell after
            // conversion.
            return error == null || error instanceof Entry ? (Entry) error
                    : new Entry(error.getMessage(), error.getRow(), error.getColumn());
        }

    }

}
