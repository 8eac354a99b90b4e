/*
 * Holds no state. Both methods call SizeUtil directly, so SizeUtil's rules for the column count
 * and for the component array apply here unchanged.
 */
package ch.talterio.jfw.P;

import java.awt.Component;
import java.awt.Dimension;

import ch.talterio.jfw.components.SizeUtil;

/**
 * The size helpers (SizeUtil) under the obfuscated name of 007 and 009: E the size of a field of
 * so many columns, A one width for a group of components.
 */
public class iA {

    public static Dimension E(Component component, int columns) {
        return SizeUtil.computeSize(component, columns);
    }

    public static void A(Component[] components) {
        SizeUtil.equalizeWidths(components);
    }

}
