package ch.talterio.jastine.ui;

import ch.talterio.jastine.convert.BooleanNullConverter;

/**
 * BooleanNullConverter under the name of the 003 security page.
 */
public class CheckBoxValueConverter extends BooleanNullConverter {
}
