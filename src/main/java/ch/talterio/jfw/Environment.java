package ch.talterio.jfw;

/**
 * The run environment under the name of the jfw dialogs: the mode and the debug switch of the
 * start options.
 */
public class Environment {

    public static final Environment CURRENT = new Environment();

    public boolean isMode(String mode) {
        return Application.Options.has(mode);
    }

    public boolean isDebug() {
        return Application.Options.isDebug();
    }

}
