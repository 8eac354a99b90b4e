/*
 * Choice-list model filled either from a ready collection or from a code table. Code table entries
 * are first wrapped one by one as CodeItems, in table order. Both routes end in ChoiceListModel's
 * constructor.
 */
package ch.talterio.jfw.list;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ch.talterio.jastine.data.CodeTable;
import ch.talterio.jfw.choice.ChoiceListModel;
import ch.talterio.jfw.code.CodeEntry;
import ch.talterio.jfw.model.CodeItem;

/**
 * ChoiceListModel under the name of the 003 form controllers: the entries of a Kursliste list or
 * of a code table.
 */
public class KeyedListModel extends ChoiceListModel {

    private static final long serialVersionUID = 1L;

    public KeyedListModel(Collection<?> entries) {
        super(entries);
    }

    public KeyedListModel(CodeTable table) {
        // The wrapping happens in a static helper because the super call must be the constructor's
        // first statement.
        super(itemsOf(table));
    }

    /** The entries of the code table as items of a choice list; none for no table. */
    private static List<Object> itemsOf(CodeTable table) {
        List<Object> items = new ArrayList<Object>();
        // A null table gives an empty list, so the box starts with no entries instead of failing.
        if (table != null) {
            for (CodeEntry entry : table.getEntries()) {
                items.add(new CodeItem(entry));
            }
        }
        return items;
    }

}
