/*
 * One check, the same test as StringTools.hasText: null or only white space gives false.
 */
package ch.talterio.jfw.tools;

/**
 * String checks.
 */
public class Strings {

    /** Whether the string holds more than white space. */
    public static boolean hasText(String s) {
        return s != null && s.trim().length() > 0;
    }

}
