/*
 * Calculates one CHF income amount per row through ErtragSpalte, which listens to all six source
 * columns passed here. isCalculable decides whether the calculation runs, and calculate applies
 * it.
 */
package ch.talterio.wvtaxmodel.fields.securities;

/**
 * An amount in CHF of an income row: for a position valued by the piece (WV0_NWertart 2) the row's
 * quantity (WE0_NMenge) times the income per piece (WE0_NErtragStueck) times the rate
 * (WE0_NWaehrungKurs); for one valued by its nominal (WV0_NWertart 1) the row's nominal (WE0_NMenge)
 * times its interest rate in % (WE0_NZinssatz) / 100 times the rate. "Ertrag mit VSt" (WE0_NErtragMitVst) and "Ertrag ohne VSt"
 * (WE0_NErtragOhneVst) take it in the column the row's WE0_NErtragTypAuswahl picks (2 with, 1
 * without withholding tax), "Ertrag CHF" (WE0_NErtragTotal) in any case.
 */
public class ErtragBetrag extends ErtragSpalte {

    private final int typ;

    /**
     * @param typ the WE0_NErtragTypAuswahl that picks the column, 0 for every row
     */
    public ErtragBetrag(String key, int typ) {
        super(key, "WE0_NMenge", "WE0_NErtragStueck", "WE0_NZinssatz", "WE0_NWaehrungKurs",
                "WE0_NErtragTypAuswahl", "WV0_NWertart");
        this.typ = typ;
        setFormat("#,##0.00");
        setDecimals(2);
    }

    @Override
    boolean isCalculable() {
        double wertart = getNumber("WV0_NWertart");
        // Every part must hold: a unit value that fits the valuation type, the row's type matching
        // unless typ is 0, and both quantity and rate present. Any Wertart other than 1 or 2 keeps
        // the stored value.
        return (wertart == 2 && isDefined("WE0_NErtragStueck") || wertart == 1 && isDefined("WE0_NZinssatz"))
                && (typ == 0 || getNumber("WE0_NErtragTypAuswahl") == typ)
                && isDefined("WE0_NMenge") && isDefined("WE0_NWaehrungKurs");
    }

    @Override
    double calculate() {
        double ertrag = getNumber("WV0_NWertart") == 1 ? getNumber("WE0_NZinssatz") / 100 : getNumber("WE0_NErtragStueck");
        // Example: valued by the piece, 50 pieces at 1.20 with rate 0.9 give 54.00; valued by
        // nominal, 10000 at 2.5 % with rate 1 give 250.00.
        return getNumber("WE0_NMenge") * ertrag * getNumber("WE0_NWaehrungKurs");
    }

}
