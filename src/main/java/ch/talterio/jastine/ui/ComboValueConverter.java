package ch.talterio.jastine.ui;

import ch.talterio.jastine.convert.NullConverter;

/**
 * NullConverter under the name of the 003 security page.
 */
public class ComboValueConverter extends NullConverter {
}
