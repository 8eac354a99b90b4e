/*
 * Adds data handling to the position panel from F. The three fields are bound to data keys, the
 * type field gets a value converter, and the account number label switches between
 * "_Wertschrift.IBAN" and "_Wertschrift.KontoNr". A listener on the whole data object reruns
 * updateFields on every change.
 */
package ch.talterio.E.B;

import ch.talterio.C.E_2;
import ch.talterio.jfw.P.WB;

public class D extends F
      implements M {

   public D(String title) {
      super(title);
      initialize();
   }
   
   /**
    * The no-argument form relies on F's default title.
    */
   public D() {
      initialize();
   }

   /**
    * This method initializes this
    */
   private void initialize() {
      updateFields();
      bindFields();
      addDataListener();
   }

   /**
    * The IBAN label is chosen only when both the account type and the state are present and
    * E_2.M().A(state, case value, type) returns true. A missing value always gives the account
    * number label.
    */
   private void updateFields() {
      getAccountNumberField().setBehavior(1);
      getTypeField().setBehavior(1);
      getNameField().setBehavior(1);
      int depotKind = E_2.M().A();
      Double type = (Double)E_2.M().e().A("child(WV0_NKontoArt)");
      Double state = (Double)E_2.M().e().A("child(WV0_NStaat)");
      
      if (type != null && state != null && E_2.M().A(Integer.valueOf(state.intValue()), depotKind, type.intValue())) {
         getAccountNumberLabel().setText("_Wertschrift.IBAN");
      } else {
         getAccountNumberLabel().setText("_Wertschrift.KontoNr");
      }
      if (E_2.M().Q()) {
         getAccountNumberField().setBehavior(max(getAccountNumberField().getBehavior(), 1));
         getNameField().setBehavior(max(getNameField().getBehavior(), 1));
         getTypeField().setBehavior(max(getTypeField().getBehavior(), 1));
      }
      repaint();
   }

   private void bindFields() {
      getAccountNumberField().A(E_2.M().e(),
            "child(WV0_CKontoNr)");
      getTypeField().A(E_2.M().e(),
            "child(WV0_NWertschriftArt)");
      getNameField().A(E_2.M().e(),
            "child(WV0_CName)");
      // The converter's A maps the stored Double to the result of I.A for its int value. B returns
      // its argument unchanged.
      getTypeField().C(new ch.talterio.jfw.P.H() {
         public Object A(Object o) {
            return ch.talterio.E.A.I.A(E_2.M().h(), ((Double)o).intValue());
         }
   
         public Object B(Object o) {
            return o;
         }
      });
   }

   private void addDataListener() {
      // Unlike the listeners in C, this one has no null check and is not limited to one key, so
      // every change event reruns updateFields.
      java.beans.PropertyChangeListener changeListener = new java.beans.PropertyChangeListener() {
                  public void propertyChange(java.beans.PropertyChangeEvent e) {
                     updateFields();
                  }
      };
      E_2.M().e().A(changeListener);
   }

   public WB ℱ() {
           return this;
   }

   public void ℳ() {
   }

   public void A(WB part) {
   }

   public void ℰ() {
   }

   public void ℴ() {
   }

   public boolean ℵ() {
      return true;
   }

   public ch.talterio.E.J ℶ() {
      return null;
   }

   public void ℷ() {
   }

   private int max(int x, int y) {
      return x > y ? x : y;
   }
}
