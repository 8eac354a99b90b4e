/*
 * Holds one eagerly created instance of this jfw.ui InfoPopup subclass, returned by every
 * getInstance call.
 */
package ch.talterio.jfw.components;

/**
 * jfw.ui.InfoPopup under the name of the 002 security panel.
 */
public class InfoPopup extends ch.talterio.jfw.ui.InfoPopup {

    private static final InfoPopup INSTANCE = new InfoPopup();

    public static InfoPopup getInstance() {
        return INSTANCE;
    }

}
