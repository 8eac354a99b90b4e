/*
 * Lets a widget get all its binding methods by implementing only getLink, since every default
 * method hands on to the widget's ElementLink. The later block gives the same operations the
 * second set of names that page controllers call. The handler methods pass the widget itself as a
 * java.awt.Component, so an implementer must be a Component.
 */
package ch.talterio.jfw.components;

import ch.talterio.jastine.elements.Element;

/**
 * The binding of a widget (text field, check box, choice box) to a field of the tax model,
 * through the widget's {@link ElementLink}.
 */
interface BoundField {

    ElementLink getLink();

    /** Binds the widget to the field of the path in the tax model. */
    default void bind(Element model, String path) {
        getLink().bind(model, path);
    }

    /** Takes the model of the binding for the path given with bind. */
    default void setBinding(ModelBinding binding) {
        getLink().rebind(binding);
    }

    /** The help of the forms for this widget (see ElementLink#addHandler). */
    default void setHelpHandler(Object handler) {
        // setHelpHandler, setHelpModel and setHandler all make the same addHandler call and differ
        // only in name.
        getLink().addHandler((java.awt.Component) this, handler);
    }

    default void setHelpModel(Object helpModel) {
        getLink().addHandler((java.awt.Component) this, helpModel);
    }

    default void setHandler(Object handler) {
        getLink().addHandler((java.awt.Component) this, handler);
    }

    /** Finds the bound field again by its path. */
    default void refreshBinding() {
        getLink().refresh();
    }

    /** The model the widget is bound to, to read other fields by path. */
    default ModelBinding getBoundModel() {
        return getLink().getBoundModel();
    }

    /** The bound tax-model field; null without a binding. */
    default Element getElement() {
        return getLink().getElement();
    }

    // === The names of the 003 page controllers

    /** The help of the forms for this widget. */
    default void setBindingModel(Object helpModel) {
        setHelpModel(helpModel);
    }

    default void setDataHandler(Object handler) {
        setHelpHandler(handler);
    }

    /**
     * refreshValue and getDataSource are refreshBinding and getBoundModel under other names.
     */
    default void refreshValue() {
        refreshBinding();
    }

    default ModelBinding getDataSource() {
        return getBoundModel();
    }

}
