package ch.talterio.jastine.model;

import java.awt.event.FocusListener;

/**
 * The help of the forms: a field that has it tells it when the field gains or loses the focus.
 */
public interface HelpHandler extends FocusListener {
}
