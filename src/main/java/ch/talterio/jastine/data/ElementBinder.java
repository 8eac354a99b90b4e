/*
 * Adds setRoot, which hands the element to the inherited setDataModel and does nothing else.
 */
package ch.talterio.jastine.data;

/**
 * The binding of fields to a data model (DataBinding) under the name of 010's edit page: the
 * root is the data model.
 */
public class ElementBinder extends DataBinding {

    public void setRoot(ch.talterio.jastine.elements.Element root) {
        setDataModel(root);
    }

}
