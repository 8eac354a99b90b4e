/*
 * Contract for a lookup-list entry: getValue gives the value it represents.
 */
package ch.talterio.jfw.lookup;

/**
 * An entry of a lookup list: the value it stands for.
 */
public interface LookupItem {

    Object getValue();

}
