package ch.talterio.jfw.V;

import java.util.Collection;
import java.util.Collections;

import ch.talterio.jastine.E.w;
import ch.talterio.jfw.model.CodeListModel;

/**
 * The list of a choice box (CodeListModel) under the obfuscated name of 007 and 009: the entries
 * of a code table or of a Kursliste list.
 */
public class F extends CodeListModel {

    private static final long serialVersionUID = 1L;

    public F(Collection<?> entries) {
        super(entries);
    }

    /** The entries of the code table; none without a table. */
    public F(w table) {
        super(table == null ? Collections.emptyList() : table.entries());
    }

}
