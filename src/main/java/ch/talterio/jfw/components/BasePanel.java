/*
 * A JPanel that may hold a title key: setTitle stores the key and frames the panel with a titled
 * border that shows the key's text, and getTitle gives back the key, not the text. Only the String
 * constructor sets a title; the others build a plain panel with the given layout or buffering.
 */
package ch.talterio.jfw.components;

import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * The panel of the forms and pages: a plain panel, or with a title (a text key) a panel framed
 * by a titled border. The other panel names of the parts (FormPanel, TitledPanel, ...) extend it.
 */
public class BasePanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private String title;

    public BasePanel() {
        super();
    }

    public BasePanel(LayoutManager layout) {
        super(layout);
    }

    public BasePanel(String title) {
        super();
        setTitle(title);
    }

    /** Frames the panel with the text of the key as its title; null removes the frame. */
    public void setTitle(String title) {
        this.title = title;
        // Any border set before is replaced, and a null title sets the border to null.
        setBorder(title == null ? null : BorderFactory.createTitledBorder(TextKeys.text(title)));
    }

    public String getTitle() {
        return title;
    }

    public BasePanel(boolean isDoubleBuffered) {
        super(isDoubleBuffered);
    }

    public BasePanel(LayoutManager layout, boolean isDoubleBuffered) {
        super(layout, isDoubleBuffered);
    }

}
