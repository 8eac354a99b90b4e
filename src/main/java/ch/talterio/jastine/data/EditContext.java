package ch.talterio.jastine.data;

import ch.talterio.jfw.components.ModelBinding;

/**
 * The binding of the 003 security page's fields to the open position (ModelBinding).
 */
public class EditContext extends ModelBinding {
}
