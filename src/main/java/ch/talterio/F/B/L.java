/*
 * Declares what each page of the entry dialog supplies: its panel and the steps to refresh, clear,
 * apply, validate, report the first error and reset.
 */
package ch.talterio.F.B;

import ch.talterio.jfw.P.TB;

/**
 * A page of the entry dialog of 009 (005 PositionPanelView): ἂ its panel, A sets the panel, ἃ
 * refresh, ἁ clearFields, ἇ applyChanges, ἅ isValid, ἆ the first error, ἄ reset.
 */
public interface L {

    TB ἂ();

    void A(TB panel);

    void ἃ();

    void ἁ();

    void ἇ();

    boolean ἅ();

    ch.talterio.F.J ἆ();

    void ἄ();

}
