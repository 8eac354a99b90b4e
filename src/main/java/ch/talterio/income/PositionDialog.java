/*
 * Gives the dialog the extra name refresh, which only calls the notifyChanged it inherits through
 * Request and IncomeModel.
 */
package ch.talterio.income;

/**
 * The position entry dialog (PositionContext) as 010's edit page and its sections take it:
 * refresh brings its pages up to date after a page changed the position.
 */
public interface PositionDialog extends Request {

    /** notifyChanged */
    default void refresh() {
        notifyChanged();
    }

}
