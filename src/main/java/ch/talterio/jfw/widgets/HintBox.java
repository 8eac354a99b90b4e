/*
 * HintPanel subclass that adds only an explicit no-argument constructor forwarding to HintPanel.
 */
package ch.talterio.jfw.widgets;

import ch.talterio.jfw.components.HintPanel;

/**
 * HintPanel under the name of the position form.
 */
public class HintBox extends HintPanel {

    private static final long serialVersionUID = 1L;

    public HintBox() {
        super();
    }

}
