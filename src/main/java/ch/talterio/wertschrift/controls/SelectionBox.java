/*
 * Renames two modes of SelectionField: the text format sets the display mode and the list format
 * the search mode, each with the int passed unchanged.
 */
package ch.talterio.wertschrift.controls;

/**
 * SelectionField under the name of the 002 position panels, with the display and search modes
 * as text and list formats.
 */
public class SelectionBox extends SelectionField {

    private static final long serialVersionUID = 1L;

    public void setTextFormat(int mode) {
        setDisplayMode(mode);
    }

    public void setListFormat(int mode) {
        setSearchMode(mode);
    }

}
