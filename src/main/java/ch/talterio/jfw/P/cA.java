/*
 * Adds to HintPanel only â, a short name that hands the title on to the inherited setTitle.
 */
package ch.talterio.jfw.P;

import ch.talterio.jfw.components.HintPanel;

/**
 * The hint box (HintPanel) under the obfuscated name of 007: â sets its title.
 */
public class cA extends HintPanel {

    private static final long serialVersionUID = 1L;

    /** setTitle */
    public void â(String title) {
        setTitle(title);
    }

}
