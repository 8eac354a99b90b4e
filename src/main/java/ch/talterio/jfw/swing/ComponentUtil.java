/*
 * The search dialog's size helper; adjustComponents just calls the inherited equalizeSizes on the
 * array.
 */
package ch.talterio.jfw.swing;

import ch.talterio.jfw.components.SizeUtil;
import java.awt.Component;

/**
 * SizeUtil under the name of the search dialog.
 */
public class ComponentUtil extends SizeUtil {

    public static void adjustComponents(Component[] components) {
        equalizeSizes(components);
    }

}
