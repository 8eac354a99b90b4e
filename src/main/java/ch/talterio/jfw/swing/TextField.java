package ch.talterio.jfw.swing;

import javax.swing.text.Document;

/**
 * The input field under the name of the detail forms.
 */
public class TextField extends ch.talterio.jfw.components.TextField {

    private static final long serialVersionUID = 1L;

    public TextField() {
        super();
    }

    public TextField(Document document) {
        super(document);
    }

}
