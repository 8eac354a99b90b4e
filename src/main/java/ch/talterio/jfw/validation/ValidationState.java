/*
 * Keeps track, in two static weak maps shared by the whole process, of which components hold a
 * rejected input and which have been framed in red, along with the borders they had before. Fields
 * report their state through setInvalid, mark draws the frame, and setInvalid(false) removes the
 * frame later on the event thread. hasErrors and findInvalid both read the invalid set: the first
 * answers for the whole application, the second finds one field inside a given container.
 */
package ch.talterio.jfw.validation;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

/**
 * The input fields that hold an input the model did not take (a text that is no number or
 * date, a value the field's check rejected). A dialog may not be closed with OK while one of
 * them is shown.
 */
public class ValidationState {

    /**
     * Used as a set, so only the keys matter and the value is always TRUE. Because the keys are
     * weak, a field that is no longer referenced drops out without an explicit reset.
     */
    private static final Map<Component, Boolean> INVALID =
            Collections.synchronizedMap(new WeakHashMap<Component, Boolean>());

    /** The fields framed in red by {@link #mark}, with the border each had before. */
    private static final Map<JComponent, Border> MARKED =
            Collections.synchronizedMap(new WeakHashMap<JComponent, Border>());

    /** Marks the field as holding a rejected input, or as valid again (a red frame goes). */
    public static void setInvalid(Component field, boolean invalid) {
        if (invalid) {
            INVALID.put(field, Boolean.TRUE);
        } else {
            INVALID.remove(field);
            // The border is restored later through invokeLater, so a check that marks the field
            // invalid again while the current event is still running keeps the red frame.
            if (MARKED.containsKey(field)) {
                // the frame stays when a check refuses the field again at once (empty, mandatory)
                SwingUtilities.invokeLater(() -> unmark(field));
            }
        }
    }

    /**
     * Runs on the event thread and does nothing if the field has become invalid again or has
     * already been unmarked. The cast holds because only mark, which takes a JComponent, adds keys
     * to MARKED.
     */
    private static void unmark(Component field) {
        if (!isInvalid(field) && MARKED.containsKey(field)) {
            ((JComponent) field).setBorder(MARKED.remove(field));
        }
    }

    /** Frames the field in red, as the cell editor a refused cell, until it is valid again. */
    public static void mark(JComponent field) {
        // A second call to mark does nothing, so the stored border stays the original one; without
        // this check unmark would later restore the red frame itself.
        if (!MARKED.containsKey(field)) {
            MARKED.put(field, field.getBorder());
            field.setBorder(new LineBorder(Color.red));
        }
    }

    /** Whether the field holds a rejected input. */
    public static boolean isInvalid(Component field) {
        return INVALID.containsKey(field);
    }

    /** True while a shown field holds a rejected input. */
    public static boolean hasErrors() {
        // Iterating the key set of a synchronized map needs the lock of the map itself; without
        // it, a concurrent put or remove could throw ConcurrentModificationException.
        synchronized (INVALID) {
            for (Component field : INVALID.keySet()) {
                // A field that is invalid but not on screen, for example one in a dialog that is
                // closed but still referenced, does not count.
                if (field.isShowing()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The first field in the container, in the order of its components, that holds a rejected
     * input and is visible there, the pages of a tabbed pane counting as visible; null when none.
     */
    public static Component findInvalid(Container parent) {
        for (Component child : parent.getComponents()) {
            // A hidden child is skipped together with its whole subtree, except under a
            // JTabbedPane, whose pages that are not selected are invisible but are still searched.
            if (!child.isVisible() && !(parent instanceof JTabbedPane)) {
                continue;
            }
            if (isInvalid(child)) {
                return child;
            }
            // The search is depth first: a child is tested before its own children, and an earlier
            // sibling wins over a later one.
            Component field = child instanceof Container ? findInvalid((Container) child) : null;
            if (field != null) {
                return field;
            }
        }
        return null;
    }

}
