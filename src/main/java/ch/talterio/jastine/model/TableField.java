package ch.talterio.jastine.model;

import ch.talterio.jastine.elements.Element;

/**
 * A table of the tax model under the names of the model fields (one of
 * ch.talterio.jastine.elements.TableElement).
 */
public interface TableField extends Field {

    int getRowCount();

    DataRecord getRowAt(int index);

    double sumColumn(String column);

    void addColumnListener(Element listener, String column);

    void removeColumnListener(Element listener, String column);

}
