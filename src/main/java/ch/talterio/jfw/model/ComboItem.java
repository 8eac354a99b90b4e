/*
 * Choice entry pointing at a list position: the index is its key, its code is null, and its value
 * is taken from that element.
 */
package ch.talterio.jfw.model;

import java.util.List;

/**
 * An entry of a choice box that stands for the entry of a list at an index (its value the entry's
 * object); index -1 is the empty entry, whose value is null.
 */
public class ComboItem extends CodeItem {

    public ComboItem(Object list, int index, String text) {
        // A negative index gives a null value without touching the list; otherwise an index out of
        // range throws.
        super(index, text, null, index < 0 ? null : ((ch.talterio.jfw.V.B) ((List<?>) list).get(index)).A());
    }

}
