package ch.talterio.jastine.E;

import ch.talterio.jastine.elements.Row;
import ch.talterio.jastine.elements.TableDefinition;

/**
 * TableDefinition under the obfuscated names of 011_B: X is the row factory (createRow), A(row,
 * code) the test of a filtered sum (acceptsRow).
 */
public class n extends TableDefinition {

    @Override
    public Row createRow(String key) {
        return (Row) X(key);
    }

    public g X(String key) {
        return super.createRow(key);
    }

    @Override
    public boolean acceptsRow(Row row, int code) {
        return A(row, code);
    }

    public boolean A(g row, int code) {
        return super.acceptsRow((Row) row, code);
    }

}
