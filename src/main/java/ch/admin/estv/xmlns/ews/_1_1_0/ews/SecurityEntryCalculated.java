/*
 * Carries the result of an income calculation for one holding: a flag saying whether it was
 * calculated, the franc totals split by withholding tax, and the single Payment lines behind them.
 * The values are kept as received and are not summed or checked here.
 */
package ch.admin.estv.xmlns.ews._1_1_0.ews;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The income of a holding as the service calculated it: its payments and their totals with and
 * without withholding tax.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "securityEntryCalculated")
public class SecurityEntryCalculated {

    /**
     * This field is primitive, so an absent element reads as false.
     */
    protected boolean calculated;
    protected BigDecimal paymentValueTotalCHFWithHoldingTax;
    protected BigDecimal paymentValueTotalCHFWithoutHoldingTax;
    protected List<Payment> payment;

    public boolean isCalculated() { return calculated; }
    public void setCalculated(boolean value) { calculated = value; }
    public BigDecimal getPaymentValueTotalCHFWithHoldingTax() { return paymentValueTotalCHFWithHoldingTax; }
    public void setPaymentValueTotalCHFWithHoldingTax(BigDecimal value) { paymentValueTotalCHFWithHoldingTax = value; }
    public BigDecimal getPaymentValueTotalCHFWithoutHoldingTax() { return paymentValueTotalCHFWithoutHoldingTax; }
    public void setPaymentValueTotalCHFWithoutHoldingTax(BigDecimal value) { paymentValueTotalCHFWithoutHoldingTax = value; }

    /**
     * Creates the list on first use and returns the live list, so an empty result and an absent
     * element look the same to callers.
     */
    public List<Payment> getPayment() {
        if (payment == null) {
            payment = new ArrayList<Payment>();
        }
        return payment;
    }
}
