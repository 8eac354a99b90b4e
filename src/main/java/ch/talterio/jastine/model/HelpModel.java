package ch.talterio.jastine.model;

import java.awt.event.FocusListener;

/**
 * The help of the forms under the name of the 005 tax-value page: a field that has it tells it
 * when the field gains or loses the focus.
 */
public interface HelpModel extends FocusListener {
}
