/*
 * Receives the searchSecurity reply. JAXB fills four lists from repeated elements of each name:
 * the securities found, the currency notes found, and the currencies and signs they refer to. The
 * lists are filled independently of each other, and nothing in this class links an entry in one
 * list to an entry in another.
 */
package ch.admin.estv.xmlns.ews._1_1_0.ews_service;

import ch.admin.estv.xmlns.ictax._1_6_0.kursliste.Currency;
import ch.admin.estv.xmlns.ictax._1_6_0.kursliste.CurrencyNote;
import ch.admin.estv.xmlns.ictax._1_6_0.kursliste.Security;
import ch.admin.estv.xmlns.ictax._1_6_0.kursliste.Sign;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The securities (or currency notes) found, with the currencies and signs they name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "searchSecurityResponse")
@XmlRootElement(name = "searchSecurityResponse")
public class SearchSecurityResponse {

    protected List<Security> security;
    protected List<CurrencyNote> currencyNote;
    protected List<Currency> currency;
    protected List<Sign> sign;

    /**
     * Each getter creates its list on the first call and returns the live list, so a kind of
     * result that is absent from the reply gives an empty list, not null.
     */
    public List<Security> getSecurity() {
        if (security == null) {
            security = new ArrayList<Security>();
        }
        return security;
    }

    public List<CurrencyNote> getCurrencyNote() {
        if (currencyNote == null) {
            currencyNote = new ArrayList<CurrencyNote>();
        }
        return currencyNote;
    }

    public List<Currency> getCurrency() {
        if (currency == null) {
            currency = new ArrayList<Currency>();
        }
        return currency;
    }

    public List<Sign> getSign() {
        if (sign == null) {
            sign = new ArrayList<Sign>();
        }
        return sign;
    }
}
