package ch.talterio.jastine.data;

/**
 * A yes/no field of the tax model under the name of the 003 tax-value controller.
 */
public interface BooleanField extends DataField {
}
