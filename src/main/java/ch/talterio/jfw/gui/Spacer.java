package ch.talterio.jfw.gui;

import ch.talterio.jfw.components.ActionButton;

/**
 * The action button beside the tax value (the "Spacer" of the DA-1 form is a button).
 */
public class Spacer extends ActionButton {

    private static final long serialVersionUID = 1L;

    public Spacer() {
        super();
    }

}
