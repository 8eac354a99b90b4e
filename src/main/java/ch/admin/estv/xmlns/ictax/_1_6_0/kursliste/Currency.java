/*
 * Holds one currency listed in a searchSecurity reply: its code and its names in each language as
 * LangText entries.
 */
package ch.admin.estv.xmlns.ictax._1_6_0.kursliste;

import ch.admin.estv.xmlns.ews._1_1_0.ews.LangText;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A currency with its name in each language.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "currency")
public class Currency {

    protected String currency;
    protected List<LangText> currencyName;

    public String getCurrency() { return currency; }
    public void setCurrency(String value) { currency = value; }

    /**
     * Created on first use and returned as the live list; it is empty when the reply has no names.
     */
    public List<LangText> getCurrencyName() {
        if (currencyName == null) {
            currencyName = new ArrayList<LangText>();
        }
        return currencyName;
    }
}
