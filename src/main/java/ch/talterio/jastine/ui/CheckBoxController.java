package ch.talterio.jastine.ui;

/**
 * CheckBoxValueConverter under the name of the 002 security panel.
 */
public class CheckBoxController extends CheckBoxValueConverter {
}
