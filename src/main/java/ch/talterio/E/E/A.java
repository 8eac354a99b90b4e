/*
 * Declares three abstract short-named methods that an entry dialog supplies for its change rows
 * and header icon. The default methods below carry the callback names and forward to them, so an
 * implementing class writes only ῠ, Ί and A.
 */
package ch.talterio.E.E;

import javax.swing.ImageIcon;

import ch.talterio.securities.ui.ChangesObserver;
import ch.talterio.wertschrift.aktion.HeaderListener;

/**
 * The entry dialog as the context tells it of its change rows and its icon (ChangesObserver), under
 * the obfuscated names of 007: ῠ clearChanges, Ί resetChanges, A setHeaderIcon; its row buttons
 * (E.E.C, E.E.D) insert and delete a change row through it (HeaderListener), as the dialog that
 * extends the frame gives it.
 */
public interface A extends ChangesObserver, HeaderListener {

    void ῠ();

    void Ί();

    void A(ImageIcon icon, String text);

    default void clearChanges() {
        ῠ();
    }

    default void resetChanges() {
        Ί();
    }

    default void setHeaderIcon(ImageIcon icon, String toolTip) {
        A(icon, toolTip);
    }

}
