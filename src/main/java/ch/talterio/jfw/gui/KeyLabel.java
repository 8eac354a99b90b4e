package ch.talterio.jfw.gui;

/**
 * FieldLabel with a text key under the name of the 002 panels.
 */
public class KeyLabel extends FieldLabel {

    private static final long serialVersionUID = 1L;

    public KeyLabel(String key) {
        super(key);
    }

}
