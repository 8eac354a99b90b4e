/*
 * Maps listOfLumpSumTaxCreditType. It holds depot child elements and extension elements in lazily
 * created live lists, plus a currency and six total attributes. Currency defaults to "CHF" and
 * five of the totals default to zero when absent. totalGrossRevenueBCanton has no default.
 * Defaults are returned but never stored, so absent attributes stay absent when the object is
 * marshalled. Attributes without a typed field are kept in otherAttributes.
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
@XmlType(name = "listOfLumpSumTaxCreditType", propOrder = {
    "depot",
    "any"
})
public class ListOfLumpSumTaxCreditType {

    // Depot children come before any extension elements, as fixed by propOrder; the getter creates
    // the list when it is first needed.
    protected List<LumpSumTaxCreditDepotType> depot;
    // With lax, unknown elements the JAXBContext can bind are unmarshalled to objects, and the
    // others remain DOM elements.
    @XmlAnyElement(lax = true)
    protected List<Object> any;
    @XmlAttribute(name = "currency")
    protected String currency;
    @XmlAttribute(name = "totalTaxValue")
    protected BigDecimal totalTaxValue;
    @XmlAttribute(name = "totalGrossRevenueB")
    protected BigDecimal totalGrossRevenueB;
    @XmlAttribute(name = "totalGrossRevenueBCanton")
    protected BigDecimal totalGrossRevenueBCanton;
    @XmlAttribute(name = "totalLumpSumTaxCredit")
    protected BigDecimal totalLumpSumTaxCredit;
    @XmlAttribute(name = "totalNonRecoverableTax")
    protected BigDecimal totalNonRecoverableTax;
    @XmlAttribute(name = "totalAdditionalWithHoldingTaxUSA")
    protected BigDecimal totalAdditionalWithHoldingTaxUSA;
    // Stores any attribute that matches none of the typed fields, keyed by qualified name, so it
    // is written back out.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    // Returns the live list, so adding to it changes what is marshalled, and there is no setter to
    // replace it.
    public List<LumpSumTaxCreditDepotType> getDepot() {
        if (depot == null) {
            depot = new ArrayList<LumpSumTaxCreditDepotType>();
        }
        return this.depot;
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

    // This canton total has no zero default: it returns null when the attribute is absent, while
    // totalGrossRevenueB reads as 0 in the same situation.
    public BigDecimal getTotalGrossRevenueBCanton() {
        return totalGrossRevenueBCanton;
    }

    public void setTotalGrossRevenueBCanton(BigDecimal value) {
        this.totalGrossRevenueBCanton = value;
    }

    // Absent returns a new BigDecimal 0 on each call; the field is left null.
    public BigDecimal getTotalLumpSumTaxCredit() {
        if (totalLumpSumTaxCredit == null) {
            return new BigDecimal("0");
        } else {
            return totalLumpSumTaxCredit;
        }
    }

    public void setTotalLumpSumTaxCredit(BigDecimal value) {
        this.totalLumpSumTaxCredit = value;
    }

    public BigDecimal getTotalNonRecoverableTax() {
        if (totalNonRecoverableTax == null) {
            return new BigDecimal("0");
        } else {
            return totalNonRecoverableTax;
        }
    }

    public void setTotalNonRecoverableTax(BigDecimal value) {
        this.totalNonRecoverableTax = value;
    }

    public BigDecimal getTotalAdditionalWithHoldingTaxUSA() {
        if (totalAdditionalWithHoldingTaxUSA == null) {
            return new BigDecimal("0");
        } else {
            return totalAdditionalWithHoldingTaxUSA;
        }
    }

    public void setTotalAdditionalWithHoldingTaxUSA(BigDecimal value) {
        this.totalAdditionalWithHoldingTaxUSA = value;
    }

    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

}
