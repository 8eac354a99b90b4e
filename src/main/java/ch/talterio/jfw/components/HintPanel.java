/*
 * Lays out an icon label on the left and a read-only, word-wrapped text area in the centre, framed
 * by a border that setTextKey replaces with a titled one. The hint text and the icon change
 * independently. iconOf maps a JOptionPane message type to the look-and-feel icon and also serves
 * HintManager. The Message setters forward to the hint setters.
 */
package ch.talterio.jfw.components;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * The hint box of the forms: a framed box with a title (a text key) and a wrapped hint text,
 * optionally with the icon of a message type (setHintMode with the JOptionPane message types).
 * Forms usually give it the default behaviour 3 (hidden) and show it with behaviour 1 when
 * there is a hint.
 */
public class HintPanel extends BasePanel {

    private static final long serialVersionUID = 1L;

    private final JTextArea textArea = new JTextArea();
    private final JLabel iconLabel = new JLabel();
    private int behavior;
    private int defaultBehavior;

    public HintPanel() {
        super(new BorderLayout(5, 0));
        textArea.setEditable(false);
        // Not focusable, so tabbing through a form skips the hint text.
        textArea.setFocusable(false);
        textArea.setOpaque(false);
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        textArea.setFont(UIManager.getFont("Label.font"));
        iconLabel.setVerticalAlignment(JLabel.TOP);
        add(iconLabel, BorderLayout.WEST);
        add(textArea, BorderLayout.CENTER);
        // The etched frame lasts only until a title is set; setTextKey then replaces it with a new
        // titled border.
        setBorder(BorderFactory.createEtchedBorder());
    }

    /** The title of the box, a text key. */
    public void setTextKey(String key) {
        setBorder(BorderFactory.createTitledBorder(TextKeys.text(key)));
    }

    @Override
    public void setTitle(String title) {
        // setTitle and setTextKey do the same thing, so the title is always looked up as a key.
        setTextKey(title);
    }

    /** The hint; a text key or a text. */
    public void setHintText(String text) {
        textArea.setText(TextKeys.text(text));
    }

    public String getHintText() {
        return textArea.getText();
    }

    /** The kind of hint as a JOptionPane message type; it shows that type's icon. */
    public void setHintMode(int mode) {
        iconLabel.setIcon(iconOf(mode));
    }

    /** The icon of a JOptionPane message type; null for the others. */
    static Icon iconOf(int mode) {
        Icon icon = null;
        // Example: ERROR_MESSAGE gives OptionPane.errorIcon of the current look and feel;
        // PLAIN_MESSAGE or QUESTION_MESSAGE fall to default, so setHintMode clears the icon.
        switch (mode) {
            case JOptionPane.ERROR_MESSAGE:
                icon = UIManager.getIcon("OptionPane.errorIcon");
                break;
            case JOptionPane.INFORMATION_MESSAGE:
                icon = UIManager.getIcon("OptionPane.informationIcon");
                break;
            case JOptionPane.WARNING_MESSAGE:
                icon = UIManager.getIcon("OptionPane.warningIcon");
                break;
            default:
                break;
        }
        return icon;
    }

    /** The width of the hint text in columns. */
    public void setHintSize(int columns) {
        // The column count sets the text area's preferred width; longer text wraps onto more
        // lines.
        textArea.setColumns(columns);
    }

    public void setBehavior(int behavior) {
        this.behavior = behavior;
        // setBehavior changes visibility only; enablement is left as it is.
        setVisible(behavior != Behavior.HIDDEN);
    }

    public int getBehavior() {
        return behavior;
    }

    public void setDefaultBehavior(int behavior) {
        defaultBehavior = behavior;
        // The behaviour applies at once, and resetBehavior restores it later; both values are 0
        // until set.
        setBehavior(behavior);
    }

    public void resetBehavior() {
        setBehavior(defaultBehavior);
    }

    // === The 002 security panel and the 010 edit page: the names they give the hint
    public void setMessage(String text) {
        setHintText(text);
    }

    public void setMessageStyle(int mode) {
        setHintMode(mode);
    }

    public void setMessageWidth(int columns) {
        setHintSize(columns);
    }

}
