/*
 * SizeUtil subclass that adds one static alias.
 */
package ch.talterio.jfw.widgets;

import ch.talterio.jfw.components.SizeUtil;
import java.awt.Component;
import java.awt.Dimension;

/**
 * SizeUtil under the name of the position form.
 */
public class LayoutUtils extends SizeUtil {

    /**
     * Returns whatever the inherited computeSize gives for this component and column count.
     */
    public static Dimension preferredSizeFor(Component component, int columns) {
        return computeSize(component, columns);
    }

}
