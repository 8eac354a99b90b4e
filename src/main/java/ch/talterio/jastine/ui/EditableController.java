package ch.talterio.jastine.ui;

/**
 * ComboValueConverter under the name of the 002 security panel.
 */
public class EditableController extends ComboValueConverter {
}
