package ch.talterio.wvtaxmodel.fields.securities;

import ch.talterio.jastine.elements.TableElement;

/**
 * Income without withholding tax (WV0_NErtragOhneVst), as IncomeWithTax gives the income with it:
 * outside category 4 the sum of the income table column WE0_NErtragOhneVst; in category 4 the
 * stored value.
 */
public class ErtragOhneVst extends ch.talterio.jastine.E.v {

    public ErtragOhneVst() {
        setKey("WV0_NErtragOhneVst");
        setFormat("#,##0.00");
        setDecimals(2);
        setLength(9);
    }

    @Override
    public double getNumberValue() {
        if ((int) getNumber("WV0_NKategorie") == 4) {
            return super.getNumberValue();
        }
        return ((TableElement) getElement("WE0_TblErtraege")).sumColumn("WE0_NErtragOhneVst");
    }

    @Override
    public void addListeners() {
        super.addListeners();
        getElement("WV0_NKategorie").addListener(this);
        getElement("WE0_TblErtraege").addListener(this);
        ((TableElement) getElement("WE0_TblErtraege")).addColumnListener(this, "WE0_NErtragOhneVst");
    }

    @Override
    public void removeListeners() {
        if (getElement("WV0_NKategorie") != null) {
            getElement("WV0_NKategorie").removeListener(this);
        }
        TableElement table = (TableElement) getElement("WE0_TblErtraege");
        if (table != null) {
            table.removeListener(this);
            table.removeColumnListener(this, "WE0_NErtragOhneVst");
        }
        super.removeListeners();
    }

}
