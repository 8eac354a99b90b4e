package ch.talterio.jfw.util;

/**
 * StringTools under the name of the 002 security panel.
 */
public class StringUtil extends ch.talterio.jfw.tools.StringTools {
}
