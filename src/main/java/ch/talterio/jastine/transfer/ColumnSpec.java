/*
 * Holds two fixed names set once at construction; ConstantColumn passes a null source name, which
 * marks it as a constant.
 */
package ch.talterio.jastine.transfer;

/**
 * A column (or table) of the transfer: the name in the source and the name in the destination,
 * the same when only one is given.
 */
public class ColumnSpec {

    private final String sourceName;
    private final String name;

    public ColumnSpec(String name) {
        // For example, new ColumnSpec("WV0_NMenge") reads and writes the same column.
        this(name, name);
    }

    public ColumnSpec(String sourceName, String name) {
        this.sourceName = sourceName;
        this.name = name;
    }

    /** The name in the destination. */
    public String getName() {
        return name;
    }

    /** The name in the source; null for a constant. */
    public String getSourceName() {
        return sourceName;
    }

}
