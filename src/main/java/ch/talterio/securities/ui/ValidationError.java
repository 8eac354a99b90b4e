/*
 * Subclasses HelpTopic.ValidationError and passes the message, row and column straight to it.
 */
package ch.talterio.securities.ui;

/**
 * The error of a row check under the name the table rows of the new API use (HelpTopic.ValidationError).
 */
public class ValidationError extends HelpTopic.ValidationError {

    public ValidationError(String message, int row, int column) {
        super(message, row, column);
    }

}
