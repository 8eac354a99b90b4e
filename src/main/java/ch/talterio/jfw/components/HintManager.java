/*
 * Builds a tooltip-styled box with a bold title label and a wrapped, read-only text area. It shows
 * the box through the shared PopupFactory, just under the left edge of the given component. The
 * one popup lives in a static field, so every showHint first hides the previous hint, whichever
 * instance showed it. getInstance creates the lazy singleton under the class lock.
 */
package ch.talterio.jfw.components;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.UIManager;

/**
 * Shows one hint at a time in a small box below a component: a title and a text (text keys or
 * texts), optionally with the icon of a message type (as {@link HintPanel#setHintMode}). The
 * box stays until hideHint or the next hint.
 */
public class HintManager {

    private static HintManager instance;
    private static Popup popup;

    protected HintManager() {
    }

    public static synchronized HintManager getInstance() {
        if (instance == null) {
            instance = new HintManager();
        }
        return instance;
    }

    public void showHint(Component component, String title, String text) {
        // -1 is none of the error, information or warning types, so iconOf gives null and the
        // title has no icon.
        showHint(component, title, text, -1);
    }

    public void showHint(Component component, String title, String text, int mode) {
        // Hiding comes first even when the new hint is then skipped, so a call with a null or
        // hidden component just clears the current hint.
        hideHint();
        // getLocationOnScreen below needs a showing component and throws otherwise.
        if (component == null || !component.isShowing()) {
            return;
        }
        JPanel box = new JPanel(new BorderLayout(5, 2));
        box.setBackground(UIManager.getColor("ToolTip.background"));
        box.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(
                UIManager.getColor("ToolTip.foreground")), BorderFactory.createEmptyBorder(3, 5, 3, 5)));
        JLabel titleLabel = new JLabel(TextKeys.text(title));
        titleLabel.setFont(titleLabel.getFont().deriveFont(java.awt.Font.BOLD));
        titleLabel.setIcon(HintPanel.iconOf(mode));
        JTextArea textArea = new JTextArea(TextKeys.text(text));
        textArea.setEditable(false);
        textArea.setOpaque(false);
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        // Width follows text length within 10 to 40 columns: a 25-character hint gets 25 columns,
        // a 3-character one 10, and a 200-character one wraps at 40.
        textArea.setColumns(Math.min(40, Math.max(10, textArea.getText().length())));
        textArea.setFont(UIManager.getFont("ToolTip.font"));
        box.add(titleLabel, BorderLayout.NORTH);
        box.add(textArea, BorderLayout.CENTER);
        Point at = component.getLocationOnScreen();
        // The origin is the component's screen position moved down by its height, so the box
        // starts right under it.
        popup = PopupFactory.getSharedInstance().getPopup(component, box, at.x,
                at.y + component.getHeight());
        popup.show();
    }

    public void hideHint() {
        if (popup != null) {
            popup.hide();
            popup = null;
        }
    }

}
