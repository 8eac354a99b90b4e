/*
 * Carries one payment line of a calculated holding back from the income calculation: the day, the
 * quantity, the amount per piece, the franc total and whether withholding tax applies. Nothing
 * here computes the total or checks it against quantity times amount, so the values are kept as
 * received. Its simple name is the same as the Kursliste Payment class, so code that uses both
 * must qualify one of them.
 */
package ch.admin.estv.xmlns.ews._1_1_0.ews;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * A payment the service calculated for a holding: the quantity it is paid on, the amount per piece
 * and in total, in francs.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "calculatedPayment")
public class Payment {

    /**
     * Bound as xs:date, so only the day is written and read, for example 2023-05-12.
     */
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar paymentDate;
    protected BigDecimal quantity;
    protected BigDecimal paymentValueCHF;
    protected BigDecimal paymentValueTotalCHF;
    /**
     * This field is primitive, so an absent element leaves it false.
     */
    protected boolean withHoldingTax;

    public XMLGregorianCalendar getPaymentDate() { return paymentDate; }
    public void setPaymentDate(XMLGregorianCalendar value) { paymentDate = value; }
    public BigDecimal getQuantity() { return quantity; }
    public void setQuantity(BigDecimal value) { quantity = value; }
    public BigDecimal getPaymentValueCHF() { return paymentValueCHF; }
    public void setPaymentValueCHF(BigDecimal value) { paymentValueCHF = value; }
    public BigDecimal getPaymentValueTotalCHF() { return paymentValueTotalCHF; }
    public void setPaymentValueTotalCHF(BigDecimal value) { paymentValueTotalCHF = value; }
    public boolean isWithHoldingTax() { return withHoldingTax; }
    public void setWithHoldingTax(boolean value) { withHoldingTax = value; }
}
