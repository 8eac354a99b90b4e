package ch.talterio.jfw.swing;

/**
 * The value converter of a bound field (ValueConverter) under the name of 010's identity header.
 */
public class Adapter extends ch.talterio.jfw.convert.ValueConverter {
}
