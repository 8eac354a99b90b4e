/*
 * Static sizing helpers for forms. computeSize derives a width from a character count and the
 * component's font. equalizeSizes and equalizeWidths first scan a group for the largest preferred
 * size, then set it on every member.
 */
package ch.talterio.jfw.components;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Insets;

import javax.swing.JComponent;

/**
 * Sizes of the form widgets: the size of a widget for a number of characters, and equal sizes
 * for the labels or fields of a column.
 */
public class SizeUtil {

    /**
     * The preferred size of the component when it shows the given number of average characters:
     * that width plus its insets, and its own preferred height.
     */
    public static Dimension computeSize(Component component, int columns) {
        Dimension preferred = component.getPreferredSize();
        FontMetrics metrics = component.getFontMetrics(component.getFont());
        // The digit 0 serves as the average character: 10 columns at 7 pixels each, plus insets of
        // 2 and 2, give 74.
        int width = columns * metrics.charWidth('0');
        if (component instanceof JComponent) {
            Insets insets = ((JComponent) component).getInsets();
            width += insets.left + insets.right;
        }
        if (component instanceof javax.swing.JComboBox) {
            // room for the arrow button
            width += preferred.height;
        }
        return new Dimension(width, preferred.height);
    }

    /** Gives all components the largest preferred width and height among them. */
    public static void equalizeSizes(Component[] components) {
        Dimension max = new Dimension(0, 0);
        for (Component component : components) {
            // Null entries are skipped in both passes, so a group may have gaps; an empty or
            // all-null group changes nothing.
            if (component != null) {
                Dimension size = component.getPreferredSize();
                max.width = Math.max(max.width, size.width);
                max.height = Math.max(max.height, size.height);
            }
        }
        for (Component component : components) {
            if (component != null) {
                // Each component gets its own Dimension copy, so changing one later does not
                // resize the others.
                component.setPreferredSize(new Dimension(max));
            }
        }
    }

    /** Gives all components the largest preferred width among them; each keeps its height. */
    public static void equalizeWidths(Component[] components) {
        int width = 0;
        for (Component component : components) {
            if (component != null) {
                width = Math.max(width, component.getPreferredSize().width);
            }
        }
        for (Component component : components) {
            if (component != null) {
                // Each component's height is read back before setting, so only the width changes.
                component.setPreferredSize(new Dimension(width, component.getPreferredSize().height));
            }
        }
    }

}
