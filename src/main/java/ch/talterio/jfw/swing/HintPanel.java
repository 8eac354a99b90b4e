/*
 * Detail-form hint panel that adds nothing to the components HintPanel.
 */
package ch.talterio.jfw.swing;

/**
 * HintPanel under the name of the detail forms.
 */
public class HintPanel extends ch.talterio.jfw.components.HintPanel {

    private static final long serialVersionUID = 1L;

    public HintPanel() {
        super();
    }

}
