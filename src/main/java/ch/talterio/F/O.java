/*
 * Static helpers: one asks RecordChecks whether a row holds no value, the other fetches a form
 * model from WertschriftModels and wraps it so a field can be read by its key.
 */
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
        // The row is cast to DataRecord, so a g that is not a DataRecord raises
        // ClassCastException.
        return RecordChecks.isEmpty((DataRecord) row);
    }

    /** WertschriftModels.getModel: the model of a form (009 the form 999 of the dialog flags). */
    public static Form A(int form, boolean create, Object context) {
        // Each call wraps the fetched model in a new Form.
        return new Form(ch.talterio.wertschrift.WertschriftModels.getModel(form, create, context));
    }

    /** The model of a form (WertschriftModels.FormModel): E(key) its field. */
    public static class Form {

        private final ch.talterio.wertschrift.WertschriftModels.FormModel model;

        Form(ch.talterio.wertschrift.WertschriftModels.FormModel model) {
            this.model = model;
        }

        public ch.talterio.jastine.elements.Element E(String key) {
            return model.getField(key);
        }

    }

}
