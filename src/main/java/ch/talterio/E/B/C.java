/*
 * Configures which input fields of a securities-income form are shown or editable, and binds each
 * field to a key in the data object returned by E_2.M().e(). initialize sets the field behaviors
 * first, then binds fields and registers listeners. The listeners rerun updateBehaviors, or only
 * updateDepotBehaviors, when the security type, state, currency or depot value changes. Behaviors
 * depend on the case value from E_2.M().A(), on whether the currency is the Swiss one, and on the
 * depot flag. Currency and country lookups go through E_2.M().b() and can throw
 * KlNotAvailableException; every caller reports it with the "_Kursliste.KeineVerbindung" message
 * and then calls E_2.M().t().
 */
package ch.talterio.E.B;

import ch.talterio.C.E_2;
import ch.talterio.jastine.E.CA;
import ch.talterio.jastine.E.v;
import ch.talterio.jfw.P.WB;
import ch.talterio.jfw.P_2;
import ch.talterio.kursliste.KlNotAvailableException;
import ch.talterio.kursliste.implement._2_0_0.db.Country;
import ch.talterio.kursliste.implement._2_0_0.db.CurrencyWExRate;

public class C extends N implements M {

   /**
    * Both constructors end in initialize, so an instance is fully wired when it is returned,
    * unless the currency list was unavailable.
    */
   public C(String title, ch.talterio.E.R workflow) {
      super(title, workflow);
      initialize();
   }

   public C(ch.talterio.E.R workflow) {
      super(workflow);
      initialize();
   }
   /**
    * This method initializes this
    */
   private void initialize() {
      // The steps run in this order inside one try block, so a KlNotAvailableException in any step
      // skips all later steps, including data binding and listener registration.
      try {
         updateBehaviors();
         setupTaxInstanceSelection();
         if (E_2.M().x()) resetTaxInstance();
         bindValues();
         bindDataSource();
         addChangeListeners();
         // updateBehaviors has already applied the depot rules once. Running them again here,
         // after binding, leaves the two USA withholding fields with the depot-derived behaviors
         // rather than any floor applied later in updateBehaviors.
         Double depot = (Double) E_2.M().e().A("child(WV0_BDepotSchweiz)");
         if (depot != null) {
            updateDepotBehaviors(depot);
         }
      } catch (KlNotAvailableException e) {
         P_2.B("_Kursliste", "_Kursliste.KeineVerbindung");
         E_2.M().t();
      }
   }

   /**
    * Sets the currency label from the key returned by E_2.M().T(). It then writes Integer 0 into
    * WV0_NSteuerertragInstanz, passing true as the third argument.
    */
   private void resetTaxInstance() throws KlNotAvailableException {
      setCurrencyText(E_2.M().T());
      E_2.M().e().A("child(WV0_NSteuerertragInstanz)", new Integer(0), true);
   }

   /**
    * Recomputes the behavior of every field from the current data. Each field is first reset or
    * set to a base value and then overridden case by case, so calling this repeatedly from the
    * listeners gives the same result for the same data. The last assignment to a field wins, which
    * makes the order of the blocks below significant.
    */
   private void updateBehaviors() throws KlNotAvailableException {
      getAccountKindField().setBehavior(1);
      getInterestDateField().resetBehavior();
      getLumpSumPercentField().resetBehavior();
      // Only cases 5, 11, 16, 20 and 26 change the interest date field. Any other case leaves it
      // at its reset behavior, and leaves the account kind field at 1.
      switch (E_2.M().A()) {
         case 5:
         case 11:
         case 16:
            getInterestDateField().setBehavior(0);
            break;
         case 20:
            getInterestDateField().setBehavior(4);
            break;
         case 26:
            getInterestDateField().setBehavior(3);
            getAccountKindField().setBehavior(3);
            break;
      }
      // Case 26 has no branch here, so for that case the lump-sum percent field keeps its reset
      // behavior.
      switch (E_2.M().A()) {
         case 5:
         case 11:
         case 16:
            getLumpSumPercentField().setBehavior(0);
            break;
         case 20:
            getLumpSumPercentField().setBehavior(4);
            break;
      }
      getTotalForeignField().setBehavior(0);
      // The currency is stored as a Double and used as an int key into the currency list; if it is
      // null, the currency fields keep their default behavior and the currency label stays as it was.
      Double currency = (Double) E_2.M().e().A("child(WV0_NWaehrung)");
      boolean swissCurrency = false;
      getTotalField().resetBehavior();
      getCurrencyYieldField().resetBehavior();
      getLumpSumCurrencyField().resetBehavior();
      if (currency != null) {
         // The stored currency value is used as a key into the currency list, and the id of the
         // entry found there decides the outcome. A Swiss entry gives behavior 2 to the three
         // fields; any other entry gives behavior 0.
         if (((CurrencyWExRate) E_2.M().b().getAllCurrencies(null).getFromKey(
               currency.intValue()).A()).getId().intValue() != CurrencyWExRate.CURRENCY_SWITZERLAND_ID) {
            getTotalField().setBehavior(0);
            getCurrencyYieldField().setBehavior(0);
            getLumpSumCurrencyField().setBehavior(0);
         } else {
            swissCurrency = true;
            getTotalField().setBehavior(2);
            getCurrencyYieldField().setBehavior(2);
            getLumpSumCurrencyField().setBehavior(2);
         }
         setCurrencyText(currency.intValue());
      }

      // swissCurrency stays false when the currency is null, so the security rules then take their
      // non-Swiss branch.
      updateSecurityBehaviors(swissCurrency);
      
      getLumpSumForeignCurrencyField().setBehavior(0);
      Double depot = (Double) E_2.M().e().A("child(WV0_BDepotSchweiz)");
      if (depot != null) {
         updateDepotBehaviors(depot);
      }
      // Unlike the check above, this compares the stored currency value itself with the Swiss id,
      // without looking it up in the currency list.
      getSwissDepotField().resetBehavior();
      if (currency != null) {
         if (currency.intValue() == CurrencyWExRate.CURRENCY_SWITZERLAND_ID) {
            getSwissDepotField().setBehavior(2);
         }
      }
      // All four get default behavior 3. Only the tax instance and book value defaults drop to 0
      // when the check below yields 2.
      getCommonField().setDefaultBehavior(3);
      getTaxInstanceField().setDefaultBehavior(3);
      getSecondaryField().setDefaultBehavior(3);
      getBookValueField().setDefaultBehavior(3);
      if (ch.talterio.jastine.L.俓().俱().Ĳ() == 2) {
         getTaxInstanceField().setDefaultBehavior(0);
         getBookValueField().setDefaultBehavior(0);
      }
      if (getCurrencyYieldField().丶() != null
            && getCurrencyYieldField().ἑ() != null) {
         boolean ok = getCurrencyYieldField().丶().B(
               getCurrencyYieldField().ἑ());
         getCurrencyYieldField().µ(ok);
      }
      // When E_2.M().Q() is true, max only raises behaviors, never lowers them. For example, a
      // total field at 0 becomes 1 and one at 3 stays 3. The tax instance field is floored at 2
      // instead of 1.
      if (E_2.M().Q()) {
         getTotalField().setBehavior(max(getTotalField().getBehavior(),
               1));
         getCurrencyYieldField().setBehavior(
               max(getCurrencyYieldField().getBehavior(), 1));
         getTaxInstanceField().setBehavior(
               max(getTaxInstanceField().getBehavior(), 2));
         getBookValueField().setBehavior(
               max(getBookValueField().getBehavior(), 1));
         getTotalForeignField().setBehavior(max(getTotalForeignField().getBehavior(), 1));
         getLumpSumForeignCurrencyField().setBehavior(
               max(getLumpSumForeignCurrencyField().getBehavior(), 1));
         getQualifiedForeignField().setBehavior(
               max(getQualifiedForeignField().getBehavior(), 1));
         getUsaWithholdingForeignField().setBehavior(
               max(getUsaWithholdingForeignField().getBehavior(), 1));
         getLumpSumPercentField().setBehavior(
               max(getLumpSumPercentField().getBehavior(), 1));
         getLumpSumCurrencyField().setBehavior(
               max(getLumpSumCurrencyField().getBehavior(), 1));
         getQualifiedField().setBehavior(
               max(getQualifiedField().getBehavior(), 1));
         getUsaWithholdingField().setBehavior(
               max(getUsaWithholdingField().getBehavior(), 1));
         getInterestDateField().setBehavior(
               max(getInterestDateField().getBehavior(), 1));
      }
      getDepotLinkField().setBehavior(1);    
      // This runs after the floors above, so for case 26 the currency yield field ends at 3 even
      // when Q() is true.
      switch (E_2.M().A()) {
      case 26:
         getCurrencyYieldField().setBehavior(3);
         getDepotLinkField().setBehavior(3);
         break;
      default:
      }
   }

   /**
    * When E_2.G().O() is false, the three qualified fields, label included, get behavior 3.
    * Otherwise the label is left untouched and the two value fields are reset before the case
    * rules apply. Cases outside 5, 11, 16 and 20 keep the reset behaviors.
    */
   private void updateSecurityBehaviors(boolean swissCurrency) {
      if (!E_2.M().G().O()) {
         getQualifiedLabelField().setBehavior(3);
         getQualifiedField().setBehavior(3);
         getQualifiedForeignField().setBehavior(3);
      } else {
         getQualifiedField().resetBehavior();
         getQualifiedForeignField().resetBehavior();
         switch (E_2.M().A()) {
            case 5:
            case 11:
            case 16:
               getQualifiedField().setBehavior(4);
               getQualifiedForeignField().setBehavior(4);
               break;
            case 20:
               // For case 20 with G().A() true and a Swiss currency, the foreign field gets 0 and
               // the other field gets 2. With a non-Swiss currency, both get 0.
               if (E_2.M().G().A()) {
                  getQualifiedForeignField().setBehavior(0);
                  if (swissCurrency) {
                     getQualifiedField().setBehavior(2);
                  } else {
                     getQualifiedField().setBehavior(0);
                  }
               } else {
                  getQualifiedForeignField().setBehavior(4);
                  getQualifiedField().setBehavior(4);
               }
               break;
         }
      }
  }

   /**
    * Fills the tax instance field's choices from the list returned for
    * "WertschriftSteuerertragInstanzAuswahl".
    */
   private void setupTaxInstanceSelection() {
      ch.talterio.jastine.E.V verz = ch.talterio.jastine.L.俓().信();
      getTaxInstanceField().A(new ch.talterio.jfw.W.F(verz.B("WertschriftSteuerertragInstanzAuswahl")));
   }

   /**
    * Binds each field to its data key. The lump-sum percent value is filled in here when it is
    * still empty, so it must run after the fields exist and before the listeners are added.
    */
   private void bindValues() throws KlNotAvailableException {
      CA data = E_2.M().e();
      getCurrencyYieldField().A(data, "child(WV0_NWaehrungKursErtrag)");
      getInterestDateField().A(data, "child(WV0_DtZinstermin)");
      getTaxInstanceField().C(new ch.talterio.jfw.V.D(getTaxInstanceField()));
      getTaxInstanceField().A(data, "child(WV0_NSteuerertragInstanz)");
      getTaxInstanceField().A(new ch.talterio.jastine.K.N());
      getBookValueField().A(data, "child(WV0_NBuchwertSteuerertrag)");
      getTotalField().A(data, "child(WV0_NErtragTotal)");
      getTotalForeignField().A(data, "child(WV0_NErtragTotalFremd)");
      
      getLumpSumPercentField().A(data,
            "child(WV0_NPauschSteueranrechnungProzentInDlg)");
      // When no percent is stored yet, a default is derived from the security type code and the
      // country entry for the state code, using getPaStaValue. If the state code has no country
      // entry, the value stays null.
      if (((Double) E_2.M().e().A(
            "child(WV0_NPauschSteueranrechnungProzentInDlg)")) == null) {
         int staCode = (int)((ch.talterio.jastine.E.E) E_2.M().e().E("child(WV0_NWertschriftArt)")).Ē();
         int stateId = (int)((ch.talterio.jastine.E.E) E_2.M().e().E("child(WV0_NStaat)")).Ē();
         ch.talterio.jfw.W.B fetchedState = E_2.M().b().getAllCountries(null).getFromKey(stateId);
         
         if (fetchedState != null) {
            Country state = (Country) fetchedState.A();
            double value = E_2.M().b().getPaStaValue(state.getCountry(), staCode);
            v dc = (v) E_2.M().e().E("child(WV0_NPauschSteueranrechnungProzentInDlg)");
            E_2.M().e().A("child(WV0_NPauschSteueranrechnungProzentInDlg)", new Double(value), true);
            // The element for the key is fetched before the write, and j(true) is called on it
            // after the write.
            dc.j(true);
            }
      }
      getLumpSumCurrencyField().A(data,
            "child(WV0_NPauschSteueranrechnungWaehrung)");
      getLumpSumForeignCurrencyField().A(data,
            "child(WV0_NPauschSteueranrechnungWaehrungFremd)");
      getUsaWithholdingForeignField().A(data,
            "child(WV0_NRueckbehaltUSAFremd)");
      getUsaWithholdingField().A(data,
            "child(WV0_NRueckbehaltUSA)");
      getQualifiedField().A(data, "child(WV0_NQualBeteiligungenErtrag)");
      getQualifiedForeignField().A(data,
            "child(WV0_NQualBeteiligungenErtragFremd)");
   }

   /**
    * The thirteen value fields bound above all receive the same object from E_2.M().¢().
    */
   private void bindDataSource() {
      ch.talterio.jastine.E.H ds = E_2.M().¢();
      getCurrencyYieldField().A(ds);
      getInterestDateField().A(ds);
      getTaxInstanceField().A(ds);
      getBookValueField().A(ds);
      getTotalField().A(ds);
      getTotalForeignField().A(ds);
      getLumpSumPercentField().A(ds);
      getLumpSumForeignCurrencyField().A(ds);
      getLumpSumCurrencyField().A(ds);
      getUsaWithholdingForeignField().A(ds);
      getUsaWithholdingField().A(ds);
      getQualifiedField().A(ds);
      getQualifiedForeignField().A(ds);
   }

   /**
    * The first two listeners are identical: null or empty-string values are ignored, and any other
    * value reruns the full updateBehaviors.
    */
   private void addChangeListeners() {
      java.beans.PropertyChangeListener uiChange = new java.beans.PropertyChangeListener() {

         public void propertyChange(java.beans.PropertyChangeEvent evt) {
            if (evt.getNewValue() == null || "".equals(evt.getNewValue())) {
               return;
            }
            try {
               updateBehaviors();
            } catch (KlNotAvailableException e) {
               P_2.B("_Kursliste", "_Kursliste.KeineVerbindung");
               E_2.M().t();
            }
         }
      };
      java.beans.PropertyChangeListener uiChangeState = new java.beans.PropertyChangeListener() {
         
         public void propertyChange(java.beans.PropertyChangeEvent evt) {
            if (evt.getNewValue() == null || "".equals(evt.getNewValue())) {
               return;
            }
            try {
               updateBehaviors();
            } catch (KlNotAvailableException e) {
               P_2.B("_Kursliste", "_Kursliste.KeineVerbindung");
               E_2.M().t();
            }
         }
      };
      java.beans.PropertyChangeListener uiSwitchChange = new java.beans.PropertyChangeListener() {

         // Only the depot rules are rerun here, with the new value cast to Double. The floors from
         // E_2.M().Q() are therefore not reapplied to the USA withholding fields on this path.
         public void propertyChange(java.beans.PropertyChangeEvent evt) {
            if (evt.getNewValue() == null || "".equals(evt.getNewValue())) {
               return;
            }
            try {
               updateDepotBehaviors((Double) evt.getNewValue());
            } catch (KlNotAvailableException e) {
               P_2.B("_Kursliste", "_Kursliste.KeineVerbindung");
               E_2.M().t();
            }
         }
      };
      java.beans.PropertyChangeListener uiChangeCurrency = new java.beans.PropertyChangeListener() {
         
         public void propertyChange(java.beans.PropertyChangeEvent evt) {
            // Only Double values trigger an update, which also skips null and empty values.
            if (!(evt.getNewValue() instanceof Double)) return;
            try {
               updateBehaviors();
            } catch (KlNotAvailableException e) {
               P_2.B("_Kursliste", "_Kursliste.KeineVerbindung");
               E_2.M().t();
            }
         }
      };
      E_2.M().e().A(uiChange, "child(WV0_NWertschriftArt)");
      E_2.M().e().A(uiSwitchChange, "child(WV0_BDepotSchweiz)");
      E_2.M().e().A(uiChangeCurrency, "child(WV0_NWaehrung)");
      E_2.M().e().A(uiChangeState, "child(WV0_NStaat)");
   }

   /**
    * Looks up the currency entry by key and shows its currency text in the label. The key must
    * exist in the list, because the result is dereferenced without a null check.
    */
   private void setCurrencyText(int krsId) throws KlNotAvailableException {
      CurrencyWExRate currency = (CurrencyWExRate) E_2.M().b().getAllCurrencies(null)
            .getFromKey(krsId).A();
      getCurrencyLabel().setText(currency.getCurrency());
   }

   /**
    * Sets only the two USA withholding fields from the case value, the depot flag, the currency
    * and, for case 11, whether the state's country code is "US". Both fields are reset first, so
    * any case without a branch leaves them at their reset behaviors.
    */
   private void updateDepotBehaviors(Double depot) throws KlNotAvailableException {
      boolean inSwitzerland = ch.talterio.jfw.U.C.C(depot);
      Double currency = (Double)E_2.M().e().A("child(WV0_NWaehrung)");
      getUsaWithholdingField().resetBehavior();
      getUsaWithholdingForeignField().resetBehavior();
      
      boolean isUS = false;
      switch (E_2.M().A()) {
      case 5:
      case 16:
         getUsaWithholdingForeignField().setBehavior(4);
         getUsaWithholdingField().setBehavior(4);
         break;
      case 11:
         Double state = (Double)E_2.M().e().A("child(WV0_NStaat)");
         if (state != null) {
            ch.talterio.jfw.W.B countryB = E_2.M().b().getAllCountries(null).getFromKey(state.intValue());
            if (countryB != null) {
               Country c = (Country)countryB.A();
               if (c.getCountry().equals("US")) {
                  isUS = true;
               }
            }
         }
         // Example for case 11: with a non-Swiss currency, a depot in Switzerland and the US as
         // the country, both fields get 0. With the same currency but no US country, the foreign
         // field gets 4 and the other field gets 2.
         if (currency != null && currency.intValue() != CurrencyWExRate.CURRENCY_SWITZERLAND_ID) {
               if (inSwitzerland && isUS) {
                  getUsaWithholdingForeignField().setBehavior(0);
                  getUsaWithholdingField().setBehavior(0);
               } else {
                  getUsaWithholdingForeignField().setBehavior(4);
                  getUsaWithholdingField().setBehavior(2);
               }
         } else {
            if (inSwitzerland && isUS) {
               getUsaWithholdingForeignField().setBehavior(0);
            } else {
               getUsaWithholdingForeignField().setBehavior(4);
            }
            getUsaWithholdingField().setBehavior(2);
         }
         break;
      case 20:
         // For case 20, the foreign field follows only the depot flag. The other field is 2 for a
         // Swiss currency, and otherwise 0 inside Switzerland and 2 outside it.
         if (inSwitzerland) {
            getUsaWithholdingForeignField().setBehavior(0);
         } else {
            getUsaWithholdingForeignField().setBehavior(4);
         }
         if (currency != null && currency.intValue() == CurrencyWExRate.CURRENCY_SWITZERLAND_ID) {
            getUsaWithholdingField().setBehavior(2);
         } else {
            if (inSwitzerland) {
               getUsaWithholdingField().setBehavior(0);
            } else {
               getUsaWithholdingField().setBehavior(2);
            }
         }
         break;
      case 26:
         getUsaWithholdingField().setBehavior(2);
         break;
      }
   }

   /**
    * These methods return fixed values or do nothing; only ℳ and ℱ carry logic.
    */
   public boolean ℵ() {
      return true;
   }

   public ch.talterio.E.J ℶ() {
      return null;
   }

   public void ℷ() {
   }

   public void A(WB part) {
   }

   public void ℰ() {
   }

   public void ℴ() {
   }

   /**
    * Repeats the tax-instance reset that initialize performs when E_2.M().x() is true, then calls
    * ℴ, which is empty.
    */
   public void ℳ() {
      if (E_2.M().x()) {
         try {
            resetTaxInstance();
         } catch (KlNotAvailableException e1) {
            P_2.B("_Kursliste", "_Kursliste.KeineVerbindung");
            E_2.M().t();
         }
      }
      ℴ();
   }

   public WB ℱ() {
           return this;
   }

   /**
    * Returns the larger of the two behavior values; it is used to apply the floors under
    * E_2.M().Q().
    */
   private int max(int x, int y) {
      return x > y ? x : y;
   }
}
