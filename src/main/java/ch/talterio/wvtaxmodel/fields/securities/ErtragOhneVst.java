/*
 * Computes the income on each read: category 4 converts a foreign amount with the income rate and
 * the factor, and every other category sums the income table's column. It listens to the category,
 * the four currency fields, the table itself and the summed column, so either path recomputes when
 * its inputs change.
 */
package ch.talterio.wvtaxmodel.fields.securities;

import ch.talterio.jastine.elements.TableElement;
import ch.talterio.kursliste.implement._1_6_0.db.CurrencyNote_View;

/**
 * Income without withholding tax (WV0_NErtragOhneVst), as IncomeWithTax gives the income with it:
 * outside category 4 the sum of the income table column WE0_NErtragOhneVst; in category 4 the
 * amount in the position's currency (WV0_NErtragOhneVstFremd) times the income rate divided by
 * the factor, once rate and factor are set (outside CHF also the amount), else the stored value.
 */
public class ErtragOhneVst extends ch.talterio.jastine.E.v {

    private static final String[] FOREIGN = {
        "WV0_NWaehrung", "WV0_NWaehrungFaktor", "WV0_NWaehrungKursErtrag", "WV0_NErtragOhneVstFremd",
    };

    public ErtragOhneVst() {
        setKey("WV0_NErtragOhneVst");
        setFormat("#,##0.00");
        setDecimals(2);
        setLength(9);
    }

    @Override
    public double getNumberValue() {
        if ((int) getNumber("WV0_NKategorie") == 4) {
            // A CHF position converts even without a foreign amount, which then gives 0.
            boolean isChf = (int) getNumber("WV0_NWaehrung") == CurrencyNote_View.CURRENCY_SWITZERLAND_ID;
            // the amount as entered: its field reads this one when it is calculated
            Object foreign = getElement("WV0_NErtragOhneVstFremd").getObjectValue();
            if (getElement("WV0_NWaehrungFaktor").isDefined() && getElement("WV0_NWaehrungKursErtrag").isDefined()
                    && (isChf || foreign != null)) {
                // Example: 1000 in foreign currency, with an income rate of 110 and a factor of
                // 100, gives 1100.00.
                return (foreign == null ? 0 : ((Number) foreign).doubleValue()) * getNumber("WV0_NWaehrungKursErtrag")
                        / getNumber("WV0_NWaehrungFaktor");
            }
            // A missing rate or factor, or a non-CHF position without an amount, falls back to the
            // stored value.
            return super.getNumberValue();
        }
        return ((TableElement) getElement("WE0_TblErtraege")).sumColumn("WE0_NErtragOhneVst");
    }

    @Override
    public void addListeners() {
        super.addListeners();
        listenTo("WV0_NKategorie");
        listenTo(FOREIGN);
        getElement("WE0_TblErtraege").addListener(this);
        ((TableElement) getElement("WE0_TblErtraege")).addColumnListener(this, "WE0_NErtragOhneVst");
    }

    @Override
    public void removeListeners() {
        stopListeningTo("WV0_NKategorie");
        stopListeningTo(FOREIGN);
        TableElement table = (TableElement) getElement("WE0_TblErtraege");
        if (table != null) {
            table.removeListener(this);
            table.removeColumnListener(this, "WE0_NErtragOhneVst");
        }
        super.removeListeners();
    }

}
