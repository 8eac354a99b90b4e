/*
 * JTextArea that remembers its behaviour value and hands it to Behavior.apply; unlike TextField it
 * has no default behaviour or reset.
 */
package ch.talterio.jfw.components;

import javax.swing.JTextArea;

/**
 * A text of several lines in a form (an explanation, a note); takes the behaviours of
 * {@link Behavior}.
 */
public class TextAreaField extends JTextArea {

    private static final long serialVersionUID = 1L;

    private int behavior;

    public void setBehavior(int behavior) {
        this.behavior = behavior;
        Behavior.apply(this, behavior);
    }

    public int getBehavior() {
        return behavior;
    }

}
