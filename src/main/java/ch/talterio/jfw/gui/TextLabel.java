package ch.talterio.jfw.gui;

/**
 * FieldLabel under the name of the 002 tax-value panel and the 003 tax-value controller.
 */
public class TextLabel extends FieldLabel {

    private static final long serialVersionUID = 1L;

    public TextLabel() {
        super();
    }

    public TextLabel(String keyOrText) {
        super(keyOrText);
    }

}
