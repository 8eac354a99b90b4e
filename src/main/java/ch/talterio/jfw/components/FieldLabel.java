/*
 * Keeps the looked-up text apart from an optional unit, so either can change alone. setText
 * resolves a key through TextKeys and shows it with the unit appended, setUnit reapplies the
 * stored text, and setRawText skips the lookup. The behaviour setters toggle visibility and
 * enablement, and resetBehavior returns to the last default.
 */
package ch.talterio.jfw.components;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * The label of the forms: shows the text of a text key (setText("_Wertschrift.Name")) and follows
 * the behaviour of its field (hidden with it). Also serves as a plain display of a text or icon.
 */
public class FieldLabel extends LabelComponent {

    private static final long serialVersionUID = 1L;

    private int behavior;
    private int defaultBehavior;
    private String text;
    private String unit;

    public FieldLabel() {
        super();
    }

    public FieldLabel(String keyOrText) {
        super(TextKeys.text(keyOrText));
    }

    public FieldLabel(Icon icon) {
        super(icon);
    }

    @Override
    public void setText(String keyOrText) {
        text = TextKeys.text(keyOrText);
        // Example: text Rate with unit % shows Rate %; a null unit or a null text shows the text
        // alone.
        super.setText(unit == null || text == null ? text : text + " " + unit);
    }

    /** Shows the text as it is, without looking up a text key. */
    public void setRawText(String text) {
        this.text = text;
        super.setText(text);
    }

    /** The unit shown after the text (a currency, "%"); null for none. */
    public void setUnit(String unit) {
        this.unit = unit;
        // The stored text goes back through setText, so it is looked up as a key again.
        setText(text);
    }

    public void setBehavior(int behavior) {
        this.behavior = behavior;
        setVisible(behavior != Behavior.HIDDEN);
        setEnabled(behavior != Behavior.DISABLED);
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
