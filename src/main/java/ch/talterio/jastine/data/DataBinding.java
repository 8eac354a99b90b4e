package ch.talterio.jastine.data;

import ch.talterio.core.PositionModel;
import ch.talterio.jfw.components.ModelBinding;

/**
 * The binding of a group of widgets to the tax model of the open position: the widgets' binding
 * (ModelBinding) under the name the entry dialog uses, given the position model.
 */
public class DataBinding extends ModelBinding {

    public void setDataModel(PositionModel model) {
        setDataModel(model.getRow());
    }

}
