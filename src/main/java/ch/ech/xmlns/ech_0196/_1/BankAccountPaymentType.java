/*
 * Binds one dated payment from XML attributes. The getters fill in defaults, CHF for a missing
 * currency and zero for missing gross revenues. Amount and exchange rate stay null when absent.
 */
package ch.ech.xmlns.ech_0196._1;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * One interest payment of the account.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "bankAccountPaymentType")
public class BankAccountPaymentType {

    /**
     * required marks the attribute as mandatory in the schema only; getPaymentDate itself does no
     * check.
     */
    @XmlAttribute(name = "paymentDate", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar paymentDate;
    @XmlAttribute(name = "name")
    protected String name;
    @XmlAttribute(name = "amountCurrency")
    protected String amountCurrency;
    @XmlAttribute(name = "amount")
    protected BigDecimal amount;
    @XmlAttribute(name = "exchangeRate")
    protected BigDecimal exchangeRate;
    @XmlAttribute(name = "grossRevenueA")
    protected BigDecimal grossRevenueA;
    @XmlAttribute(name = "grossRevenueB")
    protected BigDecimal grossRevenueB;

    public XMLGregorianCalendar getPaymentDate() {
        return paymentDate;
    }

    public String getName() {
        return name;
    }

    public String getAmountCurrency() {
        // The default lives only in the getter. The field stays null, so with field access a
        // marshalled copy still omits amountCurrency.
        if (amountCurrency == null) {
            return "CHF";
        }
        return amountCurrency;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public BigDecimal getGrossRevenueA() {
        // Returning BigDecimal.ZERO lets callers add up grossRevenueA of every payment without
        // null checks; for example, 12.50 plus an absent value gives 12.50.
        if (grossRevenueA == null) {
            return BigDecimal.ZERO;
        }
        return grossRevenueA;
    }

    public BigDecimal getGrossRevenueB() {
        if (grossRevenueB == null) {
            return BigDecimal.ZERO;
        }
        return grossRevenueB;
    }

}
