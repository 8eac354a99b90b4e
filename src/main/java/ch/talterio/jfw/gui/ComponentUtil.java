package ch.talterio.jfw.gui;

import java.awt.Component;

/**
 * SizeUtil under the name of the 002 panels.
 */
public class ComponentUtil extends ch.talterio.jfw.components.SizeUtil {

    /** Gives all components the largest preferred width among them. */
    public static void groupComponents(Component[] components) {
        equalizeWidths(components);
    }

}
