/*
 * Wraps a HelpHandler and forwards focusGained and focusLost to it unchanged.
 */
package ch.talterio.jastine.E;

import java.awt.event.FocusEvent;

import ch.talterio.jastine.model.HelpHandler;

/**
 * The help of the forms (HelpHandler) under the obfuscated name of 007 and 009.
 */
public class H implements HelpHandler {

    private final HelpHandler handler;

    public H(HelpHandler handler) {
        this.handler = handler;
    }

    public static H of(HelpHandler handler) {
        // Null gives null and an existing H is returned as it is, so wrapping never nests one H
        // inside another.
        return handler == null ? null : handler instanceof H ? (H) handler : new H(handler);
    }

    public void focusGained(FocusEvent e) {
        handler.focusGained(e);
    }

    public void focusLost(FocusEvent e) {
        handler.focusLost(e);
    }

}
