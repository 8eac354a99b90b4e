/*
 * Single-method contract: an entry reports the object it represents through getValue.
 */
package ch.talterio.jfw.item;

/**
 * An entry of a keyed list (jfw.V.B) under the name of 010's income page: the object it stands for.
 */
public interface KeyedItem {

    Object getValue();

}
