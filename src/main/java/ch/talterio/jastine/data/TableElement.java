package ch.talterio.jastine.data;

/**
 * A table of the tax model (jastine.elements.TableElement) under the name of 010's edit page.
 */
public interface TableElement extends Table {
}
