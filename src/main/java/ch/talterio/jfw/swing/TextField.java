/*
 * Shows the bound element's value through an optional Adapter. setAdapter stores the adapter and
 * redraws at once through showModelValue, which reads the element's object value and shows
 * toView's result as text. Without an adapter the inherited display is used. setSession hands the
 * session on to setHandler.
 */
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

    // === 010 identity header: the session of the field and the adapter that shows its value
    private Adapter adapter;

    /** The session of the field, told of the focus like a handler (setHandler). */
    public void setSession(ch.talterio.jastine.core.Session session) {
        setHandler(session);
    }

    /** The field shows the bound value as the adapter's toView gives it. */
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        showModelValue();
    }

    @Override
    protected void showModelValue() {
        if (adapter == null) {
            super.showModelValue();
        } else if (getElement() != null) {
            Object value = getElement().getObjectValue();
            // A null value shows as empty text and never reaches toView; any other result becomes
            // text through String.valueOf.
            setDisplayText(value == null ? "" : String.valueOf(adapter.toView(value)));
        }
    }

}
