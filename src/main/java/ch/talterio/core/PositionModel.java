/*
 * Wraps one securities Row so that widgets and pages can read, write and watch its fields by path,
 * given either as "child(KEY)" or as the bare key. Every access resolves the path through
 * getElement. When nothing is found, numbers read as 0 and values as null. Listeners are wrapped
 * in Watcher elements registered on the field's element and kept in a static list shared by all
 * models. The instance flag quiet lets setValue store a value while that model's watchers stay
 * silent.
 */
package ch.talterio.core;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import ch.talterio.jastine.elements.Element;
import ch.talterio.jastine.elements.Row;

/**
 * The tax model of the position the entry dialog edits: the elements of one securities row by
 * path ("child(WV0_NMenge)" or the bare key), their values, and listeners that hear of the changes
 * of one path or of every field of the row. The data model of all context names (getDataModel,
 * getDataStore, getData, getModel, getQuelle, getDocument) is this class; as an element it stands
 * for the row, so that the widgets bind to its fields by path.
 */
public class PositionModel extends Element implements ch.talterio.jastine.data.DataNode,
        ch.talterio.jastine.model.DataNode, ch.talterio.jastine.model.Document {

    private final Row row;

    public PositionModel(Row row) {
        this.row = row;
    }

    public Row getRow() {
        return row;
    }

    /** The key of a path: "child(WV0_NMenge)" gives WV0_NMenge. */
    static String keyOf(String path) {
        // Strips the six-character prefix and the closing parenthesis. A path lacking either part,
        // such as "child(WV0_NMenge", is returned unchanged and looked up as it stands.
        return path.startsWith("child(") && path.endsWith(")") ? path.substring(6, path.length() - 1) : path;
    }

    /** The model has no value of its own: its fields have. */
    @Override
    public Object currentValue() {
        return null;
    }

    @Override
    public Element getChildElement(String key) {
        return row.getChildElement(keyOf(key));
    }

    /** The element of the path: a field or sub-table of the row, else one of the rows it belongs to. */
    @Override
    public Element getElement(String path) {
        String key = keyOf(path);
        Element element = row.getChildElement(key);
        // The row's own children take precedence; the row's wider lookup runs only when no child
        // has the key, and its result may itself be null.
        return element != null ? element : row.getElement(key);
    }

    public Element getNode(String path) {
        return getElement(path);
    }

    public Element getItem(String key) {
        return getElement(key);
    }

    /** The value of the path: Double for numbers and yes/no, String, Calendar for dates; null when empty. */
    public Object getValue(String path) {
        Element element = getElement(path);
        return element == null ? null : element.getObjectValue();
    }

    @Override
    public double getNumber(String key) {
        Element element = getElement(key);
        return element == null ? 0 : element.getDoubleValue();
    }

    public void setValue(String path, Object value) {
        // The path must resolve to an element: a null from getElement makes this throw
        // NullPointerException.
        getElement(path).setValue(value);
    }

    /**
     * Stores the value; the listeners of the path hear of it when it changes the value. With notify
     * false the value is stored without telling the listeners of this model.
     */
    public void setValue(String path, Object value, boolean notify) {
        Element element = getElement(path);
        if (notify) {
            element.setValue(value);
        } else {
            // quiet belongs to this model and each Watcher reads the flag of the model that
            // created it, so only watchers added through this instance stay silent; finally resets
            // the flag even if setValue throws.
            quiet = true;
            try {
                element.setValue(value);
            } finally {
                quiet = false;
            }
        }
    }

    /** Stores the value only when it differs from the one the path holds. */
    public void updateValue(String path, Object value, boolean notify) {
        Object now = getValue(path);
        Object next = ch.talterio.jfw.tools.ValueChange.toDouble(value);
        // Null matches only null, otherwise equals decides, so a value equal to the stored one
        // causes no store and no event.
        if (now == null ? next != null : !now.equals(next)) {
            setValue(path, value, notify);
        }
    }

    /** The value the path's element calculates (0 for an empty number field). */
    public Object evaluate(String path) {
        Element element = getElement(path);
        return element == null ? null : element.currentValue();
    }

    /** Builds the plain fields of the row that nothing has read yet, so that every field is bound. */
    public void normalizeData() {
        row.activate();
    }

    // ==============================================================
    // === Listeners
    // ==============================================================
    private boolean quiet;

    /** The listeners of every view of the open position (the pages reach it under several names). */
    private static final java.util.List<Watcher> watchers = new java.util.ArrayList<Watcher>();

    /** The listener hears of every change of a field or sub-table of the row. */
    public void addListener(PropertyChangeListener listener) {
        // Covers only the children the row has now; a field added to the row later gets no watcher
        // from this call.
        for (Element element : row.getChildren()) {
            addListener(listener, element.getKey());
        }
    }

    /** The listener hears of the changes of the path's element (its old and new value). */
    public void addListener(PropertyChangeListener listener, String path) {
        Element element = getElement(path);
        Watcher watcher = new Watcher(listener, path, element);
        // Each call adds a new watcher, so a listener added twice for one path hears every change
        // twice.
        watchers.add(watcher);
        element.addListener(watcher);
    }

    /** The mode listeners of the pages: they hear of every change of the row and of its opening. */
    private static final java.util.List<PropertyChangeListener> modeListeners =
            new java.util.ArrayList<PropertyChangeListener>();

    /** Lets go of the listeners of all views of the position, when the dialog that added them closes. */
    @Override
    public void removeListeners() {
        // Detaches the watchers added through any model, not only this one, and drops all mode
        // listeners as well.
        for (Watcher watcher : watchers) {
            watcher.source.removeListener(watcher);
        }
        watchers.clear();
        modeListeners.clear();
    }

    public void addChangeListener(PropertyChangeListener listener) {
        modeListeners.add(listener);
        // The listener is registered twice over: as a mode listener for fireOpened, and on every
        // current field for value changes.
        addListener(listener);
    }

    /** Tells the mode listeners that the position is opened, once the dialog has set its modes. */
    public void fireOpened() {
        // Iterates over a copy, so a listener may add mode listeners while it is being told
        // without breaking the loop.
        for (PropertyChangeListener listener : new java.util.ArrayList<PropertyChangeListener>(modeListeners)) {
            // The event has the property name "modes" and null old and new values, so listeners
            // tell it apart from field events by its name.
            listener.propertyChange(new PropertyChangeEvent(this, "modes", null, null));
        }
    }

    public void addChangeListener(PropertyChangeListener listener, String path) {
        addListener(listener, path);
    }

    public void addChildListener(PropertyChangeListener listener, String path) {
        addListener(listener, path);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener, String path) {
        addListener(listener, path);
    }

    /** Passes the changes of one element on to a property change listener. */
    private class Watcher extends Element {

        private final PropertyChangeListener listener;
        private final String path;
        private final Element source;
        private Object last;

        Watcher(PropertyChangeListener listener, String path, Element source) {
            this.listener = listener;
            this.path = path;
            this.source = source;
            this.last = source.getObjectValue();
        }

        @Override
        public Object currentValue() {
            return last;
        }

        @Override
        protected void sourceChanged(Element changed) {
            Object old = last;
            // last is updated even while quiet, so after a silent store the next event reports the
            // silently stored value as its old value.
            last = source.getObjectValue();
            if (!quiet) {
                // The event's property name is the path as it was given, such as
                // "child(WV0_NMenge)", not the bare key, and its source is the model.
                listener.propertyChange(new PropertyChangeEvent(PositionModel.this, path, old, last));
            }
        }

    }

    /** addListener under the name of the 003 security page. */
    public void addValueListener(PropertyChangeListener listener, String path) {
        addListener(listener, path);
    }

}
