package ch.talterio.wertschrift;

/**
 * The position entry dialog as the position details page takes it. A view of the dialog context
 * (securities.ui.PositionDialog).
 */
public interface ModuleContext {
}
