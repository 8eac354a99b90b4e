/*
 * Declares an interface through which callers get and set a WB panel, run four no-argument
 * actions, check a boolean and fetch a J.
 */
package ch.talterio.E.B;

import ch.talterio.jfw.P.WB;

/**
 * A page of the entry dialog of 006 (005 PositionPanelView): ℱ its panel, A sets the panel, ℳ
 * refresh, ℰ clearFields, ℴ applyChanges, ℵ isValid, ℶ the first error, ℷ reset.
 */
public interface M {

    WB ℱ();

    void A(WB panel);

    void ℳ();

    void ℰ();

    void ℴ();

    boolean ℵ();

    ch.talterio.E.J ℶ();

    void ℷ();

}
