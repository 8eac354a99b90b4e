package ch.talterio.jfw.model;

/**
 * ItemList under the name of the search dialog.
 */
public class ItemList extends ch.talterio.jfw.collections.ItemList {

    private static final long serialVersionUID = 1L;

    public ItemList() {
        super();
    }

}
