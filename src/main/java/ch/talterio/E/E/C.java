package ch.talterio.E.E;

import ch.talterio.wertschrift.aktion.AddAction;
import ch.talterio.wertschrift.aktion.HeaderListener;

/**
 * The button action that inserts a change row (AddAction) under the obfuscated name of 007.
 */
public class C extends AddAction {

    private static final long serialVersionUID = 1L;

    public C(HeaderListener listener) {
        super(listener);
    }

}
