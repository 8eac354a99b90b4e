package ch.talterio.jastine.model;

import ch.talterio.jastine.elements.Element;

/**
 * A date field of the tax model under the name of the IUP calculation.
 */
public class DateField {

    private final Element field;

    public DateField(Element field) {
        this.field = field;
    }

    public void setValue(Object value) {
        field.setValue(value);
    }
}
