/*
 * Contract for a code-list entry: getValue returns the value it represents.
 */
package ch.talterio.jfw.model;

/**
 * An entry of a code list (a currency, a code): the value it stands for.
 */
public interface CodeEntry {

    Object getValue();

}
