package ch.talterio.jastine.table;

/**
 * A row of the securities list (one of ch.talterio.jastine.elements.Row).
 */
public interface Row {

    Field getField(String key);

    double getDouble(String key);

    Table getTable();

    boolean isConfirmed();

}
