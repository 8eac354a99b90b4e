/*
 * A label type that adds nothing to BaseLabel; its constructor only calls the parent's.
 */
package ch.talterio.jfw.ui;

/**
 * The label of the forms under the name of the 003 security page.
 */
public class FormLabel extends BaseLabel {

    private static final long serialVersionUID = 1L;

    public FormLabel() {
        super();
    }

}
