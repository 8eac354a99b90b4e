/*
 * FormWindow subclass with two constructors, one without and one with a title, both forwarding to
 * FormWindow; it adds no behaviour.
 */
package ch.talterio.jfw.window;

import ch.talterio.jfw.forms.FormWindow;

/**
 * The window of a position (BaseWindow) under the name of the 004 row buttons.
 */
public class RootWindow extends FormWindow {

    private static final long serialVersionUID = 1L;

    public RootWindow() {
        super();
    }

    public RootWindow(String title) {
        super(title);
    }

}
