package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.E;
import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.v;
import ch.talterio.jfw.U.F;

/**
 * Wertschrift ID number (VALOR number)
 */
public class NValorNr extends v implements __ {
   public NValorNr() {
       super();
       R("WV0_NValorNr");
       À(9);
   }

   public double ↂ() {
       return super.ↂ();
   }

   /**
    * Any set value resets WV0_BAusPerueb to 0 before the v check. The reset happens even if
    * super.C then rejects the value.
    */
   public boolean C(F value) {
       // 偨 is the unset value inherited from the framework
       if (value.A() != 偨) {
           ((E) M("WV0_BAusPerueb")).R(new Double(0));
       }
       return super.C(value);
   }

   /**
    * Beobachte Statusänderungen des Elements (Ereignisbehandlung)
    */
   public void Ē() {
       super.Ē();
   }

   /**
    * Entferne Instanz aus den Beobachtern aller übergeordneten Elemente
    */

   public void ď() {
       super.ď();
   }
}
