package ch.talterio.jfw.gui;

/**
 * FieldLabel under the name of the DA-1 tax-value form.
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
