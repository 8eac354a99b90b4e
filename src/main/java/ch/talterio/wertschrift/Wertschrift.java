package ch.talterio.wertschrift;

/**
 * The security a 002 security details panel shows (an owner handle of the position entry dialog,
 * like SecurityModel).
 */
public interface Wertschrift {
}
