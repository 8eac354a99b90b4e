/*
 * Remembers the behaviour it was last given and a default to go back to, applying each through
 * Behavior.apply.
 */
package ch.talterio.jfw.ui;

import ch.talterio.jfw.components.Behavior;

/**
 * A panel of the 003 security page that shows a group of fields: its behaviour hides (3) or
 * shows the group.
 */
public class FormPanel extends ch.talterio.jfw.components.FormPanel {

    private static final long serialVersionUID = 1L;

    private int behavior;
    private int defaultBehavior;

    public FormPanel() {
        super();
    }

    public void setBehavior(int behavior) {
        this.behavior = behavior;
        Behavior.apply(this, behavior);
    }

    public int getBehavior() {
        return behavior;
    }

    public void setDefaultBehavior(int behavior) {
        defaultBehavior = behavior;
        // Applies the default at once, so the panel starts in it.
        setBehavior(behavior);
    }

    public void resetBehavior() {
        // Goes back to the last default, which is 0 before any setDefaultBehavior.
        setBehavior(defaultBehavior);
    }

}
