package ch.talterio.E.E;

import ch.talterio.wertschrift.aktion.DeleteAction;
import ch.talterio.wertschrift.aktion.HeaderListener;

/**
 * The button action that deletes a change row (DeleteAction) under the obfuscated name of 007.
 */
public class D extends DeleteAction {

    private static final long serialVersionUID = 1L;

    public D(HeaderListener listener) {
        super(listener);
    }

}
