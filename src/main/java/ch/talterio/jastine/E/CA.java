/*
 * Wraps PositionModel so that its getValue, getElement, setValue and addListener calls can be
 * reached under the overloaded names A and E. Each member is a single call. Which overload runs
 * depends only on the argument types, so A(String) reads a value while A(String, Object) writes
 * one.
 */
package ch.talterio.jastine.E;

import java.beans.PropertyChangeListener;

import ch.talterio.core.PositionModel;

/**
 * The position the dialog edits (PositionModel) under the obfuscated names of 006, 007 and 009:
 * A(path) the value, E(path) the element, A(path, value[, fire]) a new value, A(listener[, path])
 * a listener of the position or of one path. The widgets bind to it by path.
 */
public class CA extends PositionModel {

    public CA(ch.talterio.jastine.elements.Row row) {
        super(row);
    }

    public Object A(String path) {
        return getValue(path);
    }

    public Object E(String path) {
        return getElement(path);
    }

    public void A(String path, Object value, boolean fire) {
        setValue(path, value, fire);
    }

    public void A(String path, Object value) {
        setValue(path, value);
    }

    public void A(PropertyChangeListener listener, String path) {
        addListener(listener, path);
    }

    public void A(PropertyChangeListener listener) {
        addListener(listener);
    }
}
