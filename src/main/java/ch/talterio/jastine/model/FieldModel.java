package ch.talterio.jastine.model;

/**
 * A field of the tax model (ch.talterio.jastine.elements.Element) under the names of the field
 * models: getString is the text of the value, isChecked the yes/no value, markAsDefault marks the
 * value as a default rather than the user's.
 */
public interface FieldModel {

    String stringValue();

    double getDoubleValue();

    boolean getBooleanValue();

    void setUserDefined(boolean userDefined);

    default String getString() {
        return stringValue();
    }

    default boolean isChecked() {
        return getBooleanValue();
    }

    default void markAsDefault() {
        setUserDefined(false);
    }

}
