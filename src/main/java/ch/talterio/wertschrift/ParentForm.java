package ch.talterio.wertschrift;

/**
 * The form a 002 position panel belongs to (an owner handle of the position entry dialog, like
 * SecurityModel).
 */
public interface ParentForm {
}
