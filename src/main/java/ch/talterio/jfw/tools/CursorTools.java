/*
 * Forwards the wait flag unchanged to BusyIndicator.setBusy, so both names set the same cursor.
 */
package ch.talterio.jfw.tools;

import java.awt.Component;

/**
 * BusyIndicator under the name of the 001 eStA dialog.
 */
public class CursorTools {

    public static void setWaitCursor(Component component, boolean wait) {
        BusyIndicator.setBusy(component, wait);
    }

}
