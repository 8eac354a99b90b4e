package ch.talterio.depot;

/**
 * The position entry dialog as the 002 position panels take it: the form of the estate panel and
 * the model of the identity header (owner handle).
 */
public interface Registry extends ch.talterio.wertschrift.ParentForm, ch.talterio.wertschrift.SecurityModel {
}
