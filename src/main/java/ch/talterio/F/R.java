package ch.talterio.F;

import ch.talterio.wertschrift.ParentWindow;

/**
 * The window of the position entry dialog as the pages of 009 take it (ParentWindow): they hear
 * when it opens.
 */
public interface R extends ParentWindow, ch.talterio.wertschrift.Page {
}
