package ch.talterio.search;

import javax.swing.ImageIcon;

/**
 * A view that shows the result of the security search; the application state knows the one open.
 */
public interface ResultView {

    /** Shows the icon with its tool tip in the view's icon slot. */
    void showIcon(ImageIcon icon, String toolTip);

}
