package ch.talterio.jastine.verify;

import ch.talterio.jastine.convert.NullConverter;

/**
 * NullConverter under the name of the 003 form controller.
 */
public class ComboBoxVerifier extends NullConverter {
}
