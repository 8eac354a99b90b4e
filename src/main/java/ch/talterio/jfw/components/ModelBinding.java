/*
 * A mutable holder of a shared Element model; getValue resolves paths through ElementLink.resolve,
 * so child(KEY) and plain KEY work as for bound widgets.
 */
package ch.talterio.jfw.components;

import ch.talterio.jastine.elements.Element;

/**
 * The tax model that a group of widgets is bound to: widgets bound by path with
 * bind(model, path) take this model when it is given to them with setBinding. A widget's
 * getBoundModel gives it too, to read other fields of the model by path.
 */
public class ModelBinding {

    private Element dataModel;

    public Element getDataModel() {
        return dataModel;
    }

    public void setDataModel(Element dataModel) {
        this.dataModel = dataModel;
    }

    /** The value of the field of the path ("child(WV0_NMenge)"); null when there is none. */
    public Object getValue(String path) {
        Element field = ElementLink.resolve(dataModel, path);
        // A null model, a null path or an unknown key all give null, the same as a field whose
        // value is null.
        return field == null ? null : field.getObjectValue();
    }

}
