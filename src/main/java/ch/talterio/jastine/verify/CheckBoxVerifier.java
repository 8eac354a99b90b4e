package ch.talterio.jastine.verify;

import ch.talterio.jastine.convert.BooleanNullConverter;

/**
 * BooleanNullConverter under the name of the 003 form controller.
 */
public class CheckBoxVerifier extends BooleanNullConverter {
}
