/*
 * Text field with short names for binding, help, refreshing the binding and reading the bound
 * model. An optional converter changes what the field shows for the model's value; it takes effect
 * in showModelValue, and C redraws at once when a converter is set.
 */
package ch.talterio.jfw.P;

import javax.swing.text.Document;

import ch.talterio.jastine.elements.Element;
import ch.talterio.jfw.components.ModelBinding;
import ch.talterio.jfw.components.TextField;

/**
 * The input field (TextField) under the obfuscated name of 006, 007 and 009: A binds it to a
 * field of the model by path or sets its help handler, ḋ finds the bound field again, Ḍ is the bound
 * model.
 */
public class PA extends TextField {

    private static final long serialVersionUID = 1L;

    public PA() {
        super();
    }

    public PA(Document document) {
        super(document);
    }

    /** bind */
    public void A(Element model, String path) {
        bind(model, path);
    }

    /** setHelpHandler */
    public void A(ch.talterio.jastine.E.H handler) {
        setHelpHandler(handler);
    }

    /** refreshBinding */
    public void ḋ() {
        refreshBinding();
    }

    /** getBoundModel, whose A(path) is the value at a path of the model */
    public Bound Ḍ() {
        // A new Bound is made on each call around whatever getBoundModel returns, and it reads
        // values only when its A is called.
        return new Bound(getBoundModel());
    }

    /** The model the field is bound to (ModelBinding): A(path) getValue. */
    public static class Bound {

        private final ModelBinding binding;

        Bound(ModelBinding binding) {
            this.binding = binding;
        }

        public Object A(String path) {
            return binding.getValue(path);
        }

    }

    // The name of 006.

    private ch.talterio.jfw.convert.ValueConverter converter;

    /** The converter of the value shown (a code shown as its text). */
    public void C(ch.talterio.jfw.convert.ValueConverter converter) {
        // Redrawing at once shows the new converter's output without waiting for the next change
        // of the model; with null, the inherited display comes back.
        this.converter = converter;
        showModelValue();
    }

    @Override
    protected void showModelValue() {
        Element element = getElement();
        if (converter != null && element != null) {
            // A null model value shows as empty without calling the converter, and so does a null
            // result of toView; otherwise the result's toString is shown.
            Object shown = element.getObjectValue() == null ? null : converter.toView(element.getObjectValue());
            setDisplayText(shown == null ? "" : shown.toString());
        } else {
            super.showModelValue();
        }
    }

}
