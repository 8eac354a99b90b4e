/*
 * Lazily created shared hint manager; the synchronized getInstance keeps concurrent first calls
 * from building two instances.
 */
package ch.talterio.jfw.swing;

/**
 * HintManager under the name of the tax-value form.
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
