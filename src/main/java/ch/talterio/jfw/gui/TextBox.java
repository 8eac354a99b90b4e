package ch.talterio.jfw.gui;

/**
 * TextField under the name of the 002 panels.
 */
public class TextBox extends TextField {

    private static final long serialVersionUID = 1L;

    public TextBox() {
        super();
    }

}
