/*
 * Puts the wait cursor on the window that holds a component, or on the component itself when it
 * has no window ancestor.
 */
package ch.talterio.jfw.tools;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Window;

import javax.swing.SwingUtilities;

/**
 * Shows that a window is busy: the wait cursor over it.
 */
public class BusyIndicator {

    public static void setBusy(Component component, boolean busy) {
        Window window = component instanceof Window ? (Window) component
                : SwingUtilities.getWindowAncestor(component);
        Component target = window != null ? window : component;
        // Setting null removes the wait cursor, so the default cursor shows again.
        target.setCursor(busy ? Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR) : null);
    }

}
