/*
 * Gives the preferred size of a component sized for a number of text columns by passing both
 * straight to SizeUtil's computeSize.
 */
package ch.talterio.jfw.swing;

import java.awt.Component;
import java.awt.Dimension;

/**
 * The field sizes (SizeUtil) under the name of 010's income page.
 */
public class Sizes extends SizeUtil {

    /** The preferred size of the component for the number of columns (computeSize). */
    public static Dimension forColumns(Component component, int columns) {
        return computeSize(component, columns);
    }

}
