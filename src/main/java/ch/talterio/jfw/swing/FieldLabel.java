/*
 * Detail-form label; its default and string constructors forward unchanged to the components
 * FieldLabel.
 */
package ch.talterio.jfw.swing;

/**
 * FieldLabel under the name of the detail forms.
 */
public class FieldLabel extends ch.talterio.jfw.components.FieldLabel {

    private static final long serialVersionUID = 1L;

    public FieldLabel() {
        super();
    }

    public FieldLabel(String keyOrText) {
        super(keyOrText);
    }

}
