/*
 * Pairs every field of the position page under two names, a short symbol and a descriptive getter,
 * and each default method calls its twin. An implementation overrides one name of each pair, and
 * the other name then returns the same object. Code calling either set therefore works with any
 * view. The interface stores nothing; every call ends in the implementation.
 */
package ch.talterio.E.B;

/**
 * The fields of the page "Angaben Position / Wertpapier" of 007 (005 PositionFormFields): the kind,
 * account kind, depot number, name, asset kind, dates, state, share, interest rate, Swiss depot
 * and quota of a position, the hint and the dialog. The position controller uses the names of K;
 * SecurityDetailsPanel gives the same fields under names of its own. Each name hands on to its
 * twin, so a view gives one of the two sets.
 */
public interface A {

    /**
     * If a view overrides neither ⅼ() nor getLabelTermFrom(), each calls the other without end and
     * the call fails with StackOverflowError. The same holds for every pair below.
     */
    default ch.talterio.jfw.P.K ⅼ() {
        return getLabelTermFrom();
    }

    default ch.talterio.jfw.P.K ⅽ() {
        return getLabelTermTo();
    }

    default ch.talterio.E.C.B ⅱ() {
        return getDescriptionField();
    }

    default ch.talterio.E.C.B ⅳ() {
        return getAccountTypeField();
    }

    default ch.talterio.jfw.P.JA ⅶ() {
        return getDepotNrField();
    }

    default ch.talterio.jfw.P.K Ⅽ() {
        return getLabelDA1Name();
    }

    default ch.talterio.jfw.P.JA ⅲ() {
        return getDA1NameField();
    }

    default ch.talterio.jfw.P.K ⅹ() {
        return getLabelAssetType();
    }

    default ch.talterio.E.C.C ⅻ() {
        return getAssetTypeField();
    }

    default ch.talterio.jfw.P.LB ⅰ() {
        return getTermFromField();
    }

    default ch.talterio.jfw.P.LB ⅺ() {
        return getTermToField();
    }

    default ch.talterio.E.C.B ⅴ() {
        return getStateField();
    }

    /**
     * Despite its create name, the default only returns what ⅵ() gives, so whether each call
     * brings back a new object depends on the implementation.
     */
    default ch.talterio.jfw.P.PA ⅵ() {
        return createPlaceholderA();
    }

    default ch.talterio.jfw.P.PA ⅷ() {
        return getInterestRateField();
    }

    default ch.talterio.jfw.P.$B Ⅿ() {
        return getDepotPanel();
    }

    default ch.talterio.jfw.P.PA Ⅼ() {
        return createPlaceholderB();
    }

    default ch.talterio.jfw.P.cA Ⅾ() {
        return getHintLabel();
    }

    default ch.talterio.E.R ⅸ() {
        return getOwner();
    }

    /**
     * If a view overrides this to return a label L, ⅼ() returns L as well, because the short
     * default calls here.
     */
    default ch.talterio.jfw.P.K getLabelTermFrom() {
        return ⅼ();
    }

    default ch.talterio.jfw.P.K getLabelTermTo() {
        return ⅽ();
    }

    default ch.talterio.E.C.B getDescriptionField() {
        return ⅱ();
    }

    default ch.talterio.E.C.B getAccountTypeField() {
        return ⅳ();
    }

    default ch.talterio.jfw.P.JA getDepotNrField() {
        return ⅶ();
    }

    default ch.talterio.jfw.P.K getLabelDA1Name() {
        return Ⅽ();
    }

    default ch.talterio.jfw.P.JA getDA1NameField() {
        return ⅲ();
    }

    default ch.talterio.jfw.P.K getLabelAssetType() {
        return ⅹ();
    }

    default ch.talterio.E.C.C getAssetTypeField() {
        return ⅻ();
    }

    default ch.talterio.jfw.P.LB getTermFromField() {
        return ⅰ();
    }

    default ch.talterio.jfw.P.LB getTermToField() {
        return ⅺ();
    }

    default ch.talterio.E.C.B getStateField() {
        return ⅴ();
    }

    default ch.talterio.jfw.P.PA createPlaceholderA() {
        return ⅵ();
    }

    default ch.talterio.jfw.P.PA getInterestRateField() {
        return ⅷ();
    }

    default ch.talterio.jfw.P.$B getDepotPanel() {
        return Ⅿ();
    }

    default ch.talterio.jfw.P.PA createPlaceholderB() {
        return Ⅼ();
    }

    default ch.talterio.jfw.P.cA getHintLabel() {
        return Ⅾ();
    }

    /**
     * getOwner and ⅸ() carry the view's ch.talterio.E.R, the same type that G keeps as its
     * context.
     */
    default ch.talterio.E.R getOwner() {
        return ⅸ();
    }

}
