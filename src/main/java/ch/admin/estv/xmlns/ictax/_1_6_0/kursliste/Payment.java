/*
 * Holds one payment event of a Kursliste security as it arrives inside Security.getPayment() in a
 * searchSecurity reply. It carries the payment's dates, currency and type, its amount in francs or
 * as a percent, a set of flags and its footnotes. Its simple name is the same as the calculated
 * Payment in the ews package, so code that uses both must qualify one of them.
 */
package ch.admin.estv.xmlns.ictax._1_6_0.kursliste;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * A payment (dividend, interest, distribution) of a security in the Kursliste.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "payment")
public class Payment {

    /**
     * A primitive id, so an absent element reads as 0.
     */
    protected long id;
    /**
     * paymentDate and exDate are both bound as xs:date, so only the day is kept, and each is null
     * when absent.
     */
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar paymentDate;
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar exDate;
    protected String currency;
    protected String paymentType;
    /**
     * Both values are kept as received; nothing here derives the franc amount from the percent, or
     * the percent from the amount.
     */
    protected BigDecimal paymentValueCHF;
    protected BigDecimal percent;
    /**
     * A plain string here, while SearchSecurityResponse returns Sign objects; nothing in this
     * class links the two.
     */
    protected String sign;
    protected String variant;
    /**
     * The five flags are primitives, so each absent element reads as false rather than as unknown.
     */
    protected boolean capitalGain;
    protected boolean gratis;
    protected boolean withHoldingTax;
    protected boolean taxEvent;
    protected boolean deleted;
    protected List<Legend> legend;

    public long getId() { return id; }
    public void setId(long value) { id = value; }
    public XMLGregorianCalendar getPaymentDate() { return paymentDate; }
    public void setPaymentDate(XMLGregorianCalendar value) { paymentDate = value; }
    public XMLGregorianCalendar getExDate() { return exDate; }
    public void setExDate(XMLGregorianCalendar value) { exDate = value; }
    public String getCurrency() { return currency; }
    public void setCurrency(String value) { currency = value; }
    public String getPaymentType() { return paymentType; }
    public void setPaymentType(String value) { paymentType = value; }
    public BigDecimal getPaymentValueCHF() { return paymentValueCHF; }
    public void setPaymentValueCHF(BigDecimal value) { paymentValueCHF = value; }
    public BigDecimal getPercent() { return percent; }
    public void setPercent(BigDecimal value) { percent = value; }
    public String getSign() { return sign; }
    public void setSign(String value) { sign = value; }
    public String getVariant() { return variant; }
    public void setVariant(String value) { variant = value; }
    public boolean isCapitalGain() { return capitalGain; }
    public void setCapitalGain(boolean value) { capitalGain = value; }
    public boolean isGratis() { return gratis; }
    public void setGratis(boolean value) { gratis = value; }
    public boolean isWithHoldingTax() { return withHoldingTax; }
    public void setWithHoldingTax(boolean value) { withHoldingTax = value; }
    public boolean isTaxEvent() { return taxEvent; }
    public void setTaxEvent(boolean value) { taxEvent = value; }
    public boolean isDeleted() { return deleted; }
    public void setDeleted(boolean value) { deleted = value; }

    /**
     * Created on first use and returned as the live list of footnotes; it is empty, never null.
     */
    public List<Legend> getLegend() {
        if (legend == null) {
            legend = new ArrayList<Legend>();
        }
        return legend;
    }
}
