/*
 * getInstance makes a new controller on every call, so settings made on one returned object do not
 * reach the next.
 */
package ch.talterio.jastine.ui;

/**
 * ToolTipHelper under the name of the 002 security panel.
 */
public class ToolTipController extends ToolTipHelper {

    public static ToolTipController getInstance() {
        return new ToolTipController();
    }

    /** The tool tip stays until the mouse leaves the component. */
    public void setDismissDelay(int delay) {
    }

}
