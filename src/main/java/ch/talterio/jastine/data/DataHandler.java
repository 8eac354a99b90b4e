package ch.talterio.jastine.data;

/**
 * The help of the forms (HelpHandler) under the name of the 003 form controller.
 */
public interface DataHandler extends ch.talterio.jastine.model.HelpHandler {
}
