/*
 * Holds one currency note from a searchSecurity reply: its Kursliste id, a deleted flag, its
 * country and currency codes, its denomination and its Yearend value.
 */
package ch.admin.estv.xmlns.ictax._1_6_0.kursliste;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A currency note (foreign currency) of the Kursliste with its year-end rate.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "currencyNote")
public class CurrencyNote {

    /**
     * The id, deleted and denomination fields are primitive and can't be null. An absent element
     * leaves them at 0 or false, which can't be told apart from a zero or false that was actually
     * sent.
     */
    protected long id;
    protected boolean deleted;
    protected String country;
    protected String currency;
    protected int denomination;
    protected Yearend yearend;

    public long getId() { return id; }
    public void setId(long value) { id = value; }
    public boolean isDeleted() { return deleted; }
    public void setDeleted(boolean value) { deleted = value; }
    public String getCountry() { return country; }
    public void setCountry(String value) { country = value; }
    public String getCurrency() { return currency; }
    public void setCurrency(String value) { currency = value; }
    public int getDenomination() { return denomination; }
    public void setDenomination(int value) { denomination = value; }
    /**
     * Null when the reply has no yearend element.
     */
    public Yearend getYearend() { return yearend; }
    public void setYearend(Yearend value) { yearend = value; }
}
