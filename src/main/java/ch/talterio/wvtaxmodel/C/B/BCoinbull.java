package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.q;
import ch.talterio.jfw.U.F;

public class BCoinbull extends q implements __ {
    /**
     * Konstruktor
     */
    public BCoinbull() {
        super();
        R("WV0_BCoinbull");
    }

    /**
     * All four overrides return or call the q version unchanged, so this element gets all its
     * behaviour beyond its key from q.
     */
    public double ↂ() {
        return super.ↂ();
    }

    public boolean C(F value) {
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
