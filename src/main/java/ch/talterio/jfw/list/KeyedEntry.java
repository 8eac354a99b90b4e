/*
 * Contract for a list entry that exposes the object it represents through getValue.
 */
package ch.talterio.jfw.list;

/**
 * An entry of a Kursliste list (jfw.V.B) under the name of the 003 form controller: getValue is
 * the object it stands for (the Country).
 */
public interface KeyedEntry {

    Object getValue();

}
