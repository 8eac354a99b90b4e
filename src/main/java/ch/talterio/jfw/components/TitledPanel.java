package ch.talterio.jfw.components;

/**
 * A panel framed by a titled border (a text key) under the name of the 002 panels.
 */
public class TitledPanel extends ch.talterio.jfw.component.ValueHolder {

    private static final long serialVersionUID = 1L;

    public TitledPanel(String title) {
        super(title);
    }

}
