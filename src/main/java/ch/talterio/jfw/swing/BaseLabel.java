/*
 * Label class for the income page; both constructors pass straight to this package's FieldLabel.
 */
package ch.talterio.jfw.swing;

/**
 * FieldLabel under the name 010's income page gives its labels as.
 */
public class BaseLabel extends FieldLabel {

    private static final long serialVersionUID = 1L;

    public BaseLabel() {
        super();
    }

    public BaseLabel(String keyOrText) {
        super(keyOrText);
    }

}
