package ch.talterio.F.B;

import ch.talterio.F.C.C;
import ch.talterio.jfw.P.$B;
import ch.talterio.jfw.P.K;
import ch.talterio.jfw.P.LB;
import ch.talterio.jfw.P.PA;

/**
 * The fields of the heading page of an "other asset" of 009 (005 PositionFormFields), as its
 * controller WertschriftController uses them: the kind, account kind, state and asset kind, the
 * account number and name, the dates, the share, interest rate, Swiss depot and quota, and the
 * labels it sets.
 */
public interface A {

    /** Wertschriftart */
    C ℋ();

    /** Kontoart */
    C ℍ();

    /** Staat */
    C ℎ();

    /** Vermoegensart */
    C ℙ();

    /** Konto-/Depot-Nr */
    PA ℐ();

    /** Name */
    PA ℌ();

    /** Emission */
    LB ℊ();

    /** Faelligkeit */
    LB ℕ();

    /** Anteil Guthaben */
    PA ℏ();

    /** Zinssatz */
    PA ℑ();

    /** Depot Schweiz */
    $B ℇ();

    /** Quote Beteiligung */
    PA ₫();

    /** label of the Vermoegensart */
    K ℓ();

    /** label of the bank or company */
    K €();

    /** label of the emission date */
    K ℚ();

    /** label of the maturity date */
    K ℛ();

}
