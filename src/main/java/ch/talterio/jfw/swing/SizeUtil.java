/*
 * Size helper for the detail and tax-value forms; preferredSize and sizeForColumns both return
 * computeSize for the component and column count, so they always agree.
 */
package ch.talterio.jfw.swing;

import java.awt.Component;
import java.awt.Dimension;

/**
 * SizeUtil under the name of the detail and tax-value forms.
 */
public class SizeUtil extends ch.talterio.jfw.components.SizeUtil {

    public static Dimension preferredSize(Component component, int columns) {
        return computeSize(component, columns);
    }

    public static Dimension sizeForColumns(Component component, int columns) {
        return computeSize(component, columns);
    }

}
