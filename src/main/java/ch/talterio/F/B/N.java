/*
 * Controls the detail form of a security: it loads the currency and Wertart lists into fields,
 * binds form fields to WV0_* paths of the data object returned by E_2.M().e(), writes defaults
 * that depend on the art E_2.M().A(), and recomputes field behaviors. The constructor runs init(),
 * which does these steps in a fixed order, and registerListeners then routes later value changes
 * back into the same methods. A currency change refreshes units and the Kursliste rate, a Wertart
 * change switches between percent and per-piece tax fields, date changes recompute the income
 * rate, and refreshListener, registered without a path, recomputes behaviors. Behaviors are
 * integers that later steps overwrite or raise via max, so the order of the updates decides the
 * result.
 */
package ch.talterio.F.B;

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
 * Controller für de Anzeige der Detaildaten einer Wertschrift.
 */
public class N implements L {

  /**
   * The form whose fields are bound and whose behaviors are set; A(TB) can replace it later.
   */
  E form = null;
  HashMap<?, ?> cache = null;
  /**
   * May be null; in that case initCurrency schedules no unknown-currency warning.
   */
  private ch.talterio.F.R window; // Fenster von diesem Formular
  /**
   * Set when the unknown-currency warning is scheduled and never cleared, so the warning appears
   * at most once per controller, whichever listener fires first.
   */
  private boolean refreshPending = false;

  /**
   * Konstruktor.
   * @param form Formular für das dieser Controller der Controller ist.
   * @param window Fenster von diesem Formular
   * @throws KlNotAvailableException
   */
  public N(E form, ch.talterio.F.R window) throws KlNotAvailableException {
    // All setup runs in init() from the constructor, so a KlNotAvailableException from loading
    // lists or currencies reaches the caller and no controller is created.
    this.form = form;
    this.window = window;
    init();
  }

  @Override
  public TB ἂ() {
    // Returns the same object held in form, typed as TB.
    return (TB) form;
  }

  @Override
  public void A(TB form) {
    // Throws ClassCastException if the given form is not an E; only the reference changes, and the
    // bindings made by init() are not redone.
    this.form = (E) form;


  }

  /**
   * Initialisiere
   *
   */
  private void init() throws KlNotAvailableException {
    // Lists are loaded first so the fields already hold their entries when bindFields attaches
    // them to data paths.
    loadLists();
    // The currency is checked and defaulted only when E_2.M().x() holds and neither D() nor v()
    // does; otherwise the stored currency stays as it is.
    if (E_2.M().x() && (!E_2.M().D() && !E_2.M().v())) {
      initCurrency();
    }
    applyDefaultsByArt();
    bindFields();
    // Listeners are attached only after the defaults and bindings have been written, so those
    // initial writes happen before any of these listeners exist.
    registerListeners();
    setContext();
    ἄ();
    configureTooltip();
  }


  /**
   * Registriere Listeners
   *
   */
  private void registerListeners() {

    // Reacts only to Double values; a null or other new value is ignored, as in artListener,
    // currencyListener and wertartListener below.
    PropertyChangeListener ausKurslisteListener = new PropertyChangeListener() {
      public void propertyChange(PropertyChangeEvent evt) {
        if (evt.getNewValue() instanceof Double) {
          N.this.ἄ();
        }
      }
    };

    // Reset Bezeichnung Formular
    PropertyChangeListener artListener = new PropertyChangeListener() {
      public void propertyChange(PropertyChangeEvent evt) {
        if (evt.getNewValue() instanceof Double) {
          try {
            // Clears the form label field before re-applying the art defaults; on
            // KlNotAvailableException it shows the no-connection message and calls E_2.M().t(),
            // the same handling every listener here uses.
            E_2.M().e().A("child(WV0_CBezeichnungFormular)", "");
            applyDefaultsByArt();
          } catch (KlNotAvailableException e) {
            ch.talterio.jfw.Q.B("_Kursliste", "_Kursliste.KeineVerbindung");
            E_2.M().t();
          }
        }
      }
    };

    PropertyChangeListener currencyListener = new PropertyChangeListener() {
      public void propertyChange(PropertyChangeEvent evt) {
        if (evt.getNewValue() instanceof Double) {
          try {
            // The new id is truncated to int, e.g. 12.0 becomes 12; units are refreshed before the
            // Kursliste rate is recomputed for that currency.
            showCurrency(((Double) evt.getNewValue()).intValue());
            updateKursKursliste();
          } catch (KlNotAvailableException e) {
            ch.talterio.jfw.Q.B("_Kursliste", "_Kursliste.KeineVerbindung");
            E_2.M().t();
          }
        }
      }
    };

    PropertyChangeListener wertartListener = new PropertyChangeListener() {
      public void propertyChange(PropertyChangeEvent evt) {
        if (evt.getNewValue() instanceof Double) {
          try {
            updateWertart((Double) evt.getNewValue());
          } catch (KlNotAvailableException e) {
            ch.talterio.jfw.Q.B("_Kursliste", "_Kursliste.KeineVerbindung");
            E_2.M().t();
          }
        }
      }
    };

    // Unlike the listeners above, this one does not check the type of the new value.
    PropertyChangeListener refreshListener = new PropertyChangeListener() {
      public void propertyChange(PropertyChangeEvent evt) {
        try {
          updateBehaviorsForCurrency();
        } catch (KlNotAvailableException e) {
          ch.talterio.jfw.Q.B("_Kursliste", "_Kursliste.KeineVerbindung");
          E_2.M().t();
        }
      }
    };

    PropertyChangeListener dateListener = new PropertyChangeListener() {
      public void propertyChange(PropertyChangeEvent evt) {
        try {
          updateKursErtrag();
        } catch (KlNotAvailableException e) {
          ch.talterio.jfw.Q.B("_Kursliste", "_Kursliste.KeineVerbindung");
          E_2.M().t();
        }
      }
    };

    // WV0_NWertschriftArt and WV0_NWaehrung each get two listeners, dateListener plus artListener
    // or currencyListener, so a change there recomputes the income rate and also runs the
    // field-specific update.
    E_2.M().e().A(dateListener, "child(WV0_NWertschriftArt)");
    E_2.M().e().A(dateListener, "child(WV0_DtFaelligkeit)");
    E_2.M().e().A(dateListener, "child(WV0_DtEmission)");
    E_2.M().e().A(dateListener, "child(WV0_DtZinstermin)");
    E_2.M().e().A(dateListener, "child(WV0_NWaehrung)");
    // Registered through the one-argument overload with no field path, unlike every other listener
    // here.
    E_2.M().e().A(refreshListener);
    E_2.M().e().A(ausKurslisteListener, "child(WV0_BAusKursliste)");
    E_2.M().e().A(artListener, "child(WV0_NWertschriftArt)");
    E_2.M().e().A(currencyListener, "child(WV0_NWaehrung)");
    E_2.M().e().A(wertartListener, "child(WV0_NWertart)");
  }

  /**
   * Setzt default Wertart
   *
   * @param wertart Wertart, welche gesetzt wird
   */
  private void setDefaultWertart(int wertart) {
    // Three independent checks run in order, and more than one can write.
    Double nWertart = (Double) E_2.M().e().A("child(WV0_NWertart)");
    // Under F() the default is written only when no Wertart is stored yet, so an existing choice
    // is kept.
    if (E_2.M().F() && (nWertart == null)) {
      E_2.M().e().A("child(WV0_NWertart)", new Integer(wertart), true);
    }
    // Under x() with neither F() nor D(), the default overwrites any stored Wertart.
    if (E_2.M().x() && (!E_2.M().F() && !E_2.M().D())) {
      E_2.M().e().A("child(WV0_NWertart)", new Integer(wertart), true);
    }

    // For Wertart 1 under x() and not D(), the percentage tax value is set to 100, and ฎ() is then
    // called on that field.
    if (E_2.M().x() && (!E_2.M().D() && wertart == 1)) {
      E_2.M().e().A("child(WV0_NSteuerwertProzent)", new Double(100), true);
      ((ch.talterio.jastine.E.E) E_2.M().e().E("child(WV0_NSteuerwertProzent)")).ฎ();
    }
  }

  /**
   * Nimm Default Einstellungen vor, die von der besonderen Art abhängen
   *
   * @throws KlNotAvailableException
   */
  private void applyDefaultsByArt() throws KlNotAvailableException {
    // Each art group writes its own defaults; an art not listed, e.g. 6, 11, 15 or 19, leaves the
    // switch with nothing written.
    int art = E_2.M().A();
    switch (art) {
      case 17:
      case 18:
      case 20:
      case 23:
        // Arts 17, 18, 20 and 23 get the Swiss currency only under x(); art 21 below gets it
        // unconditionally.
        if (E_2.M().x()) {
          E_2.M().e().A("child(WV0_NWaehrung)",
              new Integer(CurrencyWExRate.CURRENCY_SWITZERLAND_ID), true);
        }
        break;
      case 21:
        E_2.M().e().A("child(WV0_NWaehrung)", new Integer(CurrencyWExRate.CURRENCY_SWITZERLAND_ID),
            true);
        break;
      case 10:
        setDefaultWertart(1);
        // Also shows the Swiss units and writes their denomination factor, though the stored
        // currency itself is not changed here.
        showCurrency(CurrencyWExRate.CURRENCY_SWITZERLAND_ID);
        break;
      case 14:
      case 9:
      case 13:
      case 7:
        setDefaultWertart(1);
        break;
      case 1:
      case 2:
      case 4:
      case 3:
        setDefaultWertart(2);
        break;
      case 12:
        setDefaultWertart(2);
        break;
      case 8:
        setDefaultWertart(1);
        break;
      case 22:
        setDefaultWertart(1);
        break;
      case 16:
        // Only when G().O() holds, WV0_BAusDialog of form 999 is not set and
        // ch.talterio.jfw.tools.E.M returns false for the current WV0_CKontoNr, the account number
        // is filled from the form label field.
        if (E_2.M().G().O()) {
          q ausDialog =
              (q) ch.talterio.F.O.A(999, true, E_2.M().f()).E(
              "WV0_BAusDialog");
          if (!ausDialog.ğ()
              && !ch.talterio.jfw.tools.E.M((String) E_2.M().e().A(
                  "child(WV0_CKontoNr)"))) {
            E_2
                .M()
                .e()
                .A(
                    "child(WV0_CKontoNr)",
                    ((ch.talterio.jastine.E.E) E_2.M().e().E("child(WV0_CBezeichnungFormular)"))
                        .Č());
          }
        }
        break;
      case 5:
        // If the field is missing or carries no date, the default Wertart 1 is set.
        ch.talterio.jastine.E.E faellig = (ch.talterio.jastine.E.E) E_2.M().e().E("child(WV0_DtFaelligkeit)");
        // A maturity date that passes ch.talterio.C.F.A(...) suppresses the default Wertart.
        if ((faellig != null)
            && ((faellig.Ğ() != null) && ch.talterio.C.F.A(faellig.Ğ().getTime()))) {
          // keine Default-Wertart setzen
        } else {
          setDefaultWertart(1);
        }
        break;
    }
  }

  /**
   * Aktualisiere Behavior in abhängigkeit von der Fremdwähung
   *
   * @throws KlNotAvailableException
   */
  private void updateBehaviorsForCurrency() throws KlNotAvailableException {
    // ermittle currency
    Double cur = (Double) E_2.M().e().A("child(WV0_NWaehrung)");

    // Fields first get default behaviors and resets, then each later block may overwrite earlier
    // ones; the last setBehavior on a field wins, and applyEditableBehaviors at the end can only
    // raise values.
    boolean readOnly = (E_2.M().D());
    boolean newElem = (E_2.M().F());

    // setze Label auf Felder Steuerwert
    form.Ó(ch.talterio.jfw.R.伈().E("_Wertschrift.SteuerwertPer",
        new String[]{ch.talterio.C.F.A()}));

    // initialisiere default Verhalten
    form.Ⅶ().setDefaultBehavior(1);
    form.Ⅷ().setDefaultBehavior(2);
    form.ℯ().setDefaultBehavior(2);
    form.ℶ().setDefaultBehavior(0);
    form.Ⅳ().setDefaultBehavior(0);
    ch.talterio.jfw.P.T tBehaviorSteuerwert = new ch.talterio.jfw.P.T(form.ℱ().getText());
    tBehaviorSteuerwert.setLabelFor(form.ℯ());

    // reset default Behaviors
    form.Ⅴ().resetBehavior();
    form.Ⅷ().resetBehavior();
    form.ℯ().resetBehavior();
    form.ℸ().resetBehavior();
    form.ℴ().resetBehavior();
    form.ℶ().resetBehavior();
    form.Ⅸ().resetBehavior();
    form.Ⅳ().resetBehavior();
    form.ℶ().resetBehavior();
    form.Ⅲ().resetBehavior();
    form.ℳ().resetBehavior();

    // faellig is true only when a maturity date exists and ch.talterio.C.F.A accepts its time; the
    // same test is used in applyDefaultsByArt and in the currency block below.
    boolean faellig = false;
    ch.talterio.jastine.E.E faelligkeit = (ch.talterio.jastine.E.E) E_2.M().e().E("child(WV0_DtFaelligkeit)");
    if ((faelligkeit != null)
        && ((faelligkeit.Ğ() != null) && ch.talterio.C.F.A(faelligkeit.Ğ().getTime()))) {
      faellig = true;
    }

    int art = E_2.M().A();
    // Arts 16, 20 and 22 count as having a tax statement; ℳ gets an action built from
    // ch.talterio.F.E.B with the form as argument.
    boolean bSteuerAusweisAvaliable = (art == 16 || art == 20 || art == 22);

    form.ℳ().setAction(ch.talterio.jfw.F.G.B(
        ch.talterio.F.E.B.class, new Object[]{form}));

    // ℳ gets behavior 0 only for a new element of another art that is not matured; e.g. a new art
    // 16 element keeps default behavior 2.
    if (newElem && !bSteuerAusweisAvaliable && !faellig) {
      form.ℳ().setBehavior(0);
    } else {
      form.ℳ().setDefaultBehavior(2);
    }

    // VermögenArt
    Double vermoegenArt = (Double) E_2.M().e().A("child(WV0_NVermoegenArt)");
    // True when Ĵ() of the settings object returns 2.
    boolean buchAusweisBrutto =
        ch.talterio.jastine.L.亰().从().Ĵ() == 2;

    // Ⅶ becomes 0 only if the asset kind passes S.B or buchAusweisBrutto holds, the art is not 18,
    // 21 or 23 and the element is not matured; every other combination gives 4.
    if (((vermoegenArt != null) && ch.talterio.F.A.S.B(vermoegenArt.intValue()))
        || buchAusweisBrutto) {
      if (art != 18 && art != 21 && art != 23) {
        if (!faellig) {
          form.Ⅶ().setBehavior(0);
        } else {
          form.Ⅶ().setBehavior(4);
        }
      } else {
        form.Ⅶ().setBehavior(4);
      }
    } else {
      form.Ⅶ().setBehavior(4);
    }

    // Aktiviere: Nominalwert nur wenn existiert
    Double nominalWert = (Double) E_2.M().e().A("child(WV0_NNominalWert)");
    // Without a nominal value the unit is cleared and Ⅸ gets 4; with one, Ⅸ gets 1.
    if (nominalWert == null) {
      form.Ⅹ().µ(null);
      form.Ⅸ().setBehavior(4);
    } else {
      // Währung von Nominalwert aus der Originalwährung
      Double origNum = (Double) E_2.M().e().A("child(WV0_NWaehrungOriginal)");
      Object eor = null;
      if (origNum != null) {

        // The nominal unit follows WV0_NWaehrungOriginal, not the current currency in
        // WV0_NWaehrung.
        eor = E_2.M().b().getAllCurrencies(null).getFromKey(origNum.intValue()).A();
        form.Ⅹ().µ(((CurrencyWExRate) eor).getCurrency());
      } else {
        form.Ⅹ().µ(null);
      }
      form.Ⅸ().setBehavior(1);
    }

    form.Å().resetBehavior();
    // In most cases the label becomes the total text; matured elements also get ℶ and ℸ behaviors
    // that depend on the case, and case 2 additionally requires w() == 1.
    switch (E_2.M().h()) {
      case 2:
        if (E_2.M().w() == 1 && faellig) {
          form.ℶ().setBehavior(2);
          form.ℸ().setBehavior(2);
        }
        form.ℱ().setText("_Wertschrift.SteuerwertTotal");
        break;
      case 3:
        if (faellig) {
          form.ℶ().setBehavior(2);
          form.ℸ().setBehavior(1);
        }
        form.ℱ().setText("_Wertschrift.SteuerwertTotal");
        break;
      case 4:
        if (faellig) {
          form.ℸ().setBehavior(2);
        }
        form.ℱ().setText("_Wertschrift.SteuerwertTotal");
        break;
      case 5:
        form.ℱ().setText("_Wertschrift.SteuerwertTotal");
        break;
      case 6:
        if (faellig) {
          form.Ⅴ().setBehavior(0);
          form.ℴ().setBehavior(0);
          form.ℸ().setBehavior(2);
          form.ℶ().setBehavior(2);
        }
        // kein break: Label wie default
      default:
        form.ℱ().setText("_Wertschrift.SteuerwertTotal");
        break;
    }

    // These art-specific settings run after the h() block and override it; e.g. art 16 with h() ==
    // 6 sets ℶ and ℴ to 2 whether or not the element is matured.
    switch (E_2.M().A()) {

      case 10:
        ch.talterio.jastine.E.E em = (ch.talterio.jastine.E.E) E_2.M().e().E("child(WV0_DtEmission)");
        // Checked only when not readOnly and an emission date is present.
        boolean nichtImBestand =
            (!readOnly) && (em != null) && (em.Ğ() != null);

        if (nichtImBestand) {
          ch.talterio.jfw.N.A.A ddaten = new ch.talterio.jfw.N.A.A();
          ddaten.setTime(em.Ğ().getTime());
          // Stays true only when the reference date G().u() lies before the emission date; then ℶ
          // and ℸ get 2.
          nichtImBestand = E_2.M().G().u().before(
              ddaten);
        }

        if (nichtImBestand) {
          form.ℶ().setBehavior(2);
          form.ℸ().setBehavior(2);
        }

        // Ⅴ, which bindFields ties to WV0_NWaehrung, always gets 1 for art 10.
        form.Ⅴ().setBehavior(1);
        break;

      case 16:
        if (!E_2.M().n()) {
          form.Ó(ch.talterio.jfw.R.伈().E("_Wertschrift.GuthabenPer",
              new String[]{ch.talterio.C.F.A()}));
          form.ℱ().setText("_Wertschrift.SteuerwertTotalGuthaben");
        }
        if (E_2.M().h() == 6) {
          form.ℶ().setBehavior(2);
          form.ℴ().setBehavior(2);
        }
        if (E_2.M().G().P()) {
          if (E_2.M().¥() == 8) {
            form.Ⅶ().setBehavior(4);
          }
        }
        break;

      case 18:
      case 23:
        form.ℸ().setBehavior(4);
        form.Ⅲ().setBehavior(4);
        break;

      case 19:
        // eingegebenes Guthaben
        form.Ó(ch.talterio.jfw.R.伈().E("_Wertschrift.GuthabenPer",
            new String[]{ch.talterio.C.F.A()}));
        form
            .ℱ()
            .setText("_Wertschrift.SteuerwertTotalGuthaben");
        break;

      case 20:
        form.ℶ().setBehavior(2);
        form.ℴ().setBehavior(2);
        break;

      case 21:
        form.Ⅴ().setBehavior(1);
        form.ℸ().setBehavior(4);
        break;
    }

    // Behandlung der Fremdwährung
    if (cur != null) {
      // Only a non-Swiss currency changes Ⅷ here; a Swiss currency resets Ⅷ in the else branch.
      CurrencyWExRate cer = (CurrencyWExRate) E_2.M().b().getAllCurrencies(
          null).getFromKey(cur.intValue()).A();
      if (cer.getId().intValue() != CurrencyWExRate.CURRENCY_SWITZERLAND_ID) {
        // Unless ¥() is 8, Ⅷ becomes 2 when w() == 1 and the maturity test passes, and 0
        // otherwise.
        if (E_2.M().¥() != 8) {
          if (E_2.M().w() == 1
              && faelligkeit != null
              && (faelligkeit.Ğ() != null)
              && ch.talterio.C.F.A(faelligkeit.Ğ().getTime())) {
            form.Ⅷ().setBehavior(2);
          } else {
            form.Ⅷ().setBehavior(0);
          }
        }
        if (!E_2.M().n()) {
          // With h() == 4 and an art other than 21, Ⅷ is 0, and arts 18 and 23 also give Ⅷ default
          // 2, ℸ 4 and Å 2; any other h() gives Ⅷ 1 when readOnly and 0 otherwise.
          if (E_2.M().h() == 4) {
            if (E_2.M().A() != 21) {
              form.Ⅷ().setBehavior(0);
              switch (E_2.M().A()) {
                case 18:
                case 23:
                  form.Ⅷ().setDefaultBehavior(2);
                  form.ℸ().setBehavior(4);
                  form.Å().setBehavior(2);
              }
            }
          } else {
            boolean deaktiviereKursfremdwaehrung = false;
            if (readOnly) {
              deaktiviereKursfremdwaehrung = true;
            }
            form.Ⅷ().setBehavior(
                deaktiviereKursfremdwaehrung ? 1
                    : 0);
          }
        }
      } else {
        form.Ⅷ().resetBehavior();
      }

    }

    // Währungskurs folgt dem Verhalten der Währung
    if (form.Ⅴ().getBehavior() == 2) {
      form.Ⅷ().setBehavior(2);
    }

    // max keeps the higher value, so 0 becomes 1 while 2 or 4 stay unchanged.
    if (readOnly) {
      form.ℸ().setBehavior(
          max(form.ℸ().getBehavior(), 1));
      form.ℶ().setBehavior(
          max(form.ℶ().getBehavior(), 1));
      form.Ⅴ().setBehavior(
          max(form.Ⅴ().getBehavior(), 1));
      form.Ⅳ().setBehavior(
          max(form.Ⅳ().getBehavior(), 1));
    } else {
      // Steuerwert/Wertart für Wertschriftart
      switch (E_2.M().A()) {
        // When editable, arts 5, 7 and 10 force Wertart 1 and art 12 forces Wertart 2 whenever w()
        // differs, and Ⅳ, bound to WV0_NWertart, gets 2.
        case 5:
        case 7:
        case 10:
          if (E_2.M().w() != 1) {
            // Setze Wertart auf Prozent
            E_2.M().e().A("child(WV0_NWertart)", new Integer(1), true);
          }
          form.Ⅳ().setBehavior(2);
          break;
        case 12:
          if (E_2.M().w() != 2) {
            // Setze Wertart auf Stück
            E_2.M().e().A("child(WV0_NWertart)", new Integer(2), true);
          }
          form.Ⅳ().setBehavior(2);
          break;
      }
    }

    // ℯ, bound to WV0_NSteuerwertTotal, gets its behavior from h(), the currency and maturity; h()
    // values not listed leave it as reset above.
    switch (E_2.M().h()) {
      case 2:
      case 3:
      case 5:
        if (readOnly) {
          // A Swiss currency gives 2 in both branches; otherwise readOnly or matured gives 1 and
          // the remaining case gives 0.
          if (cur != null && cur.intValue() == CurrencyWExRate.CURRENCY_SWITZERLAND_ID) {
            form.ℯ().setBehavior(2);
          } else {
            form.ℯ().setBehavior(1);
          }
        } else {
          if (cur != null && cur.intValue() == CurrencyWExRate.CURRENCY_SWITZERLAND_ID) {
            form.ℯ().setBehavior(2);
          } else if (faellig) {
            form.ℯ().setBehavior(1);
          } else {
            form.ℯ().setBehavior(0);
          }
        }
        break;
      case 4:
        if (E_2.M().A() == 18) {
          form.ℯ().setBehavior(4);
        }
        switch (E_2.M().A()) {
          case 15:
          case 16:
          case 17:
          case 19:
            // For arts 15, 16, 17 and 19 with ¥() == 8 and not matured, a zero threshold from
            // G().g() decides by currency, and a non-zero threshold compares it with the stored
            // total; otherwise a non-Swiss, not matured element gives 0 and all else gives 2.
            if (E_2.M().¥() == 8 && !faellig) {
              double minimaleBruttoGrenze = E_2.M().G().g();
              if (minimaleBruttoGrenze == 0.0d) {
                if (cur != null && cur.intValue() == CurrencyWExRate.CURRENCY_SWITZERLAND_ID) {
                  form.ℯ().setBehavior(2);
                } else {
                  form.ℯ().setBehavior(0);
                }
              } else {
                Object steuerwertTotal = form.ℯ().Ḍ()
                    .A("child(WV0_NSteuerwertTotal)");

                // A total above the threshold, e.g. 6000 against 5000, gives 0; an equal, lower or
                // missing total gives 4.
                if (steuerwertTotal != null && (Double) steuerwertTotal > minimaleBruttoGrenze) {
                  form.ℯ().setBehavior(0);
                } else {
                  form.ℯ().setBehavior(4);
                }
              }
            } else if (cur != null
                && cur.intValue() != CurrencyWExRate.CURRENCY_SWITZERLAND_ID && !faellig) {
              form.ℯ().setBehavior(0);
            } else {
              form.ℯ().setBehavior(2);
            }
            break;
          case 18:
          case 23:
            form.ℯ().setBehavior(4);
            break;
          case 21:
            form.ℯ().setBehavior(2);
            break;
        }
        break;

      case 6:
        // Same rule as the fallback above: non-Swiss and not matured gives 0, anything else 2.
        if (cur != null && cur.intValue() != CurrencyWExRate.CURRENCY_SWITZERLAND_ID && !faellig) {
          form.ℯ().setBehavior(0);
        } else {
          form.ℯ().setBehavior(2);
        }
        break;

      default:
        break;
    }

    // These run last, so their settings and the raises in applyEditableBehaviors take precedence
    // over everything above.
    updateVermoegen();
    updateMitarbeiter();

    applyEditableBehaviors();
  }

  /**
   * Hebt das Behavior der Felder mindestens auf 1 (Ⅰ auf 2), wenn E_2.M().Q() gilt.
   */
  private void applyEditableBehaviors() {
    // Nothing changes unless E_2.M().Q() holds; then each listed field keeps a higher behavior, so
    // 0 becomes 1 and 4 stays 4, while Ⅰ is raised to at least 2.
    if (!E_2.M().Q()) {
      return;
    }

    form.Ⅵ().setBehavior(
        max(form.Ⅵ().getBehavior(), 1));
    form.Ⅷ().setBehavior(
        max(form.Ⅷ().getBehavior(), 1));
    form.Ⅱ().setBehavior(
        max(form.Ⅱ().getBehavior(), 1));
    form.Ⅰ().setBehavior(
        max(form.Ⅰ().getBehavior(), 2));
    form.ℴ().setBehavior(
        max(form.ℴ().getBehavior(), 1));
    form.Ⅸ().setBehavior(
        max(form.Ⅸ().getBehavior(), 1));
    form.ℶ().setBehavior(
        max(form.ℶ().getBehavior(), 1));
    form.ℸ().setBehavior(
        max(form.ℸ().getBehavior(), 1));
    form.ℯ().setBehavior(
        max(form.ℯ().getBehavior(), 1));
    form.Ⅴ().setBehavior(
        max(form.Ⅴ().getBehavior(), 1));
    form.Ⅳ().setBehavior(
        max(form.Ⅳ().getBehavior(), 1));
  }

  /**
   * Setzte Feldbehavior für Vermögen und Aufwaendungen
   *
   */
  private void updateVermoegen() {

    // With G().N() both ℰ and Ⅵ get 3; otherwise Ⅵ, bound to WV0_NAufwendungen, gets 4 when the
    // asset kind passes S.B and 0 otherwise.
    if (E_2.M().G().N() == true) {
      // Vermögen
      form.ℰ().setBehavior(3);
      // Aufwendung
      form.Ⅵ().setBehavior(3);
    } else {
      // Aufwendung
      Double vermoegenArt = (Double) E_2.M().e().A("child(WV0_NVermoegenArt)");
      if (vermoegenArt != null && ch.talterio.F.A.S.B(vermoegenArt.intValue())) {
        form.Ⅵ().setBehavior(4);
      } else {
        form.Ⅵ().setBehavior(0);
      }
    }
  }

  /**
   * Setze Behavior für die Mitarbeiterinformation
   *
   */
  private void updateMitarbeiter() {

    // initialisiere default Verhalten
    form.Ⅰ().setDefaultBehavior(0);
    form.Ⅱ().setDefaultBehavior(2);
    form.ℭ().setDefaultBehavior(3);

    // Without G().H(), Ⅰ, ℷ and Ⅱ all get 3 and the art is not considered.
    if (E_2.M().G().H()) {
      switch (E_2.M().A()) {

        case 1:
        case 3:
        case 4:
        case 8:
        case 9:
        case 12:
          // For these arts Ⅱ and ℭ follow the WV0_BMitarbeiTitel flag read through E_2.M().B: set
          // gives Ⅱ 0 with £(true) and ℭ 0, unset gives Ⅱ 2 with £(false) and ℭ 3.
          boolean geldVerschoben =
              E_2.M().B("child(WV0_BMitarbeiTitel)");

          if (geldVerschoben) {
            form.Ⅱ().setBehavior(0);
            form.Ⅱ().£(true);
            form.ℭ().setBehavior(0);
          } else {
            form.Ⅱ().setBehavior(2);
            form.Ⅱ().£(false);
            form.ℭ().setBehavior(3);
          }
          break;

        default:
          // Other arts unselect Ⅰ, which bindFields ties to WV0_BMitarbeiTitel, and set Ⅰ, ℷ and Ⅱ
          // to 2.
          form.Ⅰ().setSelected(false);

          form.Ⅰ().setBehavior(2);
          form.ℷ().setBehavior(2);

          form.Ⅱ().setBehavior(2);
          form.Ⅱ().£(false);
          form.ℭ().setBehavior(3);
          break;
      }
    } else {
      form.Ⅰ().setBehavior(3);
      form.ℷ().setBehavior(3);
      form.Ⅱ().setBehavior(3);
    }
  }

  /**
   * Finde das Maximum des behaviors
   *
   * @return int Behavior
   */
  private int max(int _a, int _b) {
    // On a tie _b is returned, which is the same value; used to raise behaviors without ever
    // lowering them.
    return _a > _b ? _a : _b;
  }

  /**
   * Lade alle Listen
   *
   * @throws KlNotAvailableException
   */
  private void loadLists() throws KlNotAvailableException {
    // Ⅴ gets every currency from E_2.M().b() and Ⅳ gets the WertschriftWertart value list.
    ch.talterio.jastine.E.V vl = ch.talterio.jastine.L.亰().亾();
    form.Ⅴ().A(
        new ch.talterio.jfw.V.F(E_2.M().b()
            .getAllCurrencies(null)));
    form.Ⅳ().A(
        new ch.talterio.jfw.V.F(vl
            .B("WertschriftWertart")));
  }

  /**
   * Binde alle Felder
   *
   * @throws KlNotAvailableException
   */
  private void bindFields() throws KlNotAvailableException {
    // Each of the two fields gets a ch.talterio.jfw.U.D built around itself before it is bound.
    form.Ⅳ().C(new ch.talterio.jfw.U.D(
        form.Ⅳ()));
    form.Ⅴ().C(new ch.talterio.jfw.U.D(
        form.Ⅴ()));

    form.Ⅴ().A(E_2.M().e(),
        "child(WV0_NWaehrung)");

    form.Ⅷ().A(E_2.M().e(),
        "child(WV0_NWaehrungKurs)");
    Double nWaehrungKurs = (Double) E_2.M().e().A("child(WV0_NWaehrungKurs)");
    // The Kursliste rate is recomputed when H() holds or no rate is stored yet; otherwise the
    // stored rate is kept.
    if (E_2.M().H() || nWaehrungKurs == null) {
      updateKursKursliste();
    }

    form.ℴ().A(E_2.M().e(), "child(WV0_NMenge)");

    form.ℸ().A(E_2.M().e(),
        "child(WV0_NSteuerwertFremdwaehrung)");
    form.ℯ().A(E_2.M().e(),
        "child(WV0_NSteuerwertTotal)");

    form.Ⅸ().A(E_2.M().e(), "child(WV0_NNominalWert)");
    form.Ⅳ().A(E_2.M().e(), "child(WV0_NWertart)");
    form.Ⅳ().A(new ch.talterio.jastine.K.N());

    form.Ⅶ().A(E_2.M().e(),
        "child(WV0_NBuchwertSteuerwert)");
    form.Ⅵ().A(E_2.M().e(), "child(WV0_NAufwendungen)");

    // prüfe, ob Wertart gesetzt, und passe Felder an
    Double nWertart = (Double) E_2.M().e().A("child(WV0_NWertart)");
    // ℶ is not bound in this method; updateWertart binds it to the percent or per-piece tax value
    // path, so here that happens only when a Wertart is already stored.
    if (nWertart != null) {
      updateWertart((Double) nWertart);
    }

    // Under h() == 4 the units are refreshed from the stored currency; showCurrency(Double) does
    // nothing when it is null.
    if (E_2.M().h() == 4) {
      showCurrency((Double) E_2.M().e().A("child(WV0_NWaehrung)"));
    }
    form.Ⅴ().A(new ch.talterio.jastine.K.N());

    form.Ⅰ().A(E_2.M().e(),
        "child(WV0_BMitarbeiTitel)");
    form.Ⅱ().A(E_2.M().e(),
        "child(WV0_DtAblaufSperr)");

  }

  /**
   * Setze den Context
   */
  private void setContext() {
    // The same context object from E_2.M().¢() is passed to eleven fields.
    ch.talterio.jastine.E.H edc =
        E_2.M().¢();
    form.Ⅳ().A(edc);
    form.ℴ().A(edc);
    form.Ⅴ().A(edc);
    form.Ⅷ().A(edc);
    form.ℶ().A(edc);
    form.ℸ().A(edc);
    form.ℯ().A(edc);
    form.Ⅸ().A(edc);
    form.Ⅶ().A(edc);
    form.Ⅵ().A(edc);
    form.Ⅱ().A(edc);
  }

  /**
   * Initialisiere Währung: fehlende oder unbekannte Währung wird auf die Schweizer Währung gesetzt,
   * danach wird die default Wertart gesetzt.
   *
   * @throws KlNotAvailableException
   */
  private void initCurrency() throws KlNotAvailableException {
    // Three outcomes: no currency is replaced by the Swiss one, a currency found in the list is
    // kept and shown, and an unknown id is replaced by the Swiss one with a warning scheduled.
    Double waehrung = (Double) E_2.M().e().A("child(WV0_NWaehrung)");
    if (waehrung == null) {
      E_2.M().e().A("child(WV0_NWaehrung)", new Integer(CurrencyWExRate.CURRENCY_SWITZERLAND_ID), true);
      showCurrency(CurrencyWExRate.CURRENCY_SWITZERLAND_ID);
    } else if (E_2.M().b().getAllCurrencies(null).getFromKey(waehrung.intValue()) != null) {
      showCurrency(waehrung.intValue());
    } else {
      E_2.M().e().A("child(WV0_NWaehrung)", new Integer(CurrencyWExRate.CURRENCY_SWITZERLAND_ID), true);
      showCurrency(CurrencyWExRate.CURRENCY_SWITZERLAND_ID);

      // Warnung für unbekannte Währung anzeigen, sobald die Anzeige bereit ist
      if (window != null) {
        // The warning waits for the first component event on Ⅴ or the window opening; each
        // callback passes the listener itself so scheduleCurrencyWarning can remove the component
        // listener.
        form.Ⅴ().addComponentListener(
            new ComponentListener() {

              public void componentShown(ComponentEvent e) {
                scheduleCurrencyWarning(this);
              }

              public void componentResized(ComponentEvent e) {
                scheduleCurrencyWarning(this);
              }

              public void componentMoved(ComponentEvent e) {
                scheduleCurrencyWarning(this);
              }

              public void componentHidden(ComponentEvent e) {
                scheduleCurrencyWarning(this);
              }
            });

        window.addWindowListener(new WindowAdapter() {
          public void windowOpened(WindowEvent e) {
            scheduleCurrencyWarning(this);
          }
        });
      }
    }

    // Case 2 falls through to default unless the art is 22: h() 2 with art 22 gives Wertart 1,
    // with art 10 gives 2.
    switch (E_2.M().h()) {

      case 3:
      case 6:
        setDefaultWertart(1);
        break;
      case 2:
        if (E_2.M().A() == 22) {
          setDefaultWertart(1);
          break;
        }
      default:
        setDefaultWertart(2);
    }
  }

  /**
   * Zeigt einmalig die Warnung für eine unbekannte Währung an.
   */
  private void scheduleCurrencyWarning(final Object object) {
    // Later calls from any listener return here, so only the first event schedules a message.
    if (refreshPending) {
      return;
    }

    refreshPending = true;

    // Meldung verzögert anzeigen
    Thread t = (Thread) new ch.talterio.jfw.A.A(
        new Runnable() {
          public void run() {
            try {
              // The 250 ms delay runs on a separate thread so the Swing event thread is not
              // blocked; an interrupt only restores the flag and the message still appears.
              Thread.sleep(250);
            } catch (InterruptedException e) {
              Thread.currentThread().interrupt();
            }
            // The message is shown on the Swing event thread through invokeLater, anchored to Ⅴ.
            SwingUtilities.invokeLater(new Runnable() {

              public void run() {
                BA.B().A(form.Ⅴ(),
                    "_Validierung.WaehrungUnbekanntTitle",
                    "_Validierung.WaehrungUnbekannt",
                    2);
              }

            });
          }
        });
    t.start();
    // listener ist nicht
    // mehr gebraucht
    if (object instanceof ComponentListener) {
      // The window listener stays registered, but refreshPending keeps a later windowOpened from
      // repeating the warning.
      form.Ⅴ().removeComponentListener((ComponentListener) object);
    }
  }

  /**
   * Setzt den Währungstext und die Einheiten der Steuerwert- und Nominalfelder für die angegebene Währung.
   *
   * @param wid Währungs-Id, bei null wird nichts gemacht
   * @throws KlNotAvailableException
   */
  private void showCurrency(Double wid) throws KlNotAvailableException {
    // The unit logic matches the int overload, but the denomination factor is not written here.
    if (wid == null) {
      return;
    }

    Object eor = E_2.M().b().getAllCurrencies(null).getFromKey(wid.intValue()).A();
    CurrencyWExRate wcur = (CurrencyWExRate) eor;

    String val = wcur.getCurrency();
    form.Ⅲ().setText(val);

    // verwendet im Steuerwert und Nominale Feldern

    Double wertart = (Double) E_2.M().e().A("child(WV0_NWertart)");
    // Wertart 2 puts the currency on ℵ; any other or missing Wertart puts % on ℵ and the currency
    // on ℬ.
    if (wertart != null && wertart.intValue() == 2) {
      form.ℵ().µ(wcur.getCurrency());
    } else {
      form.ℵ().µ("%");

      form.ℬ().µ(wcur.getCurrency());
    }

  }

  /**
   * Ermittle Wertinformation und Setze die übergebene Währung korrekt
   *
   * @param wert Währungs-Id
   * @throws KlNotAvailableException
   */
  private void showCurrency(int wert) throws KlNotAvailableException {
    // Unlike the Double overload this one has no null guard, and it also writes the currency
    // denomination into WV0_NWaehrungFaktor.
    Object eor = E_2.M().b().getAllCurrencies(null).getFromKey(wert).A();
    CurrencyWExRate wcur = (CurrencyWExRate) eor;
    String val = wcur.getCurrency();
    form.Ⅲ().setText(val);

    // verwendet im Steuerwert und Nominale Feldern
    Double wertart = (Double) E_2.M().e().A("child(WV0_NWertart)");
    if (wertart != null && wertart.intValue() == 2) {
      form.ℵ().µ(wcur.getCurrency());
    } else {
      form.ℵ().µ("%");

      form.ℬ().µ(wcur.getCurrency());
    }
    // Update Wert Faktor
    E_2.M().e().A("child(WV0_NWaehrungFaktor)",
        new Integer(wcur.getDenomination()), true);
  }

  /**
   * Updatet die Wertinformationen
   *
   * @param iWid Id der Wertart
   * @throws KlNotAvailableException
   */
  private void updateWertart(Double iWid) throws KlNotAvailableException {
    // Ermittle Wertart + Labels

    w wl =
        ch.talterio.jastine.L.亰().亾()
        .B("WertschriftWertart");
    // An id missing from the list, or an entry whose C() is neither 1 nor 2, leaves the fields
    // untouched.
    Object er = wl.getFromKey(iWid.intValue());
    if (er != null) {
      switch (wl.getFromKey(iWid.intValue()).C()) {
        case 1:
          // Prozent
          applyProzentMode();
          break;
        case 2:
          // Stueck
          applyStueckMode();
          break;
      }
    }
  }

  /**
   * Aktiviere Prozentenfelder
   *
   * @throws KlNotAvailableException
   */
  private void applyProzentMode() throws KlNotAvailableException {
    // The per-piece value is cleared before ℶ is rebound to the percent path, so only the value
    // for the active mode stays set.
    E_2.M().e().A("child(WV0_NSteuerwertStueck)", null, true);
    // Setze daten
    form.ℶ().A(E_2.M().e(),
        "child(WV0_NSteuerwertProzent)");
    // Wert
    form.ℶ().ḋ();
    // Label reset
    form.ℬ().setText("_Wertschrift.Nennwert");
    form.ℵ().setText(
        "_Wertschrift.SteuerwertProzent");
    form.ℵ().µ("%");
    Double currency = (Double) E_2.M().e().A("child(WV0_NWaehrung)");
    // showCurrency derives the units again from the stored Wertart, so with WV0_NWertart at 2 it
    // replaces the % unit set just above.
    showCurrency(currency);
  }

  /**
   * Aktiviere Stückfelder
   *
   * @throws KlNotAvailableException
   */
  private void applyStueckMode() throws KlNotAvailableException {

    // Under h() == 4 per-piece mode changes nothing, so the fields keep their earlier binding and
    // labels.
    if (E_2.M().h() == 4) {
      return;
    }

    // Mirrors the percent mode: the percent value is cleared before ℶ is rebound to the per-piece
    // path.
    E_2.M().e().A("child(WV0_NSteuerwertProzent)", null, true);

    form.ℶ().A(E_2.M().e(),
        "child(WV0_NSteuerwertStueck)");
    // Werte
    form.ℶ().ḋ();
    // Label reset
    form.ℬ().setText("_Wertschrift.Stueckzahl");
    // Währung entfernen
    form.ℬ().µ(null);

    form.ℵ().setText("_Wertschrift.SteuerwertStueck");
    Double currency = (Double) E_2.M().e().A("child(WV0_NWaehrung)");
    showCurrency(currency);
  }

  /**
   * Errechne exchange rate für Kurs ertrag aus Emissions-, Zins- und Fälligkeitsdatum
   *
   * @throws KlNotAvailableException
   */
  private void updateKursErtrag() throws KlNotAvailableException {
    // value stays null unless a date below qualifies, and each later qualifying date replaces the
    // rate found before it.
    Double value = null;
    v nWaehrung = (v) E_2.M().e().E("child(WV0_NWaehrung)");
    if (!nWaehrung.ċ()) {
      return;
    }

    CurrencyWExRate currency = E_2.M().b().getCurrencyById((int) nWaehrung.Ĕ());
    if (currency == null) {
      return;
    }

    // Ermittle mögliche Daten
    ch.talterio.jfw.N.A.A jahresEndDatum = new ch.talterio.jfw.N.A.A(E_2.M().G().q(), 11, 31);
    double nKlass =
        ((ch.talterio.jastine.E.E) E_2.M().e().E("child(WV0_NWertschriftArt)")).Ĕ();
    ch.talterio.jfw.N.A.A stichtag = E_2.M().G().u();
    ch.talterio.jfw.N.A.A dateFaellig =
        ((ch.talterio.jastine.E.T) E_2.M().e().E("child(WV0_DtFaelligkeit)")).Ğ();
    ch.talterio.jfw.N.A.A dateEmission =
        ((ch.talterio.jastine.E.E) E_2.M().e().E("child(WV0_DtEmission)")).Ğ();
    ch.talterio.jfw.N.A.A dateZins =
        ((ch.talterio.jastine.E.E) E_2.M().e().E("child(WV0_DtZinstermin)")).Ğ();

    // Emissionsdatum nur für Wertschriftart 18 und 21
    if (nKlass != 18.0 && nKlass != 21.0) {
      dateEmission = null;
    }
    if (dateEmission != null) {
      value = new Double(
          E_2.M().b()
              .getExchangeRateValueBy(
                  currency.getCurrency(), dateEmission));
    }

    // The interest date applies when it passes F against the reference date and the year-end date
    // and E against the maturity date.
    if (dateZins != null
        && ch.talterio.jfw.N.A.A.F(dateZins, stichtag)
        && ch.talterio.jfw.N.A.A.F(dateZins, jahresEndDatum)
        && ch.talterio.jfw.N.A.A.E(dateZins, dateFaellig)) {
      value = new Double(
          E_2.M().b().getExchangeRateValueBy(
              currency.getCurrency(), dateZins));
    }

    // Checked last, so a qualifying maturity date wins; e.g. with both a qualifying interest date
    // and maturity date, the maturity-date rate is stored.
    if (dateFaellig != null
        && ch.talterio.jfw.N.A.A.F(dateFaellig, stichtag)
        && ch.talterio.jfw.N.A.A.F(dateFaellig, jahresEndDatum)) {
      value = new Double(
          E_2.M().b().getExchangeRateValueBy(
              currency.getCurrency(), dateFaellig));
    }
    // setze exchange Rate auf Wert
    v nKursErtrag =
        (v) E_2.M().e().E("child(WV0_NWaehrungKursErtragKursliste)");
    // With no qualifying date the income rate field is set to null rather than left at its old
    // value.
    if (value != null) {
      nKursErtrag.R(new Double(value.doubleValue()));
    } else {
      nKursErtrag.R((Object) null);
    }
    return;
  }

  /**
   * Errechne Kurs Kursliste anhand des Währungskurs-Datums
   *
   * @throws KlNotAvailableException
   */
  private void updateKursKursliste() throws KlNotAvailableException {
    // Returns without writing when ċ() is false on the currency field, a tax statement is flagged,
    // the id is not a known currency, or its code fails the check below.
    v nWaehrungF =
        (v) E_2.M().e().E("child(WV0_NWaehrung)");
    if (!nWaehrungF.ċ()) {
      return;
    }
    // Falls Steuerauszug, Kurs Kursliste unveraendert
    ch.talterio.jastine.E.E steuerAuszug = (v) E_2.M()
        .e().E("child(WV0_BESteuerAuszug)");
    if (steuerAuszug != null && steuerAuszug.ğ()) {
      return;
    }

    int iCid = (int) nWaehrungF.Ĕ();

    CurrencyWExRate currencyKursliste = E_2.M().b()
        .getCurrencyById(iCid);
    if (currencyKursliste == null) {
      return;
    }

    String sKursliste = currencyKursliste.getCurrency();
    // Continues only when ch.talterio.jfw.tools.E.M accepts the currency code.
    if (ch.talterio.jfw.tools.E.M(sKursliste)) {
    } else {
      return;
    }

    ch.talterio.jfw.N.A.A jahresEndDatumZukunft =
        new ch.talterio.jfw.N.A.A(E_2.M().G().q(), 11, 31);

    ch.talterio.jfw.N.A.A kursDatum =
        ((ch.talterio.jastine.E.T) E_2.M().e().E("child(WV0_DtWaehrungKursDatum)")).Ğ();

    // -1 marks that no rate was found, and such a result is never written.
    double wertschriftenKursKursliste = -1;

    // When C holds for the rate date and the year-end date, the currency's own value is used;
    // otherwise the rate is looked up for the rate date, if one is set.
    if (ch.talterio.jfw.N.A.A.C(kursDatum, jahresEndDatumZukunft)) {
      // Kurs der Währung aus der Kursliste
      if (currencyKursliste.getValue() != null) {
        wertschriftenKursKursliste = currencyKursliste.getValue().doubleValue();
      }
    } else {
      // Kurs zum Kursdatum abfragen
      if (kursDatum != null) {
        wertschriftenKursKursliste =
            E_2.M().b().getExchangeRateValueBy(
                sKursliste, kursDatum);
      }
    }

    // Zero counts as a found rate and is written.
    if (wertschriftenKursKursliste >= 0) {
      // setze WV0_NWaehrungKursKursliste auf neuen wert
      ((v) E_2.M().e().E("child(WV0_NWaehrungKursKursliste)"))
          .R(
              new Double(
                  wertschriftenKursKursliste));
    }
    return;
  }

  @Override
  public void ἁ() {
  }

  @Override
  public void ἇ() {
  }

  @Override
  public boolean ἅ() {
    // Always returns true.
    return true;
  }

  @Override
  public ch.talterio.F.J ἆ() {
    return null;
  }

  @Override
  public void ἃ() {
    // Each step has its own catch, so applyDefaultsByArt still runs when initCurrency throws
    // KlNotAvailableException.
    if (E_2.M().x() && (!E_2.M().D())) {
      try {
        initCurrency();
      } catch (KlNotAvailableException e) {
        ch.talterio.jfw.Q.B("_Kursliste",
            "_Kursliste.KeineVerbindung");
        E_2.M().t();
      }
    }
    try {
      applyDefaultsByArt();
    } catch (KlNotAvailableException e) {
      ch.talterio.jfw.Q.B("_Kursliste", "_Kursliste.KeineVerbindung");
      E_2.M().t();
    }
    ἄ();
  }

  @Override
  public void ἄ() {
  }

  /**
   * Konfiguriere den Tooltip von ℳ
   */
  private void configureTooltip() {
    // ℳ is removed from the shared ToolTipManager and handed to the configuration created with
    // A(0).
    ch.talterio.jastine.K.W toolTipConfiguration = new ch.talterio.jastine.K.W();
    toolTipConfiguration.A(0);
    ToolTipManager.sharedInstance().unregisterComponent(form.ℳ());
    toolTipConfiguration.B(form.ℳ());
  }


}
