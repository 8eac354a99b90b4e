package ch.talterio.jastine.table;

import java.util.Iterator;

/**
 * The securities list of one entity (one of ch.talterio.jastine.elements.TableElement).
 */
public interface Table {

    Iterator<? extends Row> rows();

    String getEntityId();

    int getRowCount();

    Row getRowAt(int index);

}
