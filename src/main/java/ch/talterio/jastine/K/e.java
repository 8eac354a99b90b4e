package ch.talterio.jastine.K;

import ch.talterio.jastine.convert.BooleanNullConverter;

/**
 * The converter that lets a check box leave its field empty (BooleanNullConverter) under the
 * obfuscated name of 007 and 009.
 */
public class e extends BooleanNullConverter {
}
