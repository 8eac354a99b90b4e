package ch.talterio.jastine.data;

/**
 * The help of the fields (FieldHandler) under the name of 010's income page.
 */
public interface Handler extends FieldHandler {
}
