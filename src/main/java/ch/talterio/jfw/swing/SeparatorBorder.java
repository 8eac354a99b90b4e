/*
 * One-pixel matte line on either the top or the bottom edge, coloured from the look and feel.
 */
package ch.talterio.jfw.swing;

import java.awt.Color;

import javax.swing.UIManager;
import javax.swing.border.MatteBorder;

/**
 * A line that separates a part of a dialog (a button row) from the part above it (top true)
 * or below it.
 */
public class SeparatorBorder extends MatteBorder {

    private static final long serialVersionUID = 1L;

    public SeparatorBorder(boolean top) {
        // top true gives insets 1,0,0,0 and false gives 0,0,1,0.
        super(top ? 1 : 0, 0, top ? 0 : 1, 0, separatorColor());
    }

    private static Color separatorColor() {
        // The colour is read once at construction, falling back to gray when the look and feel
        // defines no separator colour.
        Color color = UIManager.getColor("Separator.foreground");
        return color != null ? color : Color.GRAY;
    }

}
