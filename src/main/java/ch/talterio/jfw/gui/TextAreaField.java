package ch.talterio.jfw.gui;

/**
 * TextAreaField under the name of the info panels.
 */
public class TextAreaField extends ch.talterio.jfw.components.TextAreaField {

    private static final long serialVersionUID = 1L;

    public TextAreaField() {
        super();
    }

}
