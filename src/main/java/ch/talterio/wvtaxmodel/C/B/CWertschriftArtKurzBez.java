package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.R;
import ch.talterio.jastine.E.__;
import ch.talterio.jfw.U.F;

/**
 * Kurzbezeichnung Wertschriftenart
 */
public class CWertschriftArtKurzBez extends R implements __ {
    /**
     * Konstruktor
     */
    public CWertschriftArtKurzBez() {
        super();
        R("WV0_CWertschriftArtKurzBez");
    }

    /**
     * Every override returns or calls the R version unchanged; the constructor's key is the only
     * behaviour of its own.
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
