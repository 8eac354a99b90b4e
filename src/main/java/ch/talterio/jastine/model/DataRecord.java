/*
 * A model row that tells whether it is initialized and gives its fields and numbers by key.
 */
package ch.talterio.jastine.model;

/**
 * A row of the tax model under the names of the model fields (one of ch.talterio.jastine.elements.Row).
 */
public interface DataRecord {

    boolean isInitialized();

    Field getField(String key);

    double getNumber(String key);

}
