package ch.talterio.depot;

import ch.talterio.securities.ui.DialogContext;

/**
 * The position entry dialog (DialogContext) as the 002 frame takes it.
 */
public interface DetailSource extends DialogContext {
}
