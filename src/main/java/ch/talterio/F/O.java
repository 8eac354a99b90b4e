package ch.talterio.F;

import ch.talterio.common.RecordChecks;
import ch.talterio.jastine.E.g;
import ch.talterio.jastine.model.DataRecord;

/**
 * Checks on rows under the obfuscated name of 011_B: A(row) whether no field of the row holds a
 * value (RecordChecks.isEmpty).
 */
public class O {

    public static boolean A(g row) {
        return RecordChecks.isEmpty((DataRecord) row);
    }

}
