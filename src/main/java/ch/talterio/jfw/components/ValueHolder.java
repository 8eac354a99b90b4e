package ch.talterio.jfw.components;

/**
 * The panel of the forms with a behaviour (jfw.ui.FormPanel) under the name of the 002 panels;
 * with a title it is framed by a titled border.
 */
public class ValueHolder extends ch.talterio.jfw.ui.FormPanel {

    private static final long serialVersionUID = 1L;

    public ValueHolder() {
        super();
    }

    public ValueHolder(String title) {
        super();
        setTitle(title);
    }

}
