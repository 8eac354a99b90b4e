/*
 * Reads both system properties on every call, so changes made at run time show at once; CURRENT is
 * the only instance made here.
 */
package ch.talterio.jfw;

/**
 * How the program runs: its mode (system property jfw.mode, "production" unless set, e.g.
 * "develop") and whether it runs for debugging (jfw.debug=true).
 */
public class Environment {

    public static final Environment CURRENT = new Environment();

    public boolean isMode(String mode) {
        return System.getProperty("jfw.mode", "production").equals(mode);
    }

    public boolean isDebug() {
        return Boolean.getBoolean("jfw.debug");
    }

}
