package ch.talterio.jastine.model;

/**
 * A date field of the tax model (ch.talterio.jastine.elements.DateElement) as a field model.
 */
public interface DateModel extends FieldModel {
}
