/*
 * Passes the table and the validation error to securities.FormEvent unchanged; it adds only the
 * 003 name.
 */
package ch.talterio.forms;

import javax.swing.JTable;

/**
 * The help topic of a page (securities.FormEvent) under the name of the 003 form controller.
 */
public class FormEvent extends ch.talterio.securities.FormEvent {

    public FormEvent(JTable table, ch.talterio.securities.ui.ValidationError error) {
        super(table, error);
    }

}
