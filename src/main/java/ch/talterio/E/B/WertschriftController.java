/*
 * Connects a securities entry form of type E to the shared model reached through E_2.M(), and
 * keeps the form's field behaviours, labels, units and derived rates in step with that model. The
 * constructor runs init once. init fills the combobox models, may apply a currency, applies
 * per-art defaults, binds form fields to model paths, and then registers property listeners. From
 * then on, model changes drive the work: any change reruns refreshFields, and changes on specific
 * paths reapply currency, wertart labels, art defaults or exchange rates. The controller holds
 * only the form, the window and a one-time warning flag; everything else is read from or written
 * to E_2.M() on each call. In every listener, a KlNotAvailableException is caught, reported
 * through ch.talterio.jfw.Q.B with the kursliste message keys, and followed by a call to
 * E_2.M().t().
 */
package ch.talterio.E.B;

import ch.talterio.C.E_2;
import ch.talterio.jastine.E.q;
import ch.talterio.jastine.E.v;
import ch.talterio.jastine.E.w;
import ch.talterio.jfw.P.BA;
import ch.talterio.jfw.P.TB;
import ch.talterio.kursliste.KlNotAvailableException;
import ch.talterio.kursliste.implement._1_6_0.db.CurrencyWExRate;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;

import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;

/**
 * This is the Controller for {@link E}
 */
public class WertschriftController implements L
{
    /** The target form */
    E form = null;

    HashMap<?, ?> map = null;

    /** The window frame in which the form is contained */
    private ch.talterio.E.R window;

    /** Flag whether the unknown currency warning was already shown */
    private boolean acurrencyWarningShown = false;

    /**
     * Normal constructor
     * 
     * @param form the form to be controlled
     * @param window frame the form is contained in
     * @throws KlNotAvailableException when kursliste is (temporarily) not available
     */
    public WertschriftController(E form, ch.talterio.E.R window) throws KlNotAvailableException
    {
        // Both fields must be assigned before init runs, because init and every helper it calls
        // dereference form. If init throws KlNotAvailableException, the exception leaves the
        // constructor, so no controller is produced.
        this.form = form;
        this.window = window;
        init();
    }

    /**
     * Returns the same object that setTarget stored. It is viewed as TB here and cast back to E in
     * setTarget, so a target that is not an E fails there with a ClassCastException.
     */
    public TB getTarget()
    {
        return (TB) form;
    }

    /**
     * Sets the form to be shown/controlled
     */
    public void setTarget(@SuppressWarnings("synthetic-access") TB target)
    {
        // Only the reference is swapped; init is not run again. Bindings, help and tooltip set up
        // earlier stay on the previous form's components, while the model listeners act on
        // whichever form is current when they fire.
        form = (E) target;
    }

    /**
     * Inits model and view, binds fields and add listeners
     * 
     * @throws KlNotAvailableException
     */
    private void init() throws KlNotAvailableException
    {
        // The currency and wertart combobox models are filled before any value is written, applied
        // or bound in the steps below.
        initModels();

        // The currency is set up only when E_2.M().x() is true and both E_2.M().D() and
        // E_2.M().v() are false. refresh uses a weaker test that does not consult v().
        if ((E_2.M().x()) && !((E_2.M().D()) || (E_2.M().v())))
        {
            initCurrency();
        }

        // This runs before addListeners, so the model writes it makes during init do not reach
        // this controller's listeners, which are not yet registered.
        applyArtDefaults();
        bindFields();
        addListeners();
        bindHelp();
        // update currently has an empty body. initTooltip comes last, after every form field has
        // been bound.
        update();
        initTooltip();
    }

    /**
     * Registers the listeners for all model changes
     */
    private void addListeners()
    {
        // react to kursliste field value changes ------------------------------------
        PropertyChangeListener kurslisteListener = new PropertyChangeListener()
        {
            // Reacts only when the new value is a Double. Because update is empty, this listener
            // has no visible effect at present.
            public void propertyChange(@SuppressWarnings("synthetic-access") PropertyChangeEvent event)
            {
                if (event.getNewValue() instanceof Double)
                {
                    update();
                }
            }
        };

        // react to wertschriftart change -------------------------------------------
        PropertyChangeListener wertschriftArtListener = new PropertyChangeListener()
        {
            public void propertyChange(@SuppressWarnings("synthetic-access") PropertyChangeEvent event)
            {
                // The instanceof test also filters out null, so clearing the art does not reapply
                // defaults.
                if (event.getNewValue() instanceof Double)
                {
                    try
                    {
                        // The form label path is blanked to an empty string before the defaults
                        // for the new art are applied.
                        E_2.M().e().A("child(WV0_CBezeichnungFormular)", ""); //$NON-NLS-1$ //$NON-NLS-2$

                        applyArtDefaults();
                    }
                    catch (KlNotAvailableException e)
                    {
                        // Same failure handling as in every other listener: report the kursliste
                        // message keys, then call E_2.M().t().
                        ch.talterio.jfw.Q.B("_Kursliste", "_Kursliste.KeineVerbindung"); //$NON-NLS-1$ //$NON-NLS-2$
                        E_2.M().t();
                    }
                }
            }
        };

        // react to waehrung field value changes ------------------------------------
        PropertyChangeListener waehrungListener = new PropertyChangeListener()
        {
            public void propertyChange(@SuppressWarnings("synthetic-access") PropertyChangeEvent event)
            {
                if (event.getNewValue() instanceof Double)
                {
                    try
                    {
                        // The currency id is the Double truncated by intValue. applyCurrency
                        // writes WV0_NWaehrungFaktor before updateKursliste looks up the kursliste
                        // rate for the same currency.
                        applyCurrency(((Double) event.getNewValue()).intValue());

                        updateKursliste();
                    }
                    catch (KlNotAvailableException e)
                    {
                        ch.talterio.jfw.Q.B("_Kursliste", "_Kursliste.KeineVerbindung"); //$NON-NLS-1$ //$NON-NLS-2$
                        E_2.M().t();
                    }
                }
            }
        };

        // react to wertart field value changes -------------------------------------
        PropertyChangeListener wertartListener = new PropertyChangeListener()
        {
            public void propertyChange(@SuppressWarnings("synthetic-access") PropertyChangeEvent event)
            {
                if (event.getNewValue() instanceof Double)
                {
                    try
                    {
                        // The raw Double is passed on. applyWertartType truncates it to an int key
                        // when it looks up the wertart table.
                        applyWertartType((Double) event.getNewValue());
                    }
                    catch (KlNotAvailableException e)
                    {
                        ch.talterio.jfw.Q.B("_Kursliste", "_Kursliste.KeineVerbindung"); //$NON-NLS-1$ //$NON-NLS-2$
                        E_2.M().t();
                    }
                }
            }
        };

        // react to model value changes ---------------------------------------------
        PropertyChangeListener refreshListener = new PropertyChangeListener()
        {
            // This listener is registered without a child path, and it reruns refreshFields
            // whatever the new value's type, including null.
            public void propertyChange(@SuppressWarnings("synthetic-access") PropertyChangeEvent event)
            {
                try
                {
                    refreshFields();
                }
                catch (KlNotAvailableException e)
                {
                    ch.talterio.jfw.Q.B("_Kursliste", "_Kursliste.KeineVerbindung"); //$NON-NLS-1$ //$NON-NLS-2$
                    E_2.M().t();
                }
            }
        };

        // react to changes relevant for the ertrag exchange rate
        PropertyChangeListener rateListener = new PropertyChangeListener()
        {
            // Recomputes the ertrag rate whenever any input to updateExchangeRate changes: the
            // art, the due date, the emission date, the zinstermin date or the currency.
            public void propertyChange(@SuppressWarnings("synthetic-access") PropertyChangeEvent event)
            {
                try
                {
                    updateExchangeRate();
                }
                catch (KlNotAvailableException e)
                {
                    ch.talterio.jfw.Q.B("_Kursliste", "_Kursliste.KeineVerbindung"); //$NON-NLS-1$ //$NON-NLS-2$
                    E_2.M().t();
                }

            }
        };

        // WV0_NWertschriftArt and WV0_NWaehrung each also get their own listener below, so a
        // change on either path notifies two listeners.
        E_2.M().e().A(rateListener, "child(WV0_NWertschriftArt)"); //$NON-NLS-1$
        E_2.M().e().A(rateListener, "child(WV0_DtFaelligkeit)"); //$NON-NLS-1$
        E_2.M().e().A(rateListener, "child(WV0_DtEmission)"); //$NON-NLS-1$
        E_2.M().e().A(rateListener, "child(WV0_DtZinstermin)"); //$NON-NLS-1$
        E_2.M().e().A(rateListener, "child(WV0_NWaehrung)"); //$NON-NLS-1$

        // This one-argument registration takes no path, unlike every other registration here.
        E_2.M().e().A(refreshListener);
        E_2.M().e().A(kurslisteListener, "child(WV0_BAusKursliste)"); //$NON-NLS-1$
        E_2.M().e().A(wertschriftArtListener, "child(WV0_NWertschriftArt)"); //$NON-NLS-1$
        E_2.M().e().A(waehrungListener, "child(WV0_NWaehrung)"); //$NON-NLS-1$
        E_2.M().e().A(wertartListener, "child(WV0_NWertart)"); //$NON-NLS-1$
    }

    /**
     * Applies the wertart if necessary
     */
    private void applyWertart(int type)
    {
        // The three checks are independent, so more than one can write. For example, with x()
        // true, F() false, D() false and type 1, the second block writes wertart 1 and the third
        // sets the percent tax value to 100.
        Double wertart = (Double) E_2.M().e().A("child(WV0_NWertart)"); //$NON-NLS-1$
        if ((E_2.M().F()) && (wertart == null))
        {
            // The first block writes only when the model has no wertart yet, so an existing choice
            // survives when F() is true.
            E_2.M().e().A("child(WV0_NWertart)", new Integer(type), true); //$NON-NLS-1$
        }

        if ((E_2.M().x()) && !(E_2.M().F()) && !(E_2.M().D()))
        {
            E_2.M().e().A("child(WV0_NWertart)", new Integer(type), true); //$NON-NLS-1$
        }

        if ((E_2.M().x()) && !(E_2.M().D()) && (type == 1))
        {
            // if the wertart is percent, set steuerwert in % to 100
            E_2.M().e().A("child(WV0_NSteuerwertProzent)", new Double(100), true); //$NON-NLS-1$
            ((ch.talterio.jastine.E.E) E_2.M().e().E("child(WV0_NSteuerwertProzent)")).Ⴗ(); //$NON-NLS-1$
        }
    }

    /**
     * Apply default values of wertart, currency and KontoNummer
     * 
     * @throws KlNotAvailableException when the kursliste service is not available
     */
    private void applyArtDefaults() throws KlNotAvailableException
    {
        // Dispatches on the art number from E_2.M().A(). Arts 1 to 4 and 12 get wertart type 2;
        // arts 7, 8, 9, 13, 14 and 22 get type 1. Arts that are not listed, such as 6, 11, 15 and
        // 19, get nothing here.
        switch (E_2.M().A())
        {
            case 1:
            case 2:
            case 3:
            case 4:
                applyWertart(2);
                break;

            case 5:
                ch.talterio.jastine.E.E faelligkeit = (ch.talterio.jastine.E.E) E_2.M().e().E("child(WV0_DtFaelligkeit)"); //$NON-NLS-1$
                // This is the same due-date test that refreshFields uses to set state to 1. When
                // it holds for art 5, no wertart is applied at all.
                if ((faelligkeit != null) && (faelligkeit.ė() != null)
                        && (ch.talterio.C.F.A(faelligkeit.ė().getTime())))
                {
                    break;
                }
                applyWertart(1);
                break;

            case 7:
            case 9:
            case 13:
            case 14:
                applyWertart(1);
                break;

            case 8:
                applyWertart(1);
                break;

            case 10:
                applyWertart(1);
                // applyCurrency updates only the labels and WV0_NWaehrungFaktor; it does not write
                // WV0_NWaehrung. Arts 17, 18, 20, 21 and 23 below write the currency path instead.
                applyCurrency(CurrencyWExRate.CURRENCY_SWITZERLAND_ID);
                break;

            case 12:
                applyWertart(2);
                break;

            case 16:
                // copy the form label into the account number
                if ((E_2.M().G().O())
                        && (!((q) ch.talterio.E.O.A(999, true, E_2.M().f()).E("WV0_BAusDialog")).Ę()) //$NON-NLS-1$
                        && (!ch.talterio.jfw.tools.E.M((String) E_2.M().e().A("child(WV0_CKontoNr)")))) //$NON-NLS-1$
                {
                    E_2.M().e().A("child(WV0_CKontoNr)", //$NON-NLS-1$
                            ((ch.talterio.jastine.E.E) E_2.M().e().E("child(WV0_CBezeichnungFormular)")).ą()); //$NON-NLS-1$
                }
                break;

            case 17:
            case 18:
            case 20:
            case 23:
                // For arts 17, 18, 20 and 23 the currency is forced only when x() is true. Art 21
                // below forces it unconditionally.
                if (E_2.M().x())
                {
                    E_2.M().e().A( //$NON-NLS-1$
                            "child(WV0_NWaehrung)", new Integer(CurrencyWExRate.CURRENCY_SWITZERLAND_ID),
                            true);
                }
                break;

            case 21:
                E_2.M().e().A( //$NON-NLS-1$
                        "child(WV0_NWaehrung)", new Integer(CurrencyWExRate.CURRENCY_SWITZERLAND_ID),
                        true);
                break;

            case 22:
                applyWertart(1);
                break;

            default:
                break;
        }
    }

    /**
     * Refreshes the fields. Does some behaviour setting to ensure field status is correct after model change.
     * 
     * @throws KlNotAvailableException when the kursliste service is not available
     */
    private void refreshFields() throws KlNotAvailableException
    {
        // The currency is read once at the start. Every currency test later in this method uses
        // this snapshot, even if the body writes to the model.
        Double oldValue = (Double) E_2.M().e().A("child(WV0_NWaehrung)"); //$NON-NLS-1$
        boolean isDepot = E_2.M().D();
        boolean isUnment = E_2.M().F();

        // reset, default anyway
        form.á(ch.talterio.jfw.R.伸().E(
                "_Wertschrift.SteuerwertPer", new String[] { ch.talterio.C.F.A() })); //$NON-NLS-1$
        form.い().setDefaultBehavior(1);

        form.ぅ().setDefaultBehavior(2);
        form.〣().setDefaultBehavior(2);

        form.〩().setDefaultBehavior(0);
        form.ぁ().setDefaultBehavior(0);

        new ch.talterio.jfw.P.T(
                form.〥().getText()).setLabelFor(
                form.〣());

        form.あ().resetBehavior();
        form.ぅ().resetBehavior();
        form.〣().resetBehavior();
        form.〲().resetBehavior();
        form.〧().resetBehavior();
        form.〩().resetBehavior();
        form.う().resetBehavior();
        form.ぁ().resetBehavior();

        form.〩().resetBehavior();
        form.〵().resetBehavior();
        form.〦().resetBehavior();

        // faellig?
        int state = 0;
        // state becomes 1 only when the due date node exists, has a date, and ch.talterio.C.F.A
        // returns true for its time value; otherwise it stays 0.
        ch.talterio.jastine.E.E date = (ch.talterio.jastine.E.E) E_2.M().e().E("child(WV0_DtFaelligkeit)"); //$NON-NLS-1$

        if ((date != null) && (date.ė() != null) && (ch.talterio.C.F.A(date.ė().getTime())))
        {
            state = 1;
        }

        // guthaben?
        int art = E_2.M().A();
        // Arts 16, 20 and 22 count as guthaben here. This flag is used only for 〦 below.
        boolean isGuthaben = ((art == 16) || (art == 20) || (art == 22));

        form.〦().setAction(ch.talterio.jfw.F.G.B(
                ch.talterio.E.E.B.class,
                new Object[] { form }));

        // 〦 gets behaviour 0 only when F() is true, the art is not guthaben and state is 0; every
        // other combination gets default 2. For example, art 16 always takes the default path.
        if (!(isUnment) || (isGuthaben) || (state != 0))
        {
            form.〦().setDefaultBehavior(2);
        }
        else
        {
            form.〦().setBehavior(0);
        }

        // get vermoegensart
        Double wertartValue = (Double) E_2.M().e().A("child(WV0_NVermoegenArt)"); //$NON-NLS-1$

        // bezugsrechte is true when ĭ() on the global ch.talterio.jastine.L object equals 2.
        boolean bezugsrechte = (ch.talterio.jastine.L.仠().仾().ĭ() == 2);

        // い becomes 0 only when either the vermoegen test or bezugsrechte holds, the art is not
        // 18, 21 or 23, and state is 0. For example, art 21 always ends at 4.
        if ((((wertartValue != null) && (ch.talterio.E.A.S.B(
                wertartValue.intValue()))) || (bezugsrechte)) && ((art != 18) && (art != 21) && (art != 23)))
        {
            if (state == 0)
            {
                form.い().setBehavior(0);
            }
            else
            {
                form.い().setBehavior(4);
            }
        }
        else
        {
            form.い().setBehavior(4);
        }

        // nominalwert
        Double nominalwert = (Double) E_2.M().e().A("child(WV0_NNominalWert)"); //$NON-NLS-1$

        // A missing nominal value clears the unit of ぇ and sets う to 4. A present value shows the
        // unit taken from WV0_NWaehrungOriginal, or no unit if that path is empty.
        if (nominalwert == null)
        {
            form.ぇ().Ê(null);
            form.う().setBehavior(4);
        }
        else
        {
            Double oldcurrency = (Double) E_2.M().e().A( //$NON-NLS-1$
                    "child(WV0_NWaehrungOriginal)"); //$NON-NLS-1$

            if (oldcurrency != null)
            {
                CurrencyWExRate currency = (CurrencyWExRate) E_2.M().b().getAllCurrencies(null).getFromKey(
                        oldcurrency.intValue()).A();

                form.ぇ().Ê(currency.getCurrency());
            }
            else
            {
                form.ぇ().Ê(null);
            }

            form.う().setBehavior(1);
        }

        form.〇().resetBehavior();

        // Every branch sets the same SteuerwertTotal text. Case 6 has no break and runs on into
        // default, which sets that text after its own behaviour changes. Arts 16 and 19 in the
        // next switch can replace the text with the Guthaben key.
        switch (E_2.M().h())
        {
            case 2:
                // For h() 2, 〩 and 〲 change only when w() is 1 and the asset is due; otherwise
                // both keep their reset behaviour.
                if (E_2.M().w() == 1)
                {
                    if (state != 0)
                    {
                        form.〩().setBehavior(2);
                        form.〲().setBehavior(2);
                    }
                }

                form.〥().setText("_Wertschrift.SteuerwertTotal"); //$NON-NLS-1$
                break;

            case 3:
                if (state != 0)
                {
                    form.〩().setBehavior(2);
                    form.〲().setBehavior(1);
                }

                form.〥().setText("_Wertschrift.SteuerwertTotal"); //$NON-NLS-1$
                break;

            case 4:
                if (state != 0)
                {
                    form.〲().setBehavior(2);
                }

                form.〥().setText("_Wertschrift.SteuerwertTotal"); //$NON-NLS-1$
                break;

            case 5:
                form.〥().setText("_Wertschrift.SteuerwertTotal"); //$NON-NLS-1$
                break;

            case 6:
                if (state != 0)
                {
                    form.あ().setBehavior(0);
                    form.〧().setBehavior(0);
                    form.〲().setBehavior(2);
                    form.〩().setBehavior(2);
                }

            default:
                form.〥().setText("_Wertschrift.SteuerwertTotal"); //$NON-NLS-1$
                break;
        }

        // The second switch dispatches on the art rather than h(), so its settings override those
        // of the first switch for the same fields.
        switch (E_2.M().A())
        {
            case 10:

                ch.talterio.jastine.E.E date_eingabe = ((ch.talterio.jastine.E.E) E_2.M().e().E("child(WV0_DtEmission)")); //$NON-NLS-1$ //$NON-NLS-2$
                boolean doit = false;

                // is the emission date after the reference date
                if (!isDepot)
                {
                    if (date_eingabe != null)
                    {
                        if (date_eingabe.ė() != null)
                        {
                            ch.talterio.jfw.N.A.A iniDate = new ch.talterio.jfw.N.A.A();
                            iniDate.setTime(date_eingabe.ė().getTime());
                            ch.talterio.jfw.N.A.A stichtag = E_2.M().G()
                                    .u();
                            // doit is true only outside D(), and only when the reference day from
                            // E_2.M().G().u() lies before the emission date. For example, an
                            // emission date after the reference day sets 〩 and 〲 to 2.
                            doit = stichtag.before(iniDate);
                        }
                    }
                }

                if (doit)
                {
                    form.〩().setBehavior(2);
                    form.〲().setBehavior(2);
                }

                form.あ().setBehavior(1);
                break;

            case 16:

                // For art 16, the title and the total label switch to the Guthaben keys only when
                // E_2.M().n() is false.
                if (!(E_2.M().n()))
                {
                    form
                            .á(ch.talterio.jfw.R
                                    .伸().E("_Wertschrift.GuthabenPer", new String[] { ch.talterio.C.F.A() })); //$NON-NLS-1$ //$NON-NLS-2$
                    form.〥().setText("_Wertschrift.SteuerwertTotalGuthaben"); //$NON-NLS-1$
                }

                if (E_2.M().h() == 6)
                {
                    form.〩().setBehavior(2);
                    form.〧().setBehavior(2);
                }

                // E_2.M().G().P() together with ¥() equal to 8 sets い to 4, overriding what the
                // vermoegen block decided earlier.
                if ((E_2.M().G().P()) && (E_2.M().¥()) == 8)
                {
                    form.い().setBehavior(4);
                }

                break;

            case 18:
            case 23:
                form.〲().setBehavior(4);
                form.〵().setBehavior(4);
                break;

            case 19:
                form
                        .á(ch.talterio.jfw.R
                                .伸().E("_Wertschrift.GuthabenPer", new String[] { ch.talterio.C.F.A() })); //$NON-NLS-1$ //$NON-NLS-2$
                form.〥().setText("_Wertschrift.SteuerwertTotalGuthaben"); //$NON-NLS-1$
                break;

            case 20:
                form.〩().setBehavior(2);
                form.〧().setBehavior(2);
                break;

            case 21:
                form.あ().setBehavior(1);
                form.〲().setBehavior(4);
                break;

            default:
                break;
        }

        // foreign currency
        if (oldValue != null)
        {
            // Runs only for a stored currency whose id differs from the Swiss id constant. A Swiss
            // currency instead resets ぅ, and a null currency leaves ぅ as it is.
            if (((CurrencyWExRate) E_2.M().b().getAllCurrencies(null)
                    .getFromKey(oldValue.intValue()).A()).getId()
                    .intValue() != CurrencyWExRate.CURRENCY_SWITZERLAND_ID)
            {
                if (E_2.M().¥() != 8)
                {
                    // This repeats the due-date test inline, with the extra condition that w()
                    // equals 1.
                    if ((E_2.M().w() == 1) && (date != null) && (date.ė() != null) && (ch.talterio.C.F.A(date.ė().getTime())))
                    {
                        form.ぅ().setBehavior(2);
                    }
                    else
                    {
                        form.ぅ().setBehavior(0);
                    }
                }

                if (!(E_2.M().n()))
                {
                    // For h() 4 with an art other than 21, ぅ is set to 0, overriding the ¥()
                    // branch above. Arts 18 and 23 additionally set 〲 to 4 and 〇 to 2.
                    if (E_2.M().h() == 4)
                    {
                        if (E_2.M().A() != 21)
                        {
                            form.ぅ().setBehavior(0);

                            switch (E_2.M().A())
                            {
                                case 18:
                                case 23:
                                    form.ぅ().setDefaultBehavior(2);
                                    form.〲().setBehavior(4);
                                    form.〇().setBehavior(2);
                                    break;

                                default:
                                    break;
                            }
                        }
                    }
                    else
                    {
                        // Outside h() 4, the D() flag alone picks ぅ behaviour: 1 when D() is true,
                        // 0 otherwise.
                        int hinweis = 0;

                        if (isDepot)
                        {
                            hinweis = 1;
                        }

                        form.ぅ().setBehavior(hinweis);
                    }
                }
            }
            else
            {
                form.ぅ().resetBehavior();
            }
        }

        // automatismus
        if (form.あ().getBehavior() == 2)
        {
            form.ぅ().setBehavior(2);
        }

        // depotversion beachten
        if (isDepot)
        {
            form.〲().setBehavior(max(form.〲().getBehavior(),
                    1));
            form.〩().setBehavior(max(form.〩().getBehavior(),
                    1));
            form.あ().setBehavior(max(form.あ().getBehavior(),
                    1));
            form.ぁ().setBehavior(max(form.ぁ().getBehavior(),
                    1));
        }

        // Outside D(), arts 5, 7 and 10 force wertart 1 and art 12 forces wertart 2 whenever w()
        // differs. In both cases ぁ is set to 2.
        if (!isDepot)
        {
            switch (E_2.M().A())
            {
                case 5:
                case 7:
                case 10:
                    if (E_2.M().w() != 1)
                    {
                        E_2.M().e().A("child(WV0_NWertart)", new Integer( //$NON-NLS-1$
                                1), true);
                    }

                    form.ぁ().setBehavior(2);
                    break;

                case 12:
                    if (E_2.M().w() != 2)
                    {
                        E_2.M().e().A("child(WV0_NWertart)", new Integer( //$NON-NLS-1$
                                2), true);
                    }

                    form.ぁ().setBehavior(2);
                    break;

                default:
                    break;
            }
        }

        // Decides 〣 from h(), D(), the currency snapshot and state. For h() 2, 3 and 5 outside
        // D(): Swiss gives 2; foreign and due gives 1; foreign and not due gives 0. A null
        // currency is treated as foreign.
        switch (E_2.M().h())
        {
            case 2:
            case 3:
            case 5:

                if (isDepot)
                {
                    if ((oldValue != null)
                            && (oldValue.intValue() == CurrencyWExRate.CURRENCY_SWITZERLAND_ID))
                    {
                        form.〣().setBehavior(2);
                    }
                    else
                    {
                        form.〣().setBehavior(1);
                    }
                }
                else if ((oldValue != null)
                        && (oldValue.intValue() == CurrencyWExRate.CURRENCY_SWITZERLAND_ID))
                {
                    form.〣().setBehavior(2);
                }
                else if (state != 0)
                {
                    form.〣().setBehavior(1);
                }
                else
                {
                    form.〣().setBehavior(0);
                }

                break;

            case 4:

                // For art 18 this sets 4 here and sets 4 again in the inner switch, so 〣 ends at 4
                // either way.
                if (E_2.M().A() == 18)
                {
                    form.〣().setBehavior(4);
                }

                switch (E_2.M().A())
                {
                    case 15:
                    case 16:
                    case 17:
                    case 19:
                        // Applies only when ¥() is 8 and state is 0. A limit of 0 from
                        // E_2.M().G().g() means no limit, and the currency alone decides.
                        // Otherwise a total of 60000 with a limit of 50000 gives 0, while a null
                        // total or one at or below the limit gives 4.
                        if (((E_2.M().¥()) == 8) && (state == 0))
                        {
                            double limite = E_2.M().G().g();

                            // no limite
                            if (limite == 0)
                            {
                                if ((oldValue != null)
                                        && (oldValue.intValue() == CurrencyWExRate.CURRENCY_SWITZERLAND_ID))
                                {
                                    form.〣().setBehavior(2);
                                }
                                else
                                {
                                    form.〣().setBehavior(0);
                                }
                            }
                            else
                            {
                                // The total is read through 〣's own Ḳ() node, not through
                                // E_2.M().e().
                                Object steuerwertTotal = form.〣().Ḳ().A(
                                        "child(WV0_NSteuerwertTotal)"); //$NON-NLS-1$

                                if ((steuerwertTotal != null)
                                        && (((Double) steuerwertTotal).doubleValue() > limite))
                                {
                                    form.〣().setBehavior(0);
                                }
                                else
                                {
                                    form.〣().setBehavior(4);
                                }
                            }
                        }
                        // value exists, not local currency and not faellig
                        else if ((oldValue != null)
                                && (oldValue.intValue() != CurrencyWExRate.CURRENCY_SWITZERLAND_ID)
                                && (state == 0))
                        {
                            form.〣().setBehavior(0);
                        }
                        else
                        {
                            form.〣().setBehavior(2);
                        }

                        break;

                    case 18:
                    case 23:
                        form.〣().setBehavior(4);
                        break;

                    case 21:
                        form.〣().setBehavior(2);
                        break;

                    default:
                        break;
                }

                break;

            case 6:

                if ((oldValue != null)
                        && (oldValue.intValue() != CurrencyWExRate.CURRENCY_SWITZERLAND_ID)
                        && (state == 0))
                {
                    form.〣().setBehavior(0);
                }
                else
                {
                    form.〣().setBehavior(2);
                }

                break;

            default:
                break;
        }

        // These run after every branch above, and enforceMinimumBehavior runs last. That way its
        // minimums also apply to ぃ, 〳 and 〴, which the two helpers set.
        updateVermoegen();
        updateMitarbeiter();
        enforceMinimumBehavior();
    }

    /**
     * Raises the field behaviours to the given minimum when E_2.M().Q() is set
     */
    private void enforceMinimumBehavior()
    {
        // Does nothing unless E_2.M().Q() is true. 〳 is raised to at least 2 and every other
        // listed field to at least 1. Because max never lowers a value, a 3 or 4 set earlier
        // survives.
        if (!(E_2.M().Q()))
        {
            return;
        }

        form.ぃ().setBehavior(
                max(form.ぃ().getBehavior(),
                        1));

        form.ぅ().setBehavior(
                max(form.ぅ().getBehavior(),
                        1));

        form.〴().setBehavior(max(form.〴().getBehavior(),
                1));

        form.〳().setBehavior(
                max(form.〳().getBehavior(),
                        2));

        form.〧().setBehavior(
                max(form.〧().getBehavior(),
                        1));

        form.う().setBehavior(max(form.う().getBehavior(),
                1));

        form.〩().setBehavior(
                max(form.〩().getBehavior(),
                        1));

        form.〲().setBehavior(
                max(form.〲().getBehavior(),
                        1));

        form.〣().setBehavior(
                max(form.〣().getBehavior(),
                        1));

        form.あ().setBehavior(max(form.あ().getBehavior(),
                1));

        form.ぁ().setBehavior(max(form.ぁ().getBehavior(),
                1));

    }

    private void updateVermoegen()
    {
        // When E_2.M().G().N() is true, both 〤 and ぃ get 3. Otherwise ぃ follows the same vermoegen
        // test that refreshFields uses for い: 4 if it passes, 0 if not or if the value is null.
        if (E_2.M().G().N())
        {
            form.〤().setBehavior(3);
            form.ぃ().setBehavior(3);
        }
        else
        {
            final Double KatWithWertschriftenVermoegen = (Double) E_2.M().e()
                    .A("child(WV0_NVermoegenArt)"); //$NON-NLS-1$

            if ((KatWithWertschriftenVermoegen != null)
                    && (ch.talterio.E.A.S.B(KatWithWertschriftenVermoegen
                            .intValue())))
            {
                form.ぃ().setBehavior(4);
            }
            else
            {
                form.ぃ().setBehavior(0);
            }
        }
    }

    private void updateMitarbeiter()
    {
        // These defaults are set on every call, before the branches set the actual behaviours.
        form.〳().setDefaultBehavior(0);
        form.〴().setDefaultBehavior(2);
        form.〢().setDefaultBehavior(3);

        if (E_2.M().G().H())
        {
            // When E_2.M().G().H() is true, arts 1, 3, 4, 8, 9 and 12 follow E_2.M().B for the
            // BMitarbeiTitel path. Every other art clears the 〳 selection and sets 〳, 〱 and 〴 to
            // 2.
            switch (E_2.M().A())
            {
                case 1:
                case 3:
                case 4:
                case 8:
                case 9:
                case 12:
                    if (E_2.M().B("child(WV0_BMitarbeiTitel)")) //$NON-NLS-1$
                    {
                        form.〴().setBehavior(0);
                        form.〴().µ(true);
                        form.〢().setBehavior(0);
                    }
                    else
                    {
                        form.〴().setBehavior(2);
                        form.〴().µ(false);
                        form.〢().setBehavior(3);
                    }
                    break;

                default:
                    form.〳().setSelected(false);
                    form.〳().setBehavior(2);
                    form.〱().setBehavior(2);
                    form.〴().setBehavior(2);
                    form.〴().µ(false);
                    form.〢().setBehavior(3);
                    break;
            }
        }
        else
        {
            form.〳().setBehavior(3);
            form.〱().setBehavior(3);
            form.〴().setBehavior(3);
        }
    }

    /**
     * Implements getMax pattern
     * 
     * @param i the first int
     * @param j the second int
     * @return the greater int of the two
     */
    private int max(int i, int j)
    {
        return (i > j) ? i : j;
    }

    /**
     * Inits the combobox models for currency and wertart
     * 
     * @throws KlNotAvailableException
     */
    private void initModels() throws KlNotAvailableException
    {
        // init combobox models
        ch.talterio.jastine.E.V dictionary = ch.talterio.jastine.L.仠().仮();

        form.あ().A(
                new ch.talterio.jfw.V.F(
                E_2.M().b().getAllCurrencies(null)));

        form.ぁ().A(
                new ch.talterio.jfw.V.F(dictionary.B(
                        "WertschriftWertart"))); //$NON-NLS-1$
    }

    /**
     * Binds the form fields to the model
     * 
     * @throws KlNotAvailableException
     */
    private void bindFields() throws KlNotAvailableException
    {
        form.ぁ().C(new ch.talterio.jfw.U.D(
                form.ぁ()));

        form.あ().C(new ch.talterio.jfw.U.D(
                form.あ()));

        form
                .あ().A(E_2.M().e(), //$NON-NLS-1$
                        "child(WV0_NWaehrung)"); //$NON-NLS-1$

        form
                .ぅ().A(E_2.M().e(), //$NON-NLS-1$
                        "child(WV0_NWaehrungKurs)"); //$NON-NLS-1$

        // The stored rate is read only after ぅ is bound. updateKursliste then runs when
        // E_2.M().H() is true or no rate is stored, so an existing rate is kept otherwise.
        Double model = (Double) E_2.M().e().A("child(WV0_NWaehrungKurs)"); //$NON-NLS-1$

        if ((E_2.M().H()) || (model == null))
        {
            updateKursliste();
        }

        form.〧().A(E_2.M().e(), //$NON-NLS-1$
                "child(WV0_NMenge)"); //$NON-NLS-1$

        form.〲().A(E_2.M().e(), //$NON-NLS-1$
                "child(WV0_NSteuerwertFremdwaehrung)"); //$NON-NLS-1$

        form.〣().A(E_2.M().e(), //$NON-NLS-1$
                "child(WV0_NSteuerwertTotal)"); //$NON-NLS-1$

        form.う().A(E_2.M().e(), //$NON-NLS-1$
                "child(WV0_NNominalWert)"); //$NON-NLS-1$

        form.ぁ().A(E_2.M().e(), //$NON-NLS-1$
                "child(WV0_NWertart)"); //$NON-NLS-1$

        form.ぁ().A(new ch.talterio.jastine.K.N());

        form.い().A(E_2.M().e(), //$NON-NLS-1$
                "child(WV0_NBuchwertSteuerwert)"); //$NON-NLS-1$

        form.ぃ().A(E_2.M().e(), //$NON-NLS-1$
                "child(WV0_NAufwendungen)"); //$NON-NLS-1$

        // apply wertartType to make sure that correct labels are shown

        Double wertart = (Double) E_2.M().e().A("child(WV0_NWertart)"); //$NON-NLS-1$

        // Reapplies the labels for a wertart that was already saved, because the wertart listener
        // is not registered yet and will not fire for it.
        if (wertart != null)
        {
            applyWertartType(wertart);
        }

        // Apply saved currency
        if (E_2.M().h() == 4)
        {
            // For h() 4 this call is the only source of the currency labels, because
            // applyStueckWertart returns early when h() is 4.
            updateCurrencyLabels((Double) E_2.M().e().A("child(WV0_NWaehrung)")); //$NON-NLS-1$	
        }

        form.あ().A(new ch.talterio.jastine.K.N());
        form.〳().A(E_2.M().e(), //$NON-NLS-1$
                "child(WV0_BMitarbeiTitel)"); //$NON-NLS-1$
        form.〴().A(E_2.M().e(), //$NON-NLS-1$
                "child(WV0_DtAblaufSperr)"); //$NON-NLS-1$
    }

    /**
     * Applies the context dependent help to the form fields
     */
    private void bindHelp()
    {
        // One helper instance from E_2.M().¢() is shared by all eleven fields.
        final ch.talterio.jastine.E.H helper = E_2.M().¢();

        form.ぁ().A(helper);
        form.〧().A(helper);
        form.あ().A(helper);
        form.ぅ().A(helper);
        form.〩().A(helper);
        form.〲().A(helper);
        form.〣().A(helper);
        form.う().A(helper);
        form.い().A(helper);
        form.ぃ().A(helper);
        form.〴().A(helper);
    }

    /**
     * Applies the stored currency, falls back to CHF if it is missing or unknown, and applies the default wertart
     * 
     * @throws KlNotAvailableException
     */
    private void initCurrency() throws KlNotAvailableException
    {
        // There are three outcomes. A null currency is replaced by the Swiss id and applied. An id
        // unknown to the currency list is replaced in the same way and also arms a one-time
        // warning. A known id is applied as stored.
        Double value = (Double) E_2.M().e().A("child(WV0_NWaehrung)"); //$NON-NLS-1$

        if (value == null)
        {
            E_2.M().e().A("child(WV0_NWaehrung)", new Integer( //$NON-NLS-1$
                    CurrencyWExRate.CURRENCY_SWITZERLAND_ID), true);
            applyCurrency(CurrencyWExRate.CURRENCY_SWITZERLAND_ID);
        }

        // mögliche fehler
        else
        {
            if (E_2.M().b().getAllCurrencies(null).getFromKey(value.intValue()) == null)
            {
                E_2.M().e().A("child(WV0_NWaehrung)", new Integer( //$NON-NLS-1$
                        CurrencyWExRate.CURRENCY_SWITZERLAND_ID), true);
                applyCurrency(CurrencyWExRate.CURRENCY_SWITZERLAND_ID);

                if (window != null)
                {
                    // Every component event on あ attempts the warning, and so does the window's
                    // first opening; whichever comes first shows it. Each anonymous listener
                    // passes itself as this, so that showCurrencyWarning can remove it.
                    form.あ().addComponentListener(new ComponentListener()
                    {
                        @SuppressWarnings("synthetic-access")
                        public void componentShown(final ComponentEvent e)
                        {
                            showCurrencyWarning(this);
                        }

                        @SuppressWarnings("synthetic-access")
                        public void componentResized(final ComponentEvent e)
                        {
                            showCurrencyWarning(this);
                        }

                        @SuppressWarnings("synthetic-access")
                        public void componentMoved(final ComponentEvent e)
                        {
                            showCurrencyWarning(this);
                        }

                        @SuppressWarnings("synthetic-access")
                        public void componentHidden(final ComponentEvent e)
                        {
                            showCurrencyWarning(this);
                        }
                    });

                    // A WindowAdapter is not a ComponentListener, so showCurrencyWarning does not
                    // remove this listener. The flag stops it from showing the warning a second
                    // time.
                    window.addWindowListener(new WindowAdapter()
                    {
                        public void windowOpened(@SuppressWarnings("synthetic-access") WindowEvent e)
                        {
                            showCurrencyWarning(this);
                        }
                    });
                }
            }
            else
            {
                applyCurrency(value.intValue());
            }
        }

        // apply default wertart depending on the bewertung
        switch (E_2.M().h())
        {
            // The default wertart depends on h(). For h() 2, art 22 gives type 1 and other arts
            // give 2; h() 3 and 6 give 1; every other value gives 2. applyWertart still writes
            // only under its own conditions.
            case 2:

                if (E_2.M().A() == 22)
                {
                    applyWertart(1);
                }
                else
                {
                    applyWertart(2);
                }

                break;

            case 3:
            case 6:
                applyWertart(1);
                break;

            default:
                applyWertart(2);
                break;
        }
    }

    /**
     * Helper that shows the currency warning only once and only after the window displaying the form is visible
     */
    private void showCurrencyWarning(Object listener)
    {
        // The flag is checked and set before the thread starts, so events arriving during the wait
        // cannot start a second thread.
        if (acurrencyWarningShown)
        {
            return;
        }

        acurrencyWarningShown = true;

        ((Thread) new ch.talterio.jfw.A.A(new Runnable()
        {
            public void run()
            {
                try
                {
                    // Waits 250 milliseconds off the event thread. If interrupted, the interrupt
                    // status is restored and the message is still shown.
                    Thread.sleep(250);
                }
                catch (InterruptedException e)
                {
                    // just exit the waiting
                    Thread.currentThread().interrupt();
                }

                // The dialog is shown on the Swing event thread through invokeLater, because the
                // surrounding runnable runs on the helper thread.
                SwingUtilities.invokeLater(new Runnable()
                {
                    public void run()
                    {
                        BA
                                .B().A(form.あ(), //$NON-NLS-1$
                                        "_Validierung.WaehrungUnbekanntTitle", "_Validierung.WaehrungUnbekannt", 2); //$NON-NLS-1$ //$NON-NLS-2$
                    }
                });
            }
        })).start();

        // Only a component listener is removed; a window listener stays registered.
        if (listener instanceof ComponentListener)
        {
            form.あ().removeComponentListener((ComponentListener) listener);
        }
    }

    /**
     * Sets the same labels as applyCurrency, but does not write WV0_NWaehrungFaktor, and it
     * ignores a null currency. For wertart 2, 〨 shows the currency code; for any other value or
     * null, 〨 shows % and 〡 shows the code.
     */
    private void updateCurrencyLabels(Double value)
            throws KlNotAvailableException
    {
        if (value == null)
        {
            return;
        }

        // Set selected currency to labels...
        CurrencyWExRate c = (CurrencyWExRate) E_2
                .M().b().getAllCurrencies(null).getFromKey(
                        value.intValue()).A();
        form.〵().setText(c.getCurrency());

        // ... to steuerwert pro
        Double wValue = (Double) E_2.M().e().A("child(WV0_NWertart)"); //$NON-NLS-1$

        if ((wValue != null) && (wValue.intValue() == 2))
        {
            form.〨().Ê(c.getCurrency());
        }
        else
        {
            form.〨().Ê("%"); //$NON-NLS-1$
            form.〡().Ê(c.getCurrency());
        }
    }

    /**
     * Applies the selected currency to the associated fields of the model
     * 
     * @param currID the id of the currency that has to be nominated
     * @throws KlNotAvailableException
     */
    private void applyCurrency(int currID) throws KlNotAvailableException
    {
        // Nominate the selected currency to labels...
        CurrencyWExRate c = (CurrencyWExRate) E_2
                .M().b().getAllCurrencies(null).getFromKey(currID).A();

        form.〵().setText(c.getCurrency());

        // ... to steuerwert pro
        Double wValue = (Double) E_2.M().e().A("child(WV0_NWertart)"); //$NON-NLS-1$

        if ((wValue != null) && (wValue.intValue() == 2))
        {
            form.〨().Ê(c.getCurrency());
        }
        else
        {
            form.〨().Ê("%"); //$NON-NLS-1$
            form.〡().Ê(c.getCurrency());
        }

        // ... and to the model
        E_2.M().e().A("child(WV0_NWaehrungFaktor)", //$NON-NLS-1$
                new Integer(c.getDenomination()), true);
    }

    /**
     * Applies the type (percent or per piece) of the given wertart to the form.
     * 
     * @param typeValue the id of the wertart selected in the dropdown
     * @throws KlNotAvailableException
     */
    private void applyWertartType(Double typeValue)
            throws KlNotAvailableException
    {
        // The branch depends on C() of the table entry, not on the id itself. For example, an id
        // whose entry has C() equal to 1 gets the percent layout. An unknown id or any other C()
        // changes nothing.
        w wertartTable = ch.talterio.jastine.L.仠()
                .仮().B("WertschriftWertart"); //$NON-NLS-1$

        if (wertartTable.getFromKey(typeValue.intValue()) != null)
        {
            switch (wertartTable
                    .getFromKey(typeValue.intValue())
                    .C())
            {
                case 1:
                    applyProzentWertart();
                    break;

                case 2:
                    applyStueckWertart();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Applies the changes to the view, that are necessary for a WertschriftWertart of the Type Prozent, and clears
     * the steuerwert per piece
     * 
     * @throws KlNotAvailableException
     */
    private void applyProzentWertart() throws KlNotAvailableException
    {
        // The per-piece value is cleared before 〩 is rebound to the percent path, so the value of
        // the other type does not remain in the model.
        E_2.M().e().A("child(WV0_NSteuerwertStueck)", null, //$NON-NLS-1$ 
                true);

        form
                .〩().A(E_2.M().e(), //$NON-NLS-1$
                        "child(WV0_NSteuerwertProzent)"); //$NON-NLS-1$

        form.〩().ḱ();
        form.〡().setText("_Wertschrift.Nennwert"); //$NON-NLS-1$
        form.〨().setText("_Wertschrift.SteuerwertProzent"); //$NON-NLS-1$
        form.〨().Ê(
                "%"); //$NON-NLS-1$
        // This may overwrite the % unit just set: if the stored wertart is 2, 〨 ends with the
        // currency code; otherwise 〨 keeps % and 〡 gets the code.
        updateCurrencyLabels((Double) E_2.M().e().A("child(WV0_NWaehrung)")); //$NON-NLS-1$
    }

    /**
     * Applies the changes to the view, that are necessary for a WertschriftWertart of the Type Stueck
     * 
     * @throws KlNotAvailableException
     */
    private void applyStueckWertart() throws KlNotAvailableException
    {
        // When h() is 4, nothing is done, so the percent value and the existing binding of 〩 both
        // stay in place.
        if (E_2.M().h() == 4)
        {
            return;
        }

        E_2.M().e().A("child(WV0_NSteuerwertProzent)", null, //$NON-NLS-1$
                true);

        form
                .〩().A(E_2.M().e(), //$NON-NLS-1$
                        "child(WV0_NSteuerwertStueck)"); //$NON-NLS-1$

        form.〩().ḱ();
        form.〡().setText("_Wertschrift.Stueckzahl"); //$NON-NLS-1$
        // updateCurrencyLabels below fills 〡 with the currency code again unless the stored
        // wertart is 2.
        form.〡().Ê(
                null);
        form.〨().setText("_Wertschrift.SteuerwertStueck"); //$NON-NLS-1$
        updateCurrencyLabels((Double) E_2.M().e().A("child(WV0_NWaehrung)")); //$NON-NLS-1$
    }

    /**
     * Updates the ertrag exchange rate from the kursliste depending on the emission, zinstermin and faelligkeit
     * dates of the asset
     * 
     * @throws KlNotAvailableException
     */
    private void updateExchangeRate() throws KlNotAvailableException
    {
        Double kurs = null;

        // currency
        v waehrung = (v) E_2.M().e().E("child(WV0_NWaehrung)"); //$NON-NLS-1$

        // Returns without changing the ertrag rate when Ĉ() is false for the currency node or when
        // the id is not a known currency.
        if (!(waehrung.Ĉ()))
        {
            return;
        }

        CurrencyWExRate curr = E_2.M().b().getCurrencyById(
                (int) (waehrung.č()));

        if (curr == null)
        {
            return;
        }

        // Built the same way as in updateKursliste, from E_2.M().G().q() and the constants passed
        // alongside it.
        ch.talterio.jfw.N.A.A jahresende = new ch.talterio.jfw.N.A.A(
                E_2.M().G().q(), 11, 31);

        double wertschriftArt = ((ch.talterio.jastine.E.E) E_2.M().e().E("child(WV0_NWertschriftArt)")).č(); //$NON-NLS-1$ //$NON-NLS-2$

        // get reference day
        ch.talterio.jfw.N.A.A stichtag = E_2.M().G().u();

        ch.talterio.jfw.N.A.A ende = ((ch.talterio.jastine.E.T) E_2.M().e().E("child(WV0_DtFaelligkeit)")).ė(); //$NON-NLS-1$ //$NON-NLS-2$
        ch.talterio.jfw.N.A.A emission = ((ch.talterio.jastine.E.E) E_2.M().e().E("child(WV0_DtEmission)")).ė(); //$NON-NLS-1$ //$NON-NLS-2$
        ch.talterio.jfw.N.A.A zins = ((ch.talterio.jastine.E.E) E_2.M().e().E("child(WV0_DtZinstermin)")).ė(); //$NON-NLS-1$ //$NON-NLS-2$

        // the emission date is only used for wertschriftart 18 and 21
        if ((wertschriftArt != 18.0)
                && (wertschriftArt != 21.0))
        {
            // Clearing emission for every other art means that, for those arts, only the
            // zinstermin or the due date can supply a rate.
            emission = null;
        }

        // rate at emission date
        if (emission != null)
        {
            kurs = new Double(E_2.M().b().getExchangeRateValueBy(
                    curr.getCurrency(), emission));
        }

        // later checks override earlier ones: faelligkeit before zinstermin before emission
        if ((zins != null) && (ch.talterio.jfw.N.A.A.F(zins, stichtag))
                && (ch.talterio.jfw.N.A.A.F(zins, jahresende))
                && (ch.talterio.jfw.N.A.A.E(zins, ende)))
        {
            kurs = new Double(E_2.M().b().getExchangeRateValueBy(
                    curr.getCurrency(), zins));
        }

        // rate at faelligkeit
        if ((ende != null) && (ch.talterio.jfw.N.A.A.F(ende, stichtag))
                && (ch.talterio.jfw.N.A.A.F(ende, jahresende)))
        {
            kurs = new Double(E_2.M().b().getExchangeRateValueBy(
                    curr.getCurrency(), ende));
        }

        v ertrag = (v) E_2.M().e().E("child(WV0_NWaehrungKursErtragKursliste)"); //$NON-NLS-1$

        // When no date qualifies, the ertrag rate is set to null, which clears any earlier value
        // rather than keeping it.
        if (kurs != null)
        {
            ertrag.R(new Double(kurs.doubleValue()));
        }
        else
        {
            ertrag.R(null);
        }
    }

    /**
     * Updates the kursliste values
     * 
     * @throws KlNotAvailableException
     */
    private void updateKursliste() throws KlNotAvailableException
    {
        // currency
        v waehrung = (v) E_2.M().e().E("child(WV0_NWaehrung)"); //$NON-NLS-1$

        // There are three early exits: Ĉ() is false for the currency node, Ę() is true on
        // WV0_BESteuerAuszug, or the currency id is unknown.
        if (!(waehrung.Ĉ()))
        {
            return;
        }

        // suggest no kursliste value
        v steuer = (v) E_2.M().e().E("child(WV0_BESteuerAuszug)"); //$NON-NLS-1$

        if ((steuer != null) && ((steuer.Ę())))
        {
            return;
        }

        CurrencyWExRate curr = E_2.M().b().getCurrencyById(
                (int) (waehrung.č()));

        if (curr == null)
        {
            return;
        }

        String curId = curr.getCurrency();

        // The rate is looked up only when ch.talterio.jfw.tools.E.M returns true for the currency
        // code.
        if (ch.talterio.jfw.tools.E.M(curId))
        {
            ch.talterio.jfw.N.A.A jahresende = new ch.talterio.jfw.N.A.A(
                    E_2.M().G().q(), 11, 31);
            ch.talterio.jfw.N.A.A stichtag = ((ch.talterio.jastine.E.T) E_2.M().e().E("child(WV0_DtWaehrungKursDatum)")).ė(); //$NON-NLS-1$ //$NON-NLS-2$
            // -1 marks that no rate was found. A curr.getValue() of null, or a null reference date
            // outside the A.C match, leaves it at -1, so nothing is written. A rate of 0 is still
            // written.
            double kurs = -1;

            // bei 31.12 gleich eintragen
            if (ch.talterio.jfw.N.A.A.C(
                    stichtag, jahresende))
            {
                // When A.C matches the rate date with the year-end date, the currency's own value
                // is used instead of a lookup by date.
                if (curr.getValue() != null)
                {
                    kurs = curr.getValue().doubleValue();
                }
            }
            // sonst Kurs am Stichtag
            else
            {
                if (stichtag != null)
                {
                    kurs = E_2.M().b().getExchangeRateValueBy(curId,
                            stichtag);
                }
            }

            if (kurs >= 0)
            {
                v kurskursliste = (v) E_2.M().e().E("child(WV0_NWaehrungKursKursliste)");
                kurskursliste.R(new Double(kurs));
            }
        }
    }

    public void activate()
    {
        // do nothing currently

    }

    public void deactivate()
    {
        // do nothing currently
    }

    public boolean canClose()
    {
        // we can always close
        return true;
    }

    public ch.talterio.E.J getHelpTopic()
    {
        // no specific help topic
        return null;
    }

    /**
     * Unlike init, this check does not consult E_2.M().v(). A rerun of initCurrency can register
     * the warning listeners again, but the flag prevents a second warning.
     */
    public void refresh()
    {
        if ((E_2.M().x()) && !(E_2.M().D()))
        {
            try
            {
                initCurrency();
            }
            catch (KlNotAvailableException e)
            {
                ch.talterio.jfw.Q
                        .B("_Kursliste", "_Kursliste.KeineVerbindung"); //$NON-NLS-1$ //$NON-NLS-2$
                E_2.M().t();
            }
        }

        // Each step has its own try block, so a kursliste failure in initCurrency does not skip
        // applyArtDefaults. Listeners are registered by now, so the writes made here can notify
        // them.
        try
        {
            applyArtDefaults();
        }
        catch (KlNotAvailableException e)
        {
            ch.talterio.jfw.Q
                    .B("_Kursliste", "_Kursliste.KeineVerbindung"); //$NON-NLS-1$ //$NON-NLS-2$
            E_2.M().t();
        }

        update();
    }

    /**
     * Called from init, refresh and the kursliste listener. Its body is currently empty.
     */
    public void update()
    {

    }

    /**
     * Replaces the global tooltip handling of the action field by a local handler
     */
    private void initTooltip()
    {
        // 〦 is removed from Swing's shared ToolTipManager and registered with this separately
        // created handler, after A(0) has been called on the handler.
        ch.talterio.jastine.K.W toolTipHandler = new ch.talterio.jastine.K.W();
        toolTipHandler.A(0);

        // unregister GLOBAL manager and register LOCAL manager for this component
        ToolTipManager.sharedInstance().unregisterComponent(
                form.〦());

        toolTipHandler.B(form.〦());
    }
}
