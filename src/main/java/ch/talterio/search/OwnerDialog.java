package ch.talterio.search;

/**
 * A dialog that opens the security search over itself and shows the security the search took;
 * the application state refreshes it after the search.
 */
public interface OwnerDialog {

    /** Shows the values the search wrote into the position. */
    void refresh();

}
