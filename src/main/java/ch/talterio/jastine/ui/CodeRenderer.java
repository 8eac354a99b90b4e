package ch.talterio.jastine.ui;

import ch.talterio.jastine.swing.ComboSelectionListener;

/**
 * ComboSelectionListener under the name of the 003 tax-value controller: takes the chosen entry
 * into the bound field.
 */
public class CodeRenderer extends ComboSelectionListener {
}
