/*
 * Carries the constant as text; DataImporter.transfer writes it in place of any source read, typed
 * by the destination name.
 */
package ch.talterio.jastine.transfer;

/**
 * A destination column the transfer fills with a constant value instead of a source value.
 */
public class ConstantColumn extends ColumnSpec {

    private final String value;

    public ConstantColumn(String value, String name) {
        super(null, name);
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
