/*
 * Offers two static helpers that forward to computeSize and alignSizes, which it inherits from
 * jfw.ui.LayoutUtil.
 */
package ch.talterio.jfw.components;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JComponent;

/**
 * jfw.ui.LayoutUtil under the name of the 002 security panel.
 */
public class GuiUtil extends ch.talterio.jfw.ui.LayoutUtil {

    public static Dimension getFieldSize(Component component, int columns) {
        return computeSize(component, columns);
    }

    /** Gives the group one size: width and height, or with bothSides false the width only (alignSizes). */
    public static void setEnabled(JComponent[] group, boolean bothSides) {
        // This forwards only to alignSizes; no enabled state is set here.
        alignSizes(group, bothSides);
    }

}
