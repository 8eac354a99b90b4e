/*
 * Adds only setEditContext to the components TextField; the constructors pass nothing or a
 * Document straight on, and EntryField and FormattedField build on it.
 */
package ch.talterio.jfw.ui;

import ch.talterio.jfw.components.ModelBinding;
import ch.talterio.jfw.components.TextField;

import javax.swing.text.Document;

/**
 * The text field of the forms under the name of the 003 security page; its edit context is the
 * binding the other pages call setBinding.
 */
public class FormTextField extends TextField {

    private static final long serialVersionUID = 1L;

    public FormTextField() {
        super();
    }

    public FormTextField(Document document) {
        super(document);
    }

    public void setEditContext(ModelBinding context) {
        setBinding(context);
    }

}
