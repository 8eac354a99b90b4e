package ch.talterio.securities.ui;

import ch.talterio.wertschrift.ModuleContext;
import ch.talterio.wertschrift.Page;
import ch.talterio.wertschrift.ParentWindow;
import ch.talterio.wertschrift.SecurityModel;

/**
 * The position entry dialog as its pages take it: a window that is told when a page changed the
 * position. The names the pages use (Page, ModuleContext, SecurityModel, ParentWindow,
 * PositionContext) are views of it; the one class is {@link PositionDialog}.
 */
public interface DialogContext extends Page, ModuleContext, SecurityModel, ParentWindow {

    /** A page changed the position outside its bound fields: the dialog brings its pages up to date. */
    void notifyChanged();

}
