package ch.talterio.jastine.K;

import ch.talterio.jastine.convert.NullConverter;

/**
 * The converter that lets a choice box leave its field empty (NullConverter) under the
 * obfuscated name of 007 and 009.
 */
public class N extends NullConverter {
}
