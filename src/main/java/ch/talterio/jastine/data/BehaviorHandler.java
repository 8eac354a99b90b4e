package ch.talterio.jastine.data;

/**
 * The help of the forms under the name of the 003 yield form: a field that has it tells it when
 * the field gains or loses the focus.
 */
public interface BehaviorHandler extends ch.talterio.jastine.model.HelpHandler {
}
