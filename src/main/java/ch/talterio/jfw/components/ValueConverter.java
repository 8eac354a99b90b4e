package ch.talterio.jfw.components;

/**
 * jfw.convert.ValueConverter under the name of the 002 identity header.
 */
public class ValueConverter extends ch.talterio.jfw.convert.ValueConverter {
}
