package ch.talterio.jfw.gui;

import java.awt.Component;

/**
 * jfw.ui.InfoPopup under the name of the 002 tax-value panel.
 */
public class InfoPopup extends ch.talterio.jfw.ui.InfoPopup {

    private static final InfoPopup INSTANCE = new InfoPopup();

    public static InfoPopup getInstance() {
        return INSTANCE;
    }

    public void show(Component component, String title, String text) {
        showPopup(component, title, text);
    }

    public void hide() {
        hidePopup();
    }

}
