package ch.talterio.depot;

import ch.talterio.securities.ui.DialogContext;

/**
 * The position entry dialog as the 002 pages and position panels take it (DialogContext): the form
 * of the estate panel and the model of the identity header (owner handle).
 */
public interface Registry extends DialogContext, ch.talterio.wertschrift.ParentForm, ch.talterio.wertschrift.SecurityModel {
}
