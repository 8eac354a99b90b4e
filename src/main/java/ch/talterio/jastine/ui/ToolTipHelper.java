/*
 * Maps a delay onto TooltipController's two modes and offers install under the name register.
 */
package ch.talterio.jastine.ui;

import ch.talterio.jastine.swing.TooltipController;

import javax.swing.JComponent;

/**
 * TooltipController under the name of the 003 security page: with no initial delay the tool tip
 * shows as soon as the mouse is over the component, else when it is clicked.
 */
public class ToolTipHelper extends TooltipController {

    public void setInitialDelay(int delay) {
        // Any non-zero delay, negative too, picks click mode: 500 gives 1, and 0 gives 0.
        setMode(delay == 0 ? 0 : 1);
    }

    public void register(JComponent component) {
        install(component);
    }

}
