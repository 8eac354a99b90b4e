/*
 * A shared singleton that hands out the program's Settings by asking AppContext on every call,
 * keeping nothing itself.
 */
package ch.talterio.core;

/**
 * The application under the name of the 005 position details: hands on to AppContext.
 */
public class Application {

    private static final Application INSTANCE = new Application();

    public static Application getInstance() {
        return INSTANCE;
    }

    public Settings getSettings() {
        return AppContext.getInstance().getSettings();
    }

}
