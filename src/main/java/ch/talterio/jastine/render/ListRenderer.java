/*
 * Only passes null to the CodeRenderer constructor; all rendering of the entries comes from that
 * parent.
 */
package ch.talterio.jastine.render;

import ch.talterio.jfw.render.CodeRenderer;

/**
 * The renderer of a code choice box (CodeRenderer, the entry's text) under the name of 010's
 * income page.
 */
public class ListRenderer extends CodeRenderer {

    private static final long serialVersionUID = 1L;

    public ListRenderer() {
        super(null);
    }

}
