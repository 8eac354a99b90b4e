/*
 * Number converter used by the income page's code choice boxes; it declares only a constructor.
 */
package ch.talterio.jfw.support;

import ch.talterio.jastine.convert.NumberConverter;

/**
 * The converter of a code choice box (NumberConverter) under the name of 010's income page.
 */
public class ComboSupport extends NumberConverter {

    public ComboSupport(javax.swing.JComboBox<?> comboBox) {
    }

}
