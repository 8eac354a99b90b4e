package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.R;
import ch.talterio.jastine.E.__;
import ch.talterio.jfw.U.F;

/**
 * Beschreibung Raster/Formular
 */
public class CBezeichnungFormular extends R implements __ {

    /**
     * Konstruktor
     */
    public CBezeichnungFormular() {
        super();
        R("WV0_CBezeichnungFormular");
        À(70);
    }

    /**
     * Every override returns or calls the R version unchanged; only the key and the 70 set in the
     * constructor are specific to this element.
     */
    public String 〡() {
        return super.〡();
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
