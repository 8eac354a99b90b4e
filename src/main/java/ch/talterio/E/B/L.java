/*
 * Declares view operations: getting and setting a TB panel, four actions, a boolean query and an
 * E.J getter.
 */
package ch.talterio.E.B;

import ch.talterio.jfw.P.TB;

/**
 * <b>Beschreibung:</b><br>
 * Interface für View
 * <br>
 */
public interface L
{
    public TB ἶ();
    public void A(TB thePanel);
    public void ἷ();
    public void ἵ();
    public void Ἳ();
    public boolean Ἱ();
    public ch.talterio.E.J Ἲ();
    public void Ἰ();
}
