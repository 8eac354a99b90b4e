package ch.talterio.jfw.gui;

/**
 * The window of the entry dialog (ParentWindow) under the name of the 003 tax-value controller.
 */
public interface AppFrame extends ch.talterio.wertschrift.ParentWindow {
}
