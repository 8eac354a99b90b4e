/*
 * Declares callbacks without results. When the position closes, PositionDialog drops its
 * SecurityPanel as observer through removeChangesObserver.
 */
package ch.talterio.securities.ui;

import javax.swing.ImageIcon;

/**
 * Hears from the application context when the change rows of the open position are emptied or
 * taken anew, and when the position's header icon changes (the position entry dialog).
 */
public interface ChangesObserver {

    void clearChanges();

    void resetChanges();

    void setHeaderIcon(ImageIcon icon, String toolTip);

}
