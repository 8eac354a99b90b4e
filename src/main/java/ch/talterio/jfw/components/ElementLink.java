/*
 * Keeps one widget tied to one field of an Element model. bind and rebind store the model and
 * path, and resolve turns the path into a field. link then moves a private listener element from
 * the old field to the new one, and every link call and every change the field reports runs the
 * onChange callback so the widget redraws. ModelBinding.getValue uses resolve too.
 */
package ch.talterio.jfw.components;

import ch.talterio.jastine.elements.Element;

/**
 * The link of a widget to one field of the tax model: finds the field by its path
 * ("child(WV0_NMenge)") in the model and tells the widget when the field's value changes.
 */
class ElementLink {

    private final Runnable onChange;
    private Element model;
    private Element element;
    private String path;

    /**
     * Registered as a listener on the linked field, it forwards every sourceChanged to onChange;
     * it reports no value of its own.
     */
    private final Element watcher = new Element() {
        @Override
        public Object currentValue() {
            return null;
        }

        @Override
        protected void sourceChanged(Element source) {
            onChange.run();
        }
    };

    ElementLink(Runnable onChange) {
        this.onChange = onChange;
    }

    /** Links to the field of the path in the model, dropping the former link. */
    void bind(Element model, String path) {
        this.model = model;
        this.path = path;
        link(resolve(model, path));
    }

    /** The model of the binding takes the place of the former model, the path stays. */
    void rebind(ModelBinding binding) {
        // A null binding, a binding without a model, or a link never bound by path leaves the
        // current model and field as they are.
        if (binding != null && binding.getDataModel() != null && path != null) {
            model = binding.getDataModel();
            link(resolve(model, path));
        }
    }

    /** Finds the field of the path again (after the model's rows were replaced). */
    void refresh() {
        if (model != null && path != null) {
            link(resolve(model, path));
        }
    }

    /** The model the widget is bound to. */
    ModelBinding getBoundModel() {
        // A new ModelBinding is made on each call, so setting another model on it does not change
        // this link.
        ModelBinding binding = new ModelBinding();
        binding.setDataModel(model);
        return binding;
    }

    /**
     * A help or field handler of the forms: one that listens to the focus or to actions is told
     * when the widget gets the focus or the user acts on it.
     */
    void addHandler(java.awt.Component widget, Object handler) {
        if (handler instanceof java.awt.event.FocusListener) {
            widget.addFocusListener((java.awt.event.FocusListener) handler);
        }
        if (handler instanceof java.awt.event.ActionListener) {
            // Action listeners go only to text fields, combo boxes and buttons; other widgets get
            // just the focus listener, if the handler is one.
            if (widget instanceof javax.swing.JTextField) {
                ((javax.swing.JTextField) widget).addActionListener((java.awt.event.ActionListener) handler);
            } else if (widget instanceof javax.swing.JComboBox) {
                ((javax.swing.JComboBox<?>) widget).addActionListener((java.awt.event.ActionListener) handler);
            } else if (widget instanceof javax.swing.AbstractButton) {
                ((javax.swing.AbstractButton) widget).addActionListener((java.awt.event.ActionListener) handler);
            }
        }
    }

    /** Links straight to a field. */
    void link(Element field) {
        // Detaching from the previous field first stops it from still calling onChange after the
        // widget has moved on.
        if (element != null) {
            element.removeListener(watcher);
        }
        element = field;
        if (element != null) {
            element.addListener(watcher);
        }
        // onChange runs even when the field is null or unchanged, so the widget redraws after
        // every link.
        onChange.run();
    }

    Element getElement() {
        return element;
    }

    /** The field of a path "child(KEY)" or "KEY" in the model; null when it has none. */
    static Element resolve(Element model, String path) {
        if (model == null || path == null) {
            return null;
        }
        String key = path.trim();
        // Example: " child(WV0_NMenge) " trims to child(WV0_NMenge) and yields the key WV0_NMenge;
        // a plain key is used as it stands.
        if (key.startsWith("child(") && key.endsWith(")")) {
            key = key.substring("child(".length(), key.length() - 1);
        }
        Element field = model.getChildElement(key);
        // A direct child is tried first; getElement is asked only when there is none.
        return field != null ? field : model.getElement(key);
    }

}
