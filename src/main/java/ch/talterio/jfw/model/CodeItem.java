/*
 * Choice-box entry built from a code table entry or from explicit parts. It implements four entry
 * interfaces whose getValue is met by an inherited method.
 */
package ch.talterio.jfw.model;

import ch.talterio.jfw.V.B;
import ch.talterio.jfw.choice.ChoiceEntry;
import ch.talterio.jfw.collection.KeyedItem;
import ch.talterio.jfw.lookup.LookupItem;

/**
 * An entry of a code table in the lists of the choice boxes: key the code, name the text, code
 * the short text, object the code table's entry.
 */
public class CodeItem extends B implements CodeEntry, ChoiceEntry, KeyedItem, LookupItem {

    public CodeItem(ch.talterio.jfw.code.CodeEntry entry) {
        // The code becomes the key, the text the name, the short text the code, and the table
        // entry itself the object.
        super(entry.getCode(), entry.getText(), entry.getShortText(), entry);
    }

    public CodeItem(int key, String text, String code, Object value) {
        super(key, text, code, value);
    }

    /** The type of the entry, its code (1 percent, 2 per piece for WertschriftWertart). */
    public int getType() {
        // The type is simply the key, so an entry made from code 2 reports type 2.
        return getKey();
    }

}
