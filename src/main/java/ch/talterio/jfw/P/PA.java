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

    /** getBoundModel */
    public ModelBinding Ḍ() {
        return getBoundModel();
    }

}
