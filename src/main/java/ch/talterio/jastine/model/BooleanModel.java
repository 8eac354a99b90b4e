package ch.talterio.jastine.model;

/**
 * A yes/no field of the tax model (ch.talterio.jastine.elements.BooleanElement) as a field model.
 */
public interface BooleanModel extends FieldModel {
}
