package ch.talterio.jastine;

import ch.talterio.jastine.data.CodeTable;
import ch.talterio.jastine.model.MasterTables;
import ch.talterio.jastine.model.ValueTable;

/**
 * The code tables under the name of the income page, which takes them as one CodeTable and asks
 * it for the entries of a table by name.
 */
public class CodeTables extends CodeTable {

    public ValueTable getCodes(String name) {
        return new MasterTables().getTable(name);
    }

}
