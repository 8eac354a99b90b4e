package ch.talterio.F.B;

/**
 * The fields of a "Steuerwert per" form of 009 (P, J, SteuerwertAndereTitledPanel), as the
 * tax-value controller N uses them; Ó sets the title of the form (005 TaxValueView).
 */
public interface E {

    ch.talterio.jfw.P.PA ℴ();

    ch.talterio.jfw.P.PA ℯ();

    ch.talterio.F.C.C Ⅴ();

    ch.talterio.jfw.P.PA Ⅷ();

    ch.talterio.jfw.P.PA ℶ();

    ch.talterio.F.C.C Ⅳ();

    ch.talterio.jfw.P.PA ℸ();

    ch.talterio.jfw.P.K ℱ();

    ch.talterio.jfw.P.dA ℬ();

    ch.talterio.jfw.P.dA ℵ();

    ch.talterio.jfw.P.PA Ⅸ();

    ch.talterio.jfw.P.PA Ⅵ();

    ch.talterio.jfw.P.T Ⅲ();

    ch.talterio.jfw.P.T Å();

    ch.talterio.jfw.P.dA Ⅹ();

    ch.talterio.jfw.P.K ℰ();

    ch.talterio.jfw.P.W ℳ();

    ch.talterio.jfw.P.K K();

    ch.talterio.jfw.P.PA Ⅶ();

    ch.talterio.jfw.P.$B Ⅰ();

    ch.talterio.jfw.P.K ℷ();

    ch.talterio.jfw.P.LB Ⅱ();

    ch.talterio.jfw.P.K ℭ();

    void Ó(String title);

}
