package ch.talterio.jfw.list;

/**
 * An entry of a Kursliste list (a country) under the name of the 003 security page: the object
 * it stands for.
 */
public interface ListEntry {

    Object getValue();

}
