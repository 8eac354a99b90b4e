/*
 * A JButton whose text always passes through TextKeys.text, both in the constructor and in
 * setText, and whose behaviour code sets its visibility and clickability. setDefaultBehavior
 * records a behaviour and applies it, so that resetBehavior can return to it later.
 */
package ch.talterio.jfw.components;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * The button of the forms: runs its action or listeners, shows the text of a text key, and
 * takes the behaviours of {@link Behavior} (3 hidden, 4 and 1, 2 not clickable).
 */
public class ActionButton extends JButton {

    private static final long serialVersionUID = 1L;

    /**
     * Both start at 0, EDIT, so calling resetBehavior before any setDefaultBehavior makes the
     * button clickable.
     */
    private int behavior;
    private int defaultBehavior;

    public ActionButton() {
        super();
    }

    public ActionButton(Action action) {
        super(action);
    }

    public ActionButton(String keyOrText) {
        super(TextKeys.text(keyOrText));
    }

    @Override
    public void setText(String keyOrText) {
        super.setText(TextKeys.text(keyOrText));
    }

    public void setBehavior(int behavior) {
        this.behavior = behavior;
        // The button is visible in every behaviour but HIDDEN and clickable only in EDIT or
        // HIDDEN, and then only while its action, if any, is enabled; so DISPLAY (1) leaves it
        // visible but not clickable.
        setVisible(behavior != Behavior.HIDDEN);
        // a hidden button stays clickable for when its screen shows it (the eStA button)
        setEnabled((behavior == Behavior.EDIT || behavior == Behavior.HIDDEN)
                && (getAction() == null || getAction().isEnabled()));
    }

    public int getBehavior() {
        return behavior;
    }

    public void setDefaultBehavior(int behavior) {
        defaultBehavior = behavior;
        setBehavior(behavior);
    }

    public void resetBehavior() {
        setBehavior(defaultBehavior);
    }

}
