/*
 * A one-method contract for keyed entries that give back the object they stand for.
 */
package ch.talterio.jfw.collection;

/**
 * An entry of a keyed list (a currency note): the object it stands for.
 */
public interface KeyedItem {

    Object getObject();

}
