/*
 * Forwards to the components SizeUtil: preferredSizeFor is computeSize under another name for a
 * component and a column count, and alignSizes chooses equalizeSizes or equalizeWidths by its flag
 * for the whole group.
 */
package ch.talterio.jfw.ui;

import ch.talterio.jfw.components.SizeUtil;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JComponent;

/**
 * SizeUtil under the name of the 003 security page.
 */
public class LayoutUtil extends SizeUtil {

    public static Dimension preferredSizeFor(Component component, int columns) {
        return computeSize(component, columns);
    }

    /** Gives the group one size: width and height, or with bothSides false the width only. */
    public static void alignSizes(JComponent[] group, boolean bothSides) {
        if (bothSides) {
            equalizeSizes(group);
        } else {
            equalizeWidths(group);
        }
    }

}
