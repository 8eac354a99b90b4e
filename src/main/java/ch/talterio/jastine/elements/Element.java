/*
 * Base of every tax-model element: it holds the raw value, status flags, format settings and error
 * state, and links elements in two ways. Lookup by key climbs the parent chain through
 * findElement, which Row, CompositeElement and TableElement override. A change calls changed,
 * which notifies the registered listeners and then the parent. Each listener recomputes in
 * sourceChanged and passes the change on only when its current value differs from the one it last
 * saw. activate must run after the element is attached, since addListeners resolves keys through
 * the parent.
 */
package ch.talterio.jastine.elements;

import java.util.ArrayList;
import java.util.List;

import ch.talterio.jfw.Texts;
import ch.talterio.jfw.tools.ValueChange;

/**
 * One element of the tax model: a field of a row (number, text, yes/no, date), a row, a table.
 * It has a key ("WV0_NErtragMitVst"), a format, decimals, a length, status flags, a value and the
 * elements that listen to it. A field reads the other fields by key: in its row, in the row's
 * sub-tables and, for a row of a sub-table, in the row the sub-table belongs to. When a value
 * changes, every listener recomputes and passes its own change on.
 * <p>
 * Status flags: {@link #FLAG_INPUT} the user may enter a value, {@link #FLAG_CALCULATED} the
 * value is calculated, {@link #FLAG_OVERRIDE} an entered value replaces the calculation. 5 is a
 * calculated field, 13 calculated until the user enters a value, 11 entered by the user (the stored
 * value counts, not the calculation).
 * <p>
 * The clean and obfuscated names of the parts (model.Field, fields.Field, table.Field, E.K, ...)
 * are views on this class.
 */
public abstract class Element implements ch.talterio.jastine.model.ValueField,
        ch.talterio.jastine.fields.ValueField, ch.talterio.jastine.table.Field, ch.talterio.jastine.E.E,
        ch.talterio.jastine.model.Element, ch.talterio.jastine.data.NumericValue, ch.talterio.jastine.data.ValueField {

    /**
     * The flags are single bits that combine by addition, e.g. 13 = STORED + CALCULATED +
     * OVERRIDE.
     */
    public static final int FLAG_STORED = 1;
    public static final int FLAG_INPUT = 2;
    public static final int FLAG_CALCULATED = 4;
    public static final int FLAG_OVERRIDE = 8;

    private String key;
    private int flags;
    /**
     * -1 means no decimal limit is set; NumberElement applies the limit only when it is 0 or more.
     */
    private int decimals = -1;
    private String format;
    private int length;
    /**
     * The raw stored value; subclasses read it directly to tell the stored value from the
     * calculated one.
     */
    protected Object value;
    private Element parent;
    private final List<Element> listeners = new ArrayList<Element>();
    /**
     * null means the read-only state follows the flags through isReadOnlyByDefault.
     */
    private Boolean readOnly;
    private boolean userDefined;
    private boolean entered;
    private boolean modified;
    /**
     * Set while sourceChanged runs, so a cycle of listeners cannot recurse endlessly.
     */
    private boolean updating;
    /**
     * The current value seen at activate or at the last change; sourceChanged compares against it.
     */
    private Object lastValue;
    private String errorKey;
    private String[] errorParams;

    // ==============================================================
    // === Identity and format
    // ==============================================================
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    /**
     * Replaces all flags at once, unlike setFlag and clearFlag, which touch single bits.
     */
    public void setStatus(int status) {
        setFlags(status);
    }

    public void setFlag(int flag) {
        flags |= flag;
    }

    public void clearFlag(int flag) {
        flags &= ~flag;
    }

    public boolean isFlag(int flag) {
        // With several bits, all of them must be set: isFlag(FLAG_CALCULATED | FLAG_OVERRIDE) is
        // false for status 5.
        return (flags & flag) == flag;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public int getDecimals() {
        return decimals;
    }

    public void setDecimals(int decimals) {
        this.decimals = decimals;
    }

    /** The longest input, 0 for no limit. */
    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    // ==============================================================
    // === Value
    // ==============================================================
    /** The stored or entered value; calculated fields give their calculation. */
    public Object getObjectValue() {
        // Status 11 (1+2+8) lacks CALCULATED and returns the raw value. Status 13 (1+4+8) returns
        // currentValue.
        return isFlag(FLAG_CALCULATED) ? currentValue() : value;
    }

    /** The value the field shows: the calculation, or the entered value where it overrides it. */
    public abstract Object currentValue();

    /** The value shown in a list or form. */
    public String getText() {
        Object current = currentValue();
        return current == null ? "" : current.toString();
    }

    /** The value as a number (0 for an empty or a text field); number fields calculate it. */
    public double getNumberValue() {
        // Reads only the raw value, so the base class ignores any calculation here.
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    public double getDoubleValue() {
        // Unlike getNumberValue, this goes through currentValue, so it sees calculations and
        // overrides.
        return numberOf(this);
    }

    public boolean getBooleanValue() {
        return numberOf(this) != 0;
    }

    public String stringValue() {
        Object current = currentValue();
        return current == null ? null : current.toString();
    }

    public boolean isDefined() {
        return getObjectValue() != null;
    }

    public boolean hasValue() {
        return isDefined();
    }

    /** Stores the value (Integer and Long become Double) and tells the listeners. */
    public void setValue(Object newValue) {
        // modified is set and the listeners are told even when the new value equals the old one.
        value = ValueChange.toDouble(newValue);
        modified = true;
        changed();
    }

    /**
     * The user enters a value: the field's validation may change or reject it; an accepted value
     * is stored and counts as entered.
     */
    public boolean enter(Object newValue) {
        // The error is cleared first, so an error from an earlier entry does not outlive a new
        // one.
        clearError();
        ValueChange change = new ValueChange(newValue);
        if (!validate(change)) {
            return false;
        }
        // entered is set before setValue, so listeners reached through changed already see the
        // entry.
        entered = true;
        setValue(change.getNewObject());
        return true;
    }

    /** The check at commit of the current value (mandatory, then the field's own check). */
    public boolean commit() {
        clearError();
        // getIsMandatory is false in this class, so this check only acts in subclasses that
        // override it.
        if (getIsMandatory() && !isDefined()) {
            setError("_Validierung.Pflichtfeld");
            return false;
        }
        return verify(new ValueChange(getObjectValue()));
    }

    public boolean isEntered() {
        return entered;
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public boolean isUserDefined() {
        return userDefined;
    }

    public void setUserDefined(boolean userDefined) {
        this.userDefined = userDefined;
    }

    public boolean isReadOnly() {
        // An explicit setReadOnly always wins over the flags.
        return readOnly != null ? readOnly.booleanValue() : isReadOnlyByDefault();
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = Boolean.valueOf(readOnly);
    }

    /** A calculated field that takes no input is read-only. */
    public boolean isReadOnlyByDefault() {
        // Status 5 is read-only; 13 and 11 are not, since they carry OVERRIDE or INPUT.
        return isFlag(FLAG_CALCULATED) && (flags & (FLAG_INPUT | FLAG_OVERRIDE)) == 0;
    }

    public boolean getIsMandatory() {
        return false;
    }

    // ==============================================================
    // === Validation
    // ==============================================================
    /** The check on entry; false rejects the entry. */
    public boolean validate(ValueChange change) {
        // With length 10, an 11-character text is rejected with the parameter "10". Non-text
        // values and a length of 0 skip the check.
        if (length > 0 && change.getNewObject() instanceof String
                && ((String) change.getNewObject()).length() > length) {
            setErrorWithParams("_Validierung.ZuLang", new String[] {String.valueOf(length)});
            return false;
        }
        return true;
    }

    /** The second check, at commit. */
    public boolean verify(ValueChange change) {
        return true;
    }

    public void setError(String key) {
        setErrorWithParams(key, null);
    }

    public void setErrorWithParams(String key, String[] params) {
        errorKey = key;
        errorParams = params;
    }

    public String getErrorKey() {
        return errorKey;
    }

    /** The text of the last error, in the language of the texts. */
    public String getErrorText() {
        if (errorKey == null) {
            return null;
        }
        // Without parameters the text is taken as it stands; with parameters it is formatted with
        // them.
        return errorParams == null ? Texts.getInstance().get(errorKey)
                : Texts.getInstance().format(errorKey, errorParams);
    }

    public void clearError() {
        errorKey = null;
        errorParams = null;
    }

    // ==============================================================
    // === Structure
    // ==============================================================
    public Element getParentElement() {
        return parent;
    }

    void setParent(Element parent) {
        this.parent = parent;
    }

    /** Adds the element to the composite (row) under its key. */
    public void attachTo(CompositeElement composite) {
        composite.addChild(this);
    }

    /** Registers the listeners and takes the first calculation. */
    public void activate() {
        addListeners();
        lastValue = currentValue();
    }

    /** The element of that key: in this row, its sub-tables or the rows it belongs to. */
    public Element getElement(String key) {
        // A parentless element finds nothing. Otherwise the parent's findElement searches its
        // children, then moves upward.
        return parent == null ? null : parent.findElement(key);
    }

    /** Lookup from a child element; a leaf has no children. */
    protected Element findElement(String key) {
        // A leaf delegates to getElement, so the search passes on to its own parent.
        return getElement(key);
    }

    public Element getChildElement(String key) {
        return null;
    }

    public double getChildNumber(String key) {
        return numberOf(getChildElement(key));
    }

    public boolean getChildBoolean(String key) {
        return getChildNumber(key) != 0;
    }

    public double getNumber(String key) {
        return numberOf(getElement(key));
    }

    public boolean getBoolean(String key) {
        return getNumber(key) != 0;
    }

    public String getString(String key) {
        Element element = getElement(key);
        Object current = element == null ? null : element.currentValue();
        return current == null ? null : current.toString();
    }

    public ch.talterio.jfw.types.dates.CalendarDate getDate(String key) {
        Element element = getElement(key);
        Object current = element == null ? null : element.currentValue();
        return current instanceof java.util.Calendar
                ? ch.talterio.jfw.types.dates.CalendarDate.of((java.util.Calendar) current) : null;
    }

    /**
     * A missing element or a non-number value counts as 0, e.g. a key with no field or a text
     * field.
     */
    static double numberOf(Element element) {
        if (element == null) {
            return 0;
        }
        Object current = element.currentValue();
        return current instanceof Number ? ((Number) current).doubleValue() : 0;
    }

    // ==============================================================
    // === Listeners
    // ==============================================================
    public void addListener(Element listener) {
        // A listener is kept only once per source, however often it registers.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Element listener) {
        listeners.remove(listener);
    }

    /** Registers this element on the elements it reads. */
    public void addListeners() {
    }

    public void removeListeners() {
    }

    /** Registers this element on the elements of the keys. */
    protected void listenTo(String... keys) {
        for (String key : keys) {
            // Every key must resolve to an element here; unlike stopListeningTo, there is no null
            // check.
            getElement(key).addListener(this);
        }
    }

    /** Lets go of the elements of the keys that still stand. */
    protected void stopListeningTo(String... keys) {
        for (String key : keys) {
            Element source = getElement(key);
            if (source != null) {
                source.removeListener(this);
            }
        }
    }

    /** The value changed: the listeners recompute, and so do the column listeners of its table. */
    protected void changed() {
        // lastValue is refreshed first, so a later sourceChanged on this element compares against
        // the new value.
        lastValue = currentValue();
        // The list is copied, so a listener may register or unregister while it is being notified.
        for (Element listener : new ArrayList<Element>(listeners)) {
            listener.sourceChanged(this);
        }
        if (parent != null) {
            // Row forwards this to its table, which notifies the listeners of that cell's column.
            parent.childChanged(this);
        }
    }

    void childChanged(Element child) {
    }

    /** An element this one listens to changed: recompute, and pass a change on. */
    protected void sourceChanged(Element source) {
        // If A listens to B and B listens to A, the change returning to A stops here.
        if (updating) {
            return;
        }
        updating = true;
        try {
            Object now = currentValue();
            // E.g. lastValue 100.0 and a recomputed 100.0 stop the chain; null to null also counts
            // as no change.
            if (now == null ? lastValue != null : !now.equals(lastValue)) {
                changed();
            }
        } finally {
            updating = false;
        }
    }

    @Override
    public String toString() {
        // Gives the key with the shown text, e.g. "WV0_NErtrag=250".
        return key + "=" + getText();
    }

}
