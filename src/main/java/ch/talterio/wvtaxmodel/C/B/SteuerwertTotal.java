/*
 * Double-valued element keyed WV0_NSteuerwertTotal. When ċ() is true for WV0_NWaehrungKurs, ↂ
 * converts WV0_NSteuerwertFremdwaehrung with that rate and WV0_NWaehrungFaktor; when
 * WV0_BESteuerAuszugUnchanged holds, or there is no rate, it keeps the superclass value. C and D
 * both check the sign of the entered value by WV0_NWertschriftArt code, but with different
 * outcomes. getIsMandatory depends on state reached through E_2.M().
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.C.E_2;
import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.v;
import ch.talterio.jfw.U.F;
import ch.talterio.wvtaxmodel.C_2;

public class SteuerwertTotal extends v implements __, C_2 {
  public SteuerwertTotal() {
    R("WV0_NSteuerwertTotal");
  }

  public double ↂ() {
    L("WV0_BAusDialog");
    double WaehrungFaktor = H("WV0_NWaehrungFaktor");
    if (L("WV0_BESteuerAuszugUnchanged")) {
      return super.ↂ();
    }
    // Only an exact 0 is replaced by 1, so the division below never uses a zero factor.
    if (WaehrungFaktor == 0) WaehrungFaktor = 1;
    if (M("WV0_NWaehrungKurs").ċ()) {
      i(((v) M("WV0_NSteuerwertFremdwaehrung")).ↁ());
      // The result is rate times foreign value over factor, rounded by Math.round. For example,
      // rate 0.95 on 10500 with factor 1 gives 9975, and rate 95 with factor 100 gives the same
      // 9975.
      double value = (Math.round(H("WV0_NWaehrungKurs") * H("WV0_NSteuerwertFremdwaehrung") / WaehrungFaktor));
      // For WV0_NKontoArt 8, a result not above E_2.M().G().g() becomes 0; other account codes
      // keep the rounded value.
      if (H("WV0_NKontoArt") == 8 && value <= E_2.M().G().g()) return 0;
      return value;
    }
    return super.ↂ();
  }

  public boolean C(F fdv) {
    Double currentValue = (Double) fdv.B();
    v steuerwertFremdwaehrung = (v) M("WV0_NSteuerwertFremdwaehrung");
    // A null value skips every sign check and only reaches the rate reset at the end.
    if (fdv.B() != null) {
      boolean isSchwarzerFondsOderEVFZ = H("WV0_NWertschriftArt") == 12;
      boolean isArt24Oder25 = H("WV0_NWertschriftArt") == 24 || H("WV0_NWertschriftArt") == 25;
      if (isArt24Oder25 && currentValue != null && currentValue > 0) {
        h("_Validierung.WertPositiv");
      }
      // Codes 12, 24 and 25 return true here, so a positive value for 24 or 25 is still accepted
      // by C after the message from h.
      if (isSchwarzerFondsOderEVFZ || isArt24Oder25) {
        // On both return paths, the WV0_NWaehrungKurs field is set to null through P whenever ċ()
        // is true for the foreign value.
        if (steuerwertFremdwaehrung.ċ()) ((v) M("WV0_NWaehrungKurs")).P(null);
        return true;
      }
      // Negative values are refused only while WV0_BAusDialog is true; otherwise C accepts them.
      if (L("WV0_BAusDialog")) {
        if (currentValue != null && currentValue < 0) {
          h("_Validierung.WertNegativ");
          return false;
        }
      }
    }
    if (steuerwertFremdwaehrung.ċ()) ((v) M("WV0_NWaehrungKurs")).P(null);
    return true;
  }

  public boolean D(F fdv) {
    boolean isSchwarzerFondsOderEVFZ = H("WV0_NWertschriftArt") == 12;
    boolean isArt24Oder25 = H("WV0_NWertschriftArt") == 24 || H("WV0_NWertschriftArt") == 25;
    Double currentValue = (Double) fdv.B();
    // Unlike C, D refuses positive values for codes 24 and 25 and ignores WV0_BAusDialog. For
    // example, code 24 with 500 fails, code 12 with -500 passes, and code 3 with -500 fails.
    if (isSchwarzerFondsOderEVFZ || isArt24Oder25) {
      if (isArt24Oder25) {
        if (currentValue != null && currentValue > 0) {
          h("_Validierung.WertPositiv");
          return false;
        }
      }
      return true;
    }
    if (currentValue != null && currentValue < 0) {
      h("_Validierung.WertNegativ");
      return false;
    }
    return true;
  }

  public void Ē() {
    super.Ē();
    M("WV0_BAusDialog").C(this);
    M("WV0_NWaehrungFaktor").C(this);
    M("WV0_BESteuerAuszugUnchanged").C(this);
    M("WV0_NWaehrungKurs").C(this);
    M("WV0_NSteuerwertFremdwaehrung").C(this);
    M("WV0_NKontoArt").C(this);
  }

  public void ď() {
    super.ď();
    if (M("WV0_BAusDialog") != null) M("WV0_BAusDialog").D(this);
    if (M("WV0_NWaehrungFaktor") != null) M("WV0_NWaehrungFaktor").D(this);
    if (M("WV0_BESteuerAuszugUnchanged") != null) M("WV0_BESteuerAuszugUnchanged").D(this);
    if (M("WV0_NWaehrungKurs") != null) M("WV0_NWaehrungKurs").D(this);
    if (M("WV0_NSteuerwertFremdwaehrung") != null) M("WV0_NSteuerwertFremdwaehrung").D(this);
    if (M("WV0_NKontoArt") != null) M("WV0_NKontoArt").D(this);
  }

  public boolean getIsMandatory() {
    // The element is mandatory unless P() is true and ¥() differs from 8; P() true with ¥() equal
    // to 8 keeps it mandatory.
    if (E_2.M().G().P() && E_2.M().¥() != 8) return false;
    return true;
  }
}
