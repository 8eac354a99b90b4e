/*
 * Holds no state. Its one method calls SizeUtil.computeSize directly and gives what iA.E gives for
 * the same arguments.
 */
package ch.talterio.jfw.P;

import java.awt.Component;
import java.awt.Dimension;

import ch.talterio.jfw.components.SizeUtil;

/**
 * The size helper (SizeUtil) under the obfuscated name of 006: E the size of a field of so many
 * columns.
 */
public class jA {

    public static Dimension E(Component component, int columns) {
        return SizeUtil.computeSize(component, columns);
    }

}
