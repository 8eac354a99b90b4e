/*
 * Extends the composite lookup in two ways. getChildElement creates and activates a plain field on
 * first read for a key that shares the row key's first four characters. findElement falls back to
 * the owning table and then to the table's parent. childChanged forwards every cell change to the
 * table, so its column listeners recompute.
 */
package ch.talterio.jastine.elements;

/**
 * A row of a table: its fields, and its sub-tables, each under its key. A key the row has no
 * element for is looked up in the row its table belongs to; a key of the row's own columns
 * ("WV0_..." in a "WV0_" row) that no field class stands for gets a plain field of its type
 * (N number, B yes/no, Dt date, others text) when it is first read.
 */
public class Row extends CompositeElement implements ch.talterio.jastine.model.DataRecord,
        ch.talterio.jastine.fields.TableRow, ch.talterio.jastine.table.Row, ch.talterio.jastine.E.g,
        ch.talterio.jastine.data.DataRow, ch.talterio.jastine.model.CharacterRow,
        ch.talterio.jastine.data.Row {

    private boolean initialized;
    private boolean confirmed;

    /** Puts the row into its table before its elements are built. */
    public void attachTo(TableElement table) {
        // Only sets the parent; addRow and insertRow add the row to the table's list themselves.
        setParent(table);
    }

    /** Builds the row's elements; rows of a table class override it. */
    public void createElements() {
    }

    @Override
    public void activate() {
        super.activate();
        // initialized turns true only after every child has registered its listeners.
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** Whether no field of the row holds a stored value; an unticked box holds none. */
    public boolean isEmpty() {
        for (Element element : getChildren()) {
            // Sub-tables are ignored. Any stored value counts, including 0 or empty text, except a
            // yes/no field at 0.
            if (!(element instanceof TableElement) && element.value != null
                    && !(element instanceof BooleanElement && element.getNumberValue() == 0)) {
                return false;
            }
        }
        return true;
    }

    public TableElement getTable() {
        return getParentElement() instanceof TableElement ? (TableElement) getParentElement() : null;
    }

    public int getRowIndex() {
        // -1 for a row that is in no table.
        return getTable() == null ? -1 : getTable().indexOf(this);
    }

    /** Confirmed by the user in the position dialog. */
    public boolean isConfirmed() {
        return confirmed;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    @Override
    public Element getChildElement(String key) {
        Element child = super.getChildElement(key);
        // E.g. row key "WV0_Row" and key "WV0_NSteuer": the prefix "WV0_" matches, so a field is
        // created, keyed, attached and activated, and the next read finds it in the map.
        if (child == null && key != null && getKey() != null && key.length() > 4
                && key.startsWith(getKey().substring(0, 4))) {
            child = createPlainElement(key);
            child.setKey(key);
            child.attachTo(this);
            child.activate();
        }
        return child;
    }

    /** The plain field of a key: N number, B yes/no, Dt date, others text. */
    protected Element createPlainElement(String key) {
        // The type letters follow the four-character prefix: "WV0_B..." gives a BooleanElement and
        // "WV0_Dt..." gives a DateElement.
        String type = key.substring(4);
        if (type.startsWith("N")) {
            return new NumberElement();
        } else if (type.startsWith("B")) {
            return new BooleanElement();
        } else if (type.startsWith("Dt")) {
            return new DateElement();
        }
        return new StringElement();
    }

    @Override
    protected Element findElement(String key) {
        Element child = getChildElement(key);
        if (child == null && getTable() != null) {
            // The table's own key returns the table itself, so a field can listen to it for added
            // and removed rows.
            child = key.equals(getTable().getKey()) ? getTable() : getTable().findElement(key);
        }
        return child;
    }

    @Override
    void childChanged(Element child) {
        if (getTable() != null) {
            getTable().cellChanged(this, child);
        }
    }

    public Element getField(String key) {
        return getChildElement(key);
    }

    public Element getCell(String key) {
        return getChildElement(key);
    }

    public double getDouble(String key) {
        return getChildNumber(key);
    }

}
