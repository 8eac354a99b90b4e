/*
 * Builds the Ertrag panel and keeps the enabled state of its fields in step with the values held
 * in the map E_2.M().e(). Setup binds each field to a child path of that map, registers listeners
 * on the map and applies a shared handler. updateBehaviours is the core: it reads the current
 * values, resets the field behaviours and sets new levels from the account type, the country, the
 * currency and the type returned by E_2.M().A(). Each listener reruns it, so any change to the map
 * recomputes every level. When the Kursliste is unreachable, a message is shown and E_2.M().t() is
 * called, and the calling step goes on.
 */
package ch.talterio.E.B;

import ch.talterio.C.E_2;
import ch.talterio.E.A.WertschriftVermoegen;
import ch.talterio.jastine.E.CA;
import ch.talterio.jfw.P.WB;
import ch.talterio.jfw.P_2;
import ch.talterio.kursliste.KlNotAvailableException;
import ch.talterio.kursliste.implement._2_0_0.db.Country;
import ch.talterio.kursliste.implement._2_0_0.db.CurrencyWExRate;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * GUI panel for the Ertrag fields.
 */
public class ErtragPanel extends G implements M {

    // +++ Constructor +++
    /**
     * This is the default Konstruktor.
     * 
     * @param title
     *            title of the form
     * @param Type
     *            form type
     */
    public ErtragPanel(final String title, final ch.talterio.E.R Type) {
        // Both constructors end in initialize(), so a panel has its bindings, listeners and
        // handler in place before it is returned.
        super(title, Type);
        initialize();
    }

    /**
     * This is the Konstruktor for the tab representation.
     * 
     * @param Type
     *            form type
     * 
     */
    public ErtragPanel(final ch.talterio.E.R Type) {
        super(Type);
        initialize();
    }

    // +++ Methods +++

    /**
     * Initializes the panel and it's content
     */
    private void initialize() {
        // updateBehaviours runs before bindValues and addListeners, so the first levels come from
        // the map's current values. Later changes reach it only through the listeners.
        initComponents();
        if (E_2.M().x()) {
            initCurrency();
        }
        // initizalizing all dependencies
        try {
            updateBehaviours();
        } catch (KlNotAvailableException e) {
            // A Kursliste failure does not stop setup; binding, listeners and handler are still
            // set up.
            P_2.B("_Kursliste", "_Kursliste.KeineVerbindung");
            E_2.M().t();
        }
        bindValues();
        addListeners();
        applyHandler();
    }

    /**
     * Initializes currency
     */
    private void initCurrency() {

        // initialize the currency
        try {
            setCurrencyLabel(E_2.M().T());
        } catch (KlNotAvailableException e) {
            P_2.B("_Kursliste", "_Kursliste.KeineVerbindung");
            E_2.M().t();
        }
    }

    /**
     * Initializes the components of the panel
     */
    private void initComponents() {

    }

    /**
     * Bind all values
     */
    private void bindValues() {

        // These are the child paths of the same map that updateBehaviours reads, so a value typed
        // into a field comes back there on the next recomputation.
        final CA map = E_2.M().e();

        Ⅶ()
                .A(map,
                        "child(WV0_NWaehrungKursErtrag)");
        Ⅽ()
                .A(map,
                        "child(WV0_BErtragMitVstOverrule)");
        Ⅹ()
                .A(map, "child(WV0_NErtragMitVst)");
        Ⅼ()
                .A(map,
                        "child(WV0_NErtragMitVstFremd)");
        Ⅴ()
                .A(map, "child(WV0_NErtragOhneVst)");
        ℸ()
                .A(map,
                        "child(WV0_NErtragOhneVstFremd)");
        Ⅿ()
                .A(map,
                        "child(WV0_NQualBeteiligungenErtrag)");
        ⅱ()
                .A(map,
                        "child(WV0_NQualBeteiligungenErtragFremd)");
        Ⅳ()
                .A(map,
                        "child(WV0_NZinsSparkapitalien)");
    }

    /**
     * Add listeners
     */
    private void addListeners() {

        // Reacts only when the new value is a Double; any other new value, null included, is
        // ignored.
        final PropertyChangeListener listenerArt = new PropertyChangeListener() {
            @Override
            public void propertyChange(final PropertyChangeEvent evt) {
                final Object o = evt.getNewValue();
                if (o instanceof Double) {
                    try {
                        updateBehaviours();
                    } catch (final KlNotAvailableException e) {
                        P_2.B("_Kursliste",
                                "_Kursliste.KeineVerbindung");
                        E_2.M().t();
                    }
                }
            }
        };
        final PropertyChangeListener listenerWaehrung = new PropertyChangeListener() {
            @Override
            public void propertyChange(final PropertyChangeEvent evt) {
                final Object o = evt.getNewValue();
                if (o instanceof Double) {
                    try {
                        updateBehaviours();
                    } catch (final KlNotAvailableException e) {
                        P_2.B("_Kursliste",
                                "_Kursliste.KeineVerbindung");
                        E_2.M().t();
                    }
                }
            }
        };
        // add property change listener to all fields
        final PropertyChangeListener listenerGlobal = new PropertyChangeListener() {
            // Unlike the two listeners above, this one reruns updateBehaviours for every event,
            // whatever the new value is.
            @Override
            public void propertyChange(final PropertyChangeEvent evt) {

                try {
                    updateBehaviours();
                } catch (final KlNotAvailableException e) {
                    P_2.B("_Kursliste",
                            "_Kursliste.KeineVerbindung");
                    E_2.M().t();
                }
            }
        };
        // finally register these listeners
        E_2.M().e().A(listenerGlobal);
        // The type and currency paths get their own listeners on top of the global one.
        E_2.M().e().A(listenerArt,
                "child(WV0_NWertschriftArt)");
        E_2.M().e().A(listenerWaehrung,
                "child(WV0_NWaehrung)");
    }

    /**
     * Sets the currency in the forms controls.
     * 
     * @param waehrung
     *            key of the Currency
     * 
     * @throws KlNotAvailableException
     *             kl
     */
    private void setCurrencyLabel(final int waehrung)
            throws KlNotAvailableException {
        // Takes the currency record with the given key from the full currency list and shows its
        // getCurrency() text through Ⅻ().
        final CurrencyWExRate currency = (CurrencyWExRate) E_2.M().b()
                .getAllCurrencies(null).getFromKey(waehrung).A();
        Ⅻ().setText(currency.getCurrency());
    }

    /**
     * apply behavior handler
     */
    private void applyHandler() {
        // The same handler instance is attached to the bound fields except Ⅽ().
        final ch.talterio.jastine.E.H handler = E_2.M().¢();
        Ⅶ().A(handler);
        Ⅹ().A(handler);
        Ⅼ().A(handler);
        Ⅴ().A(handler);
        ℸ().A(handler);
        Ⅿ().A(handler);
        ⅱ().A(handler);
        Ⅳ().A(handler);

    }

    /**
     * Initiates all field dependencies
     * 
     * @throws KlNotAvailableException
     */
    private void updateBehaviours() throws KlNotAvailableException {
        // get all required values
        final Double ertragMitVstFremd = (Double) E_2.M()
                .e().A("child(WV0_NErtragMitVstFremd)");
        final Double ertragOhneVstFremd = (Double) E_2.M().e()
                .A("child(WV0_NErtragOhneVstFremd)");
        final Double ertragMitVst = (Double) E_2.M()
                .e().A(
                        "child(WV0_NErtragMitVst)");
        final Double ertragOhneVst = (Double) E_2.M().e()
                .A("child(WV0_NErtragOhneVst)");
        final Double kontoArt = (Double) E_2.M().e()
                .A("child(WV0_NKontoArt)");
        // A missing account type counts as not 8.
        final boolean koto8 = (kontoArt != null) ? (kontoArt.intValue() == 8) : false;
        final Double waehrung = (Double) E_2
                .M().e().A("child(WV0_NWaehrung)");
        CurrencyWExRate chf = E_2.M().b().getCurrencyByIsoCode("CHF");
        final Double staat = (Double) E_2
                .M().e().A("child(WV0_NStaat)");
        final Country ch = E_2.M().b().getCountryByIsoCode("CH");
        // A missing state counts as domestic. Otherwise the state id is compared with the id of
        // the record for ISO code CH as doubles.
        final boolean auslandStaat = staat != null && staat.doubleValue() != ch.getId().doubleValue();

        // Without a chosen currency, chf stays the CHF record looked up by ISO code, and Ⅶ's level
        // is left as it was.
        if (waehrung != null) {
            final CurrencyWExRate currency = (CurrencyWExRate) E_2.M().b()
                    .getAllCurrencies(null).getFromKey(waehrung.intValue()).A();
            if (currency.getId().intValue() != CurrencyWExRate.CURRENCY_SWITZERLAND_ID) {
                // currency other than chf
                Ⅶ().setBehavior(0);
            } else {
                Ⅶ().setBehavior(2);
            }
            // setup currency labels
            setCurrencyLabel(waehrung.intValue());
            // From here on the checks against CURRENCY_SWITZERLAND_ID test the chosen currency,
            // not the ISO lookup.
            chf = currency;
        }
        // Ⅲ() is reset and then set to 2 only for a Swiss currency; ftCHF records the same test
        // for later steps.
        Ⅲ()
                .resetBehavior();
        boolean ftCHF = false;
        if (chf.getId().intValue() == CurrencyWExRate.CURRENCY_SWITZERLAND_ID) {
            Ⅲ()
                    .setBehavior(2);
            ftCHF = true;

        }

        // Label keys; only TYP_18 switches both labels to the Gewinn variants.
        String description0 = "_Ertrag.MitVst";
        String description1 = "_Ertrag.OhneVst";
        switch (E_2.M().A()) {
        case (WertschriftVermoegen.TYP_18):
            description0 = "_Ertrag.GewinnMitVst";
            description1 = "_Ertrag.GewinnOhneVst";
            break;
        default:
            break;
        }
        Ⅺ().setText(description0);
        ⅰ().setText(description1);
        // reset behaviors
        Ⅼ().resetBehavior();
        ℸ().resetBehavior();
        Ⅹ().resetBehavior();
        Ⅴ().resetBehavior();
        ℸ().resetBehavior();
        Ⅷ().resetBehavior();
        Ⅳ().resetBehavior();
        Ⅵ().resetBehavior();

        // behavior of the group fields
        if (!koto8) {
            boolean automaticCalculation = false;

            if (auslandStaat) {
                // Country is NOT Switzerland
                Ⅼ().setBehavior(4);
            } else {
                switch (E_2.M().A()) {
                case (WertschriftVermoegen.TYP_15):
                case (WertschriftVermoegen.TYP_19):
                case 23:
                    automaticCalculation = true;
                    break;
                case (WertschriftVermoegen.TYP_18):
                    // With G().B() true, TYP_18 sets both fields to 0 and stops. Otherwise it goes
                    // on to the TYP_16 rule, where ¥() == 10 decides.
                    if (E_2.M().G().B()) {
                        Ⅼ().setBehavior(0);
                        Ⅹ().setBehavior(0);
                        break;
                    }
                    // falls through to the TYP_16 handling
                case (WertschriftVermoegen.TYP_16): {
                    if (E_2.M().¥() == 10) {
                        Ⅼ().setBehavior(4);
                        Ⅹ().setBehavior(4);
                    } else {
                        automaticCalculation = true;
                    }
                    break;
                }
                case (WertschriftVermoegen.TYP_17):
                    if (chf.getId().intValue() == CurrencyWExRate.CURRENCY_SWITZERLAND_ID) {
                        Ⅼ().setBehavior(0);
                        if (E_2.M().G().C()) {
                            Ⅷ()
                                    .setBehavior(1);
                            Ⅳ()
                                    .setBehavior(0);
                            Ⅵ()
                                    .setBehavior(0);
                        }
                    }
                    break;
                case (WertschriftVermoegen.TYP_21):
                    if (chf.getId().intValue() == CurrencyWExRate.CURRENCY_SWITZERLAND_ID) {
                        Ⅼ().setBehavior(4);
                    }
                    break;
                // Type 26 sets Ⅶ, Ⅰ and Ⅽ to 3; the later Ⅽ step keeps 3 for this type.
                case 26:
                    Ⅶ().setBehavior(3);
                    Ⅰ().setBehavior(3);
                    Ⅽ().setBehavior(3);
                    break;
                default:
                    // Not automatic
                }
                // Check for automatic calculation field types
                if (automaticCalculation) {
                    if (ertragOhneVstFremd != null || ertragOhneVst != null) {
                        Ⅼ().setBehavior(4);
                        Ⅹ().setBehavior(4);
                    } else {
                        Ⅼ().setBehavior(0);
                        Ⅹ().setBehavior(0);
                    }
                }
            }

            // Cleared so the flag from the first half cannot carry over into the second.
            automaticCalculation = false;

            if (auslandStaat) {
                // Country is NOT Switzerland
                Ⅹ()
                        .setBehavior(4);
            } else {
                // it's Switzerland
                switch (E_2.M().A()) {
                case (WertschriftVermoegen.TYP_15):
                case (WertschriftVermoegen.TYP_19):
                // In this half TYP_21 is fully automatic, while in the first half it only sets Ⅼ
                // to 4, and only for a Swiss currency.
                case (WertschriftVermoegen.TYP_21):
                case 23:
                    automaticCalculation = true;
                    break;
                case (WertschriftVermoegen.TYP_18):
                    if (E_2.M().G().B()) {
                        ℸ()
                                .setBehavior(0);
                        Ⅴ()
                                .setBehavior(0);
                        break;
                    }
                    // falls through to the TYP_16 handling
                case (WertschriftVermoegen.TYP_16): {
                    if (E_2.M().¥() == 10) {
                        ℸ()
                                .setBehavior(0);
                        Ⅴ()
                                .setBehavior(0);
                    } else {
                        automaticCalculation = true;
                    }
                    break;
                }
                case (WertschriftVermoegen.TYP_17):
                    if (chf.getId().intValue() == CurrencyWExRate.CURRENCY_SWITZERLAND_ID) {
                        Ⅼ().setBehavior(0);
                    }
                    break;
                default:
                    // Not automatic
                }

                // Check for automatic calculation field types
                if (automaticCalculation) {
                    // Mirror of the first half: a present MitVst value sets the OhneVst fields to
                    // 4.
                    if (ertragMitVstFremd != null || ertragMitVst != null) {
                        ℸ()
                                .setBehavior(4);

                        Ⅴ()
                                .setBehavior(4);

                    } else {
                        ℸ()
                                .setBehavior(0);
                        Ⅴ()
                                .setBehavior(0);
                    }
                }
            }

            // A Swiss currency overrides whatever the switches chose for Ⅹ and Ⅴ.
            if (ftCHF) {
                Ⅹ()
                        .setBehavior(2);
                Ⅴ()
                        .setBehavior(2);
            }
        }

        // update depot behavior
        updateDepotBehaviours(ftCHF);
        if (koto8) {
            if (auslandStaat) {
                Ⅼ()
                        .setBehavior(4);

                Ⅹ()
                        .setBehavior(4);

            } else {
                // The null check short-circuits before the comparison unboxes the Double. If k()
                // returned 10000, a total of 5000 would give Ⅴ level 2 and a total of 10000 would
                // give 4.
                final Double steuerwertTotal = (Double) E_2
                        .M().e().A(
                                "child(WV0_NSteuerwertTotal)");

                if (ertragMitVstFremd != null || ertragMitVst != null) {
                    ℸ()
                            .setBehavior(4);

                    if (steuerwertTotal == null || steuerwertTotal < E_2.M()
                            .G().k()) {
                        Ⅴ()
                                .setBehavior(2);
                    } else {
                        Ⅴ()
                                .setBehavior(4);
                    }

                }
                // A negative ErtragOhneVst with no foreign value leaves Ⅹ and Ⅼ as they were.
                if (ertragOhneVstFremd != null
                        || (ertragOhneVst != null && ertragOhneVst >= 0)) {
                    Ⅹ()
                            .setBehavior(4);

                    Ⅼ()
                            .setBehavior(4);

                }
            }
        }

        // Repeats the Swiss-currency override so it also holds after the type 8 block.
        if (ftCHF) {
            Ⅹ()
                    .setBehavior(2);
            Ⅴ()
                    .setBehavior(2);
        }

        // VST anrechenbar
        if (!auslandStaat
                && E_2.M().A() == WertschriftVermoegen.TYP_16
                && E_2.M().¥() != 10) {
            if (ertragOhneVst != null && ertragOhneVst >= 0) {
                if (Ⅽ()
                        .getBehavior() != 4)
                    Ⅽ()
                            .setBehavior(4);
            } else
                Ⅽ()
                        .setBehavior(0);
        } else if (E_2.M().A() == 26) {
            Ⅽ()
                    .setBehavior(3);
        } else {
            // reset
            if (Ⅽ()
                    .getBehavior() != 4)
                Ⅽ()
                        .setBehavior(4);
        }

        // The guard keeps B from being called on a null receiver or with a null argument.
        if (!(Ⅶ().丶() == null || Ⅶ().ἑ() == null)) {
            boolean isOcc = Ⅶ()
                    .丶().B(
                            Ⅶ().ἑ());
            Ⅶ().µ(isOcc);
        }

        // max only raises levels, never lowers them. When Q() is true, Ⅹ at 0 becomes 1 and at 4
        // stays 4, and Ⅽ at 0 becomes 2 and at 3 stays 3.
        if (E_2.M().Q()) {
            Ⅶ().setBehavior(
                    max(Ⅶ()
                            .getBehavior(), 1));
            if (Ⅽ()
                    .getBehavior() != 4) {
                Ⅽ().setBehavior(
                        max(Ⅽ()
                                .getBehavior(), 2));
            }
            Ⅹ().setBehavior(
                    max(Ⅹ().getBehavior(),
                            1));
            Ⅴ().setBehavior(
                    max(Ⅴ().getBehavior(),
                            1));

            Ⅼ().setBehavior(max(Ⅼ().getBehavior(),
                    1));
            ℸ().setBehavior(max(ℸ().getBehavior(),
                    1));

            ⅱ()
                    .setBehavior(
                        max(ⅱ().getBehavior(), 1));

            Ⅿ()
                    .setBehavior(
                            max(Ⅿ()
                                    .getBehavior(), 1));

            Ⅳ()
                    .setBehavior(
                            max(Ⅳ().getBehavior(),
                                    1));

        }
    } // updateBehaviors

    /**
     * update the behaviours of the depot fields
     * 
     * @param ftCHF
     *            boolean indicating that the field is entered in CHF
     */
    private void updateDepotBehaviours(boolean ftCHF) {
        // When G().O() is false, Ⅸ, Ⅿ and ⅱ are set to 3 without a reset, and the type is not
        // looked at.
        if (!E_2.M().G().O()) {
            Ⅸ().setBehavior(3);
            Ⅿ().setBehavior(3);
            ⅱ().setBehavior(3);
            return;
        }
        // reset behavior first
        Ⅿ().resetBehavior();
        ⅱ().resetBehavior();

        // Types not listed here keep the reset state of both fields.
        switch (E_2.M().A()) {
        case (WertschriftVermoegen.TYP_15):
        case (WertschriftVermoegen.TYP_17):
        case 23: {
            if (E_2.M().G().A()) {
                ⅱ().setBehavior(0);
                if (ftCHF) {
                    Ⅿ().setBehavior(2);
                } else {
                    Ⅿ().setBehavior(0);
                }
            } else {
                ⅱ().setBehavior(4);
                Ⅿ().setBehavior(4);
            }
            break;
        }
        case (WertschriftVermoegen.TYP_16):
        case (WertschriftVermoegen.TYP_18):
        case (WertschriftVermoegen.TYP_19):
        case (WertschriftVermoegen.TYP_21): {
            Ⅿ().setBehavior(4);
            ⅱ().setBehavior(4);
            break;
        }
        default: {
        }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see ch.talterio.E.B.M#ℱ()
     */
    @Override
    public WB ℱ() {
        // Returns the panel itself as the WB.
        return this;
    }

    /*
     * (non-Javadoc)
     * 
     * @see ch.talterio.E.B.M#A(ch.talterio.jfw.P.WB)
     */
    @Override
    public void A(final WB list) {

    }

    /*
     * (non-Javadoc)
     * 
     * @see ch.talterio.E.B.M#ℰ()
     */
    @Override
    public void ℰ() {

    }

    /*
     * (non-Javadoc)
     * 
     * @see ch.talterio.E.B.M#ℷ()
     */
    @Override
    public void ℷ() {

    }

    /*
     * (non-Javadoc)
     * 
     * @see ch.talterio.E.B.M#ℵ()
     */
    @Override
    public boolean ℵ() {
        // Always reports true.
        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see ch.talterio.E.B.M#ℶ()
     */
    @Override
    public ch.talterio.E.J ℶ() {
        // Always returns null.
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see ch.talterio.E.B.M#ℳ()
     */
    @Override
    public void ℳ() {
        // Reloads the currency label when x() is true and then calls ℴ(), which does nothing.
        if (E_2.M().x()) {
            initCurrency();
        }
        ℴ();

    }

    /*
     * (non-Javadoc)
     * 
     * @see ch.talterio.E.B.M#ℴ()
     */
    @Override
    public void ℴ() {

    }

    /***
     * Returns the greater of two {@code int} values. That is, the result is
     * the argument closer to the value of {@link Integer#MAX_VALUE}. If the
     * arguments have the same value, the result is that same value.
     * 
     * @param a
     *            an argument.
     * @param b
     *            another argument.
     * @return the larger of {@code a} and {@code b}.
     */
    private int max(int a, int b) {
        // On a tie b is returned, which is the same value.
        return (a > b) ? a : b;
    }
}
