package ch.talterio.jastine.data;

/**
 * The help of the forms (HelpModel) under the name of the 003 tax-value controller.
 */
public interface BindingModel extends ch.talterio.jastine.model.HelpModel {
}
