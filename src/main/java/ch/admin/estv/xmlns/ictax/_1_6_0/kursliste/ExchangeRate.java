/*
 * Holds one rate from a searchExchangeRate reply: the currency code, the day, the value in francs
 * and the number of units that the value is quoted for.
 */
package ch.admin.estv.xmlns.ictax._1_6_0.kursliste;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * The rate of a currency in francs on a day, per denomination units.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "exchangeRate")
public class ExchangeRate {

    protected long id;
    protected String currency;
    /**
     * Bound as xs:date, so only the day is read and written.
     */
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar date;
    /**
     * The value covers denomination units, so one unit is worth the value divided by the
     * denomination; for example, value 6.50 with denomination 100 gives 0.065 francs per unit. An
     * absent denomination reads as 0, and any such division must guard against that.
     */
    protected BigDecimal value;
    protected int denomination;

    public long getId() { return id; }
    public void setId(long v) { id = v; }
    public String getCurrency() { return currency; }
    public void setCurrency(String v) { currency = v; }
    public XMLGregorianCalendar getDate() { return date; }
    public void setDate(XMLGregorianCalendar v) { date = v; }
    public BigDecimal getValue() { return value; }
    public void setValue(BigDecimal v) { value = v; }
    public int getDenomination() { return denomination; }
    public void setDenomination(int v) { denomination = v; }
}
