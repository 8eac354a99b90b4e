package ch.talterio.jastine.data;

import java.awt.event.FocusListener;

/**
 * The help of the forms under the name of the income page: a field that has it tells it when the
 * field gains or loses the focus.
 */
public interface FieldHandler extends FocusListener {
}
