/*
 * Lets the 002 dialog implement only its three own methods, while the default methods answer the
 * ChangesObserver calls by forwarding to them, so implementers need not override the defaults.
 */
package ch.talterio.depot;

import javax.swing.ImageIcon;

import ch.talterio.securities.ui.ChangesObserver;

/**
 * The 002 entry dialog as the context tells it of its change rows and its icon (ChangesObserver),
 * under its 002 names: onSecurityChanged clearChanges, onSecurityCleared resetChanges, showIcon
 * setHeaderIcon.
 */
public interface SecurityListener extends ChangesObserver {

    void onSecurityChanged();

    void onSecurityCleared();

    void showIcon(ImageIcon icon, String tooltip);

    default void clearChanges() {
        onSecurityChanged();
    }

    default void resetChanges() {
        onSecurityCleared();
    }

    /**
     * The tooltip is passed on unchanged together with the icon.
     */
    default void setHeaderIcon(ImageIcon icon, String toolTip) {
        showIcon(icon, toolTip);
    }

}
