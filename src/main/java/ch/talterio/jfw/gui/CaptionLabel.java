package ch.talterio.jfw.gui;

/**
 * FieldLabel under the name of the 002 tax-value panel.
 */
public class CaptionLabel extends FieldLabel {

    private static final long serialVersionUID = 1L;

    public CaptionLabel() {
        super();
    }

}
