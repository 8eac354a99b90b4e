/*
 * Maps an XML element of type listOfBankAccountsType to Java through JAXB field access. Child
 * elements go to the bankAccount list and the lax any list, and the currency and four totals go to
 * XML attributes. The list getters create an empty list on first use and return that same list, so
 * callers fill it in place because there is no list setter. The scalar getters return "CHF" or
 * zero when an attribute is absent but never store that default, so an unset attribute stays unset
 * when the object is written back out.
 */
package ch.ech.xmlns.ech_0196._1;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "listOfBankAccountsType", propOrder = {
    "bankAccount",
    "any"
})
public class ListOfBankAccountsType {

    // This field has no annotation, so under FIELD access it maps to repeated bankAccount child
    // elements, and propOrder writes them before any extension elements.
    protected List<BankAccountType> bankAccount;
    // Receives child elements that bankAccount does not match; with lax, elements whose names the
    // JAXBContext knows become bound objects and the rest stay DOM elements.
    @XmlAnyElement(lax = true)
    protected List<Object> any;
    @XmlAttribute(name = "currency")
    protected String currency;
    @XmlAttribute(name = "totalTaxValue")
    protected BigDecimal totalTaxValue;
    @XmlAttribute(name = "totalGrossRevenueA")
    protected BigDecimal totalGrossRevenueA;
    @XmlAttribute(name = "totalGrossRevenueB")
    protected BigDecimal totalGrossRevenueB;
    @XmlAttribute(name = "totalWithHoldingTaxClaim")
    protected BigDecimal totalWithHoldingTaxClaim;
    // Keeps every attribute that has no typed field here, keyed by qualified name, so unknown
    // attributes survive a read and a write.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    public List<BankAccountType> getBankAccount() {
        if (bankAccount == null) {
            bankAccount = new ArrayList<BankAccountType>();
        }
        return this.bankAccount;
    }

    public List<Object> getAny() {
        if (any == null) {
            any = new ArrayList<Object>();
        }
        return this.any;
    }

    public String getCurrency() {
        if (currency == null) {
            return "CHF";
        } else {
            return currency;
        }
    }

    public void setCurrency(String value) {
        this.currency = value;
    }

    // An absent attribute yields a new BigDecimal 0 on each call, so this getter cannot tell a
    // missing total from an explicit 0, while the field itself stays null.
    public BigDecimal getTotalTaxValue() {
        if (totalTaxValue == null) {
            return new BigDecimal("0");
        } else {
            return totalTaxValue;
        }
    }

    public void setTotalTaxValue(BigDecimal value) {
        this.totalTaxValue = value;
    }

    public BigDecimal getTotalGrossRevenueA() {
        if (totalGrossRevenueA == null) {
            return new BigDecimal("0");
        } else {
            return totalGrossRevenueA;
        }
    }

    public void setTotalGrossRevenueA(BigDecimal value) {
        this.totalGrossRevenueA = value;
    }

    public BigDecimal getTotalGrossRevenueB() {
        if (totalGrossRevenueB == null) {
            return new BigDecimal("0");
        } else {
            return totalGrossRevenueB;
        }
    }

    public void setTotalGrossRevenueB(BigDecimal value) {
        this.totalGrossRevenueB = value;
    }

    public BigDecimal getTotalWithHoldingTaxClaim() {
        if (totalWithHoldingTaxClaim == null) {
            return new BigDecimal("0");
        } else {
            return totalWithHoldingTaxClaim;
        }
    }

    public void setTotalWithHoldingTaxClaim(BigDecimal value) {
        this.totalWithHoldingTaxClaim = value;
    }

    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

}
