package ch.talterio.jfw.gui;

import java.awt.Component;
import java.awt.Dimension;

/**
 * SizeUtil under the name of the DA-1 form.
 */
public class SizeUtil extends ch.talterio.jfw.components.SizeUtil {

    public static Dimension getSizeForColumns(Component component, int columns) {
        return computeSize(component, columns);
    }

}
