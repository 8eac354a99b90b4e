/*
 * Adds the names A and B for the inherited setMode and install; each call passes its argument
 * straight on.
 */
package ch.talterio.jastine.K;

import javax.swing.JComponent;

import ch.talterio.jastine.swing.TooltipController;

/**
 * The tooltip of a form's button (TooltipController) under the obfuscated name of 009: A sets
 * its mode, B installs it on a component.
 */
public class W extends TooltipController {

    public void A(int mode) {
        setMode(mode);
    }

    public void B(JComponent component) {
        install(component);
    }

}
