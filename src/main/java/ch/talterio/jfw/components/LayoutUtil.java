/*
 * Subclass of SizeUtil that adds sizeForColumns as a forward to computeSize and inherits
 * SizeUtil's other static helpers.
 */
package ch.talterio.jfw.components;

import java.awt.Component;
import java.awt.Dimension;

/**
 * SizeUtil under the name of the 002 income base panel.
 */
public class LayoutUtil extends SizeUtil {

    /** The preferred size of the component for the number of characters. */
    public static Dimension sizeForColumns(Component component, int columns) {
        return computeSize(component, columns);
    }

}
