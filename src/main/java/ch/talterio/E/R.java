package ch.talterio.E;

import ch.talterio.securities.ui.PositionContext;

/**
 * The position entry dialog as the pages of 006 and 007 take it (PositionContext): refresh brings
 * its pages up to date after a page changed the position.
 */
public interface R extends PositionContext {

    /** notifyChanged */
    default void refresh() {
        notifyChanged();
    }

}
