package ch.talterio.jfw.list;

import ch.talterio.jfw.V.B;

/**
 * An entry of a keyed list (jfw.V.B) under the names the EWS reader uses: getObject is the object
 * it stands for.
 */
public class ListEntry extends B {

    public ListEntry(int key, String name, String code, Object object) {
        super(key, name, code, object);
    }

    public Object getObject() {
        return A();
    }
}
