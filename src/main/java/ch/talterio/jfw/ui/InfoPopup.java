/*
 * A shared instance, from getInstance, whose two calls go straight to HintManager.getInstance:
 * showPopup passes component, title and text, and hidePopup hides the hint.
 */
package ch.talterio.jfw.ui;

import ch.talterio.jfw.components.HintManager;

import java.awt.Component;

/**
 * The hint box beside a component (HintManager) under the name of the 003 security page.
 */
public class InfoPopup {

    private static final InfoPopup INSTANCE = new InfoPopup();

    public static InfoPopup getInstance() {
        return INSTANCE;
    }

    public void showPopup(Component component, String title, String text) {
        HintManager.getInstance().showHint(component, title, text);
    }

    public void hidePopup() {
        HintManager.getInstance().hideHint();
    }

}
