/*
 * Adds no behavior of its own: the constructor passes the table and the validation error straight
 * to HelpTopic.
 */
package ch.talterio.securities;

import ch.talterio.securities.ui.HelpTopic;
import ch.talterio.securities.ui.ValidationError;

import javax.swing.JTable;

/**
 * HelpTopic (the place of an input error) under the name the 003 security page gives it.
 */
public class FormEvent extends HelpTopic {

    public FormEvent(JTable table, ValidationError error) {
        super(table, error);
    }

}
