package ch.talterio.jastine.data;

/**
 * A number field of the tax model under the name of the 003 tax-value controller.
 */
public interface NumberField extends DataField {
}
