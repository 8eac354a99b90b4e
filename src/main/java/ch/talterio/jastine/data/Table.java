/*
 * Gives a DataTable a lock operation that only commits it.
 */
package ch.talterio.jastine.data;

/**
 * A table of the tax model (DataTable) under the name of 010's income page: lock keeps its rows
 * as they are (commit).
 */
public interface Table extends DataTable {

    default void lock() {
        commit();
    }

}
