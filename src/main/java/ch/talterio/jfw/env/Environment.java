package ch.talterio.jfw.env;

/**
 * jfw.Environment under the name of the 001 eStA dialog.
 */
public class Environment {

    public static boolean isEnabled(String mode) {
        return ch.talterio.jfw.Environment.CURRENT.isMode(mode);
    }

    public static boolean isDebugMode() {
        return ch.talterio.jfw.Environment.CURRENT.isDebug();
    }

}
