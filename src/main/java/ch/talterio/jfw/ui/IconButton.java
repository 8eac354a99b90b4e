/*
 * An ActionButton whose tool tip always passes through TextKeys.text, so callers may give a text
 * key or a finished text.
 */
package ch.talterio.jfw.ui;

import ch.talterio.jfw.components.ActionButton;
import ch.talterio.jfw.components.TextKeys;

/**
 * A button with an icon (the search button of the 003 security page); its tool tip is a text key
 * or a text.
 */
public class IconButton extends ActionButton {

    private static final long serialVersionUID = 1L;

    public IconButton() {
        super();
    }

    @Override
    public void setToolTipText(String keyOrText) {
        super.setToolTipText(TextKeys.text(keyOrText));
    }

}
