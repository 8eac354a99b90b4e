/*
 * Adds nothing but a no-argument constructor that hands null to CodeRenderer, which does the
 * rendering.
 */
package ch.talterio.jastine.renderer;

import ch.talterio.jfw.render.CodeRenderer;

/**
 * CodeRenderer under the name of the 002 assets panel: shows the entries by their text.
 */
public class EntryRenderer extends CodeRenderer {

    private static final long serialVersionUID = 1L;

    public EntryRenderer() {
        super(null);
    }

}
