package ch.talterio.depot;

/**
 * The topic of the context help of a 002 panel; the program has no help pages, the panels give none.
 */
public interface HelpContext {
}
