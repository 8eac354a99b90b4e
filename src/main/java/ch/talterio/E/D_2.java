package ch.talterio.E;

import ch.talterio.securities.ui.ChangesObserver;

/**
 * The entry dialog as the context registers it for its change rows (ChangesObserver), under the
 * obfuscated name of 007.
 */
public interface D_2 extends ChangesObserver {
}
