/*
 * A single-method contract: bind a widget to the value at a path of a DataSource.
 */
package ch.talterio.jfw.binding;

import ch.talterio.jastine.data.DataSource;

/**
 * A widget that is bound to a field of the tax model by a path of a data source (the 002 table
 * cells' binding).
 */
public interface Binder {

    void bind(DataSource source, String path);

}
