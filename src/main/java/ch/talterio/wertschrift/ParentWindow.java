/*
 * Through this view a page can register a java.awt WindowListener on the dialog window and do
 * nothing else.
 */
package ch.talterio.wertschrift;

import java.awt.event.WindowListener;

/**
 * The window of the position entry dialog as the tax-value page sees it: it hears when the window
 * opens. A view of the dialog context (securities.ui.PositionDialog).
 */
public interface ParentWindow {

    void addWindowListener(WindowListener l);

}
