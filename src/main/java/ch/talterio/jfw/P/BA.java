/*
 * Gives one shared instance that shows and hides hints through HintManager. It holds no state and
 * looks up HintManager.getInstance() again on every call, so each call reaches whatever instance
 * that lookup returns.
 */
package ch.talterio.jfw.P;

import java.awt.Component;

import ch.talterio.jfw.components.HintManager;

/**
 * The hint popup (HintManager) under the obfuscated name of 007 and 009: B the instance, A with a
 * component shows a hint at it, A without arguments hides it.
 */
public class BA {

    private static final BA INSTANCE = new BA();

    public static BA B() {
        return INSTANCE;
    }

    public void A(Component component, String title, String text) {
        HintManager.getInstance().showHint(component, title, text);
    }

    public void A(Component component, String title, String text, int mode) {
        HintManager.getInstance().showHint(component, title, text, mode);
    }

    public void A() {
        HintManager.getInstance().hideHint();
    }

}
