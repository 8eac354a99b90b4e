package ch.talterio.jastine.model;

/**
 * An element of the tax model (ch.talterio.jastine.elements.Element) under the names of the model
 * nodes: every node view (value, field, date, yes/no, number) is one of its names.
 */
public interface Element extends ch.talterio.jastine.data.DataValue, ValueModel, DateModel, BooleanModel,
        NumberNode, ValueNode, ch.talterio.jastine.data.NumberField, ch.talterio.jastine.data.DateField,
        ch.talterio.jastine.data.BooleanField, ch.talterio.jastine.data.NumberValue {
}
