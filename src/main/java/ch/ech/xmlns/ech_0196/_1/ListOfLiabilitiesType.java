/*
 * Maps listOfLiabilitiesType. Repeated liabilityAccount elements and unmatched extension elements
 * are collected in lists that the getters create on first use and return live for callers to fill.
 * Currency falls back to "CHF" when the attribute is absent. The tax-value total and the B revenue
 * total fall back to zero. None of these defaults is written back into a field.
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
@XmlType(name = "listOfLiabilitiesType", propOrder = {
    "liabilityAccount",
    "any"
})
public class ListOfLiabilitiesType {

    // With no annotation, this field maps under FIELD access to liabilityAccount child elements,
    // which come before the any elements in the output.
    protected List<LiabilityAccountType> liabilityAccount;
    @XmlAnyElement(lax = true)
    protected List<Object> any;
    @XmlAttribute(name = "currency")
    protected String currency;
    @XmlAttribute(name = "totalTaxValue")
    protected BigDecimal totalTaxValue;
    @XmlAttribute(name = "totalGrossRevenueB")
    protected BigDecimal totalGrossRevenueB;
    // Catches attributes that match no typed field, keyed by qualified name, so they round-trip
    // unchanged.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    public List<LiabilityAccountType> getLiabilityAccount() {
        if (liabilityAccount == null) {
            liabilityAccount = new ArrayList<LiabilityAccountType>();
        }
        return this.liabilityAccount;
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

    // Missing attribute returns a new BigDecimal 0, for example a list with no totalTaxValue reads
    // as 0, yet re-marshals without the attribute because the field is still null.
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

    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

}
