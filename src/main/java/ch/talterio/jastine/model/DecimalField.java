/*
 * A settable number field; setNumber stores the Double through setValue, null included.
 */
package ch.talterio.jastine.model;

/**
 * A number field of the tax model under the names of the model fields (one of
 * ch.talterio.jastine.elements.NumberElement).
 */
public interface DecimalField extends ValueField {

    default void setNumber(Double number) {
        setValue(number);
    }

}
