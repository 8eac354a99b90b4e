/*
 * Maps form names onto the components HintPanel: the title key goes to setTextKey, and the message
 * goes to setHintText either as given or formatted by Texts from a key and its parameters.
 */
package ch.talterio.jfw.ui;

import ch.talterio.jfw.Texts;

/**
 * The hint box of the forms under the name of the 003 security page: a title key and a message,
 * given as a text or as a text key with its parameters.
 */
public class HintPanel extends ch.talterio.jfw.components.HintPanel {

    private static final long serialVersionUID = 1L;

    public HintPanel() {
        super();
    }

    public void setTitleKey(String key) {
        setTextKey(key);
    }

    public void setMessage(String text) {
        setHintText(text);
    }

    public void setMessageKey(String key, Object[] params) {
        setHintText(Texts.getInstance().format(key, params));
    }

    // === The 003 form controller
    public void setMessage(String key, Object[] params) {
        // Same as setMessageKey; it sits beside the one-argument setMessage for plain text.
        setMessageKey(key, params);
    }

}
