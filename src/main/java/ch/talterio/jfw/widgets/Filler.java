package ch.talterio.jfw.widgets;

import ch.talterio.jfw.components.TextField;

/**
 * The empty place of a field a form does not have (a text field that stays hidden or empty).
 */
public class Filler extends TextField {

    private static final long serialVersionUID = 1L;

    public Filler() {
        super();
    }

}
