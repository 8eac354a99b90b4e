/*
 * Offers the inherited computeSize of SizeUtil under the name preferredSize, passing the component
 * and its column count on unchanged.
 */
package ch.talterio.jfw.component;

import java.awt.Component;
import java.awt.Dimension;

import ch.talterio.jfw.components.SizeUtil;

/**
 * SizeUtil under the name of the 002 dialog frame.
 */
public class LayoutUtil extends SizeUtil {

    /** The preferred size of the component for the number of characters. */
    public static Dimension preferredSize(Component component, int columns) {
        return computeSize(component, columns);
    }

}
