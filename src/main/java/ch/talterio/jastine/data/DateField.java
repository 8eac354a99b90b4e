package ch.talterio.jastine.data;

/**
 * A date field of the tax model under the name of the 003 tax-value controller.
 */
public interface DateField extends DataField {
}
