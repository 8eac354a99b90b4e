package ch.talterio.jfw.util;

import ch.talterio.jfw.tools.Converter;

/**
 * Converter under the name of the 002 table cells.
 */
public class Conversions extends Converter {
}
