package ch.talterio.depot;

import ch.talterio.securities.ui.DialogContext;

/**
 * The position entry dialog (DialogContext) as the 002 pages take it.
 */
public interface Registry extends DialogContext {
}
