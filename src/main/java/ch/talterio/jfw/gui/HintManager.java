package ch.talterio.jfw.gui;

/**
 * HintManager under the name of the DA-1 forms.
 */
public class HintManager extends ch.talterio.jfw.components.HintManager {

    private static HintManager instance;

    public static synchronized HintManager getInstance() {
        if (instance == null) {
            instance = new HintManager();
        }
        return instance;
    }

}
