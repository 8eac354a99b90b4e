/*
 * Subclass of the jfw.ui IconTextButton that passes the icon through and maps setHighlighting onto
 * the inherited setTextDialog.
 */
package ch.talterio.jfw.components;

import javax.swing.Icon;

/**
 * The button of the further details (jfw.ui.IconTextButton) under the name of the 002 security
 * panel.
 */
public class IconButton extends ch.talterio.jfw.ui.IconTextButton {

    private static final long serialVersionUID = 1L;

    public IconButton(Icon icon) {
        super(icon);
    }

    /** A click shows the text of the bound field in a dialog (setTextDialog). */
    public void setHighlighting(boolean highlighting) {
        setTextDialog(highlighting);
    }

}
