/*
 * setDelay passes its value to setMode unchanged, so only 0 and 1 show a hint.
 */
package ch.talterio.jastine.ui;

import ch.talterio.jastine.swing.TooltipController;

/**
 * TooltipController under the name of the 003 tax-value controller: the delay is the mode (0 on
 * entering the component).
 */
public class ToolTip extends TooltipController {

    public void setDelay(int delay) {
        setMode(delay);
    }

}
