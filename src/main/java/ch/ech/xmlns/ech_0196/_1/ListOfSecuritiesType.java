/*
 * Maps listOfSecuritiesType. Depot child elements and extension elements are collected in lists
 * that the getters create on first access and return live. Currency and eight totals are carried
 * as attributes. Currency defaults to "CHF" and five totals default to zero when absent.
 * totalGrossRevenueACanton, totalGrossRevenueBCanton and totalGrossRevenueConversion have no
 * default and can come back null. No default is written into its field, so unset attributes are
 * left out on marshalling. Attributes without a typed field are kept in otherAttributes.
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
@XmlType(name = "listOfSecuritiesType", propOrder = {
    "depot",
    "any"
})
public class ListOfSecuritiesType {

    // This field has no annotation, so it binds to depot child elements, which are ordered before
    // the any elements by propOrder.
    protected List<SecurityDepotType> depot;
    // With lax, unknown child elements become bound objects when the JAXBContext knows them, and
    // otherwise stay DOM elements.
    @XmlAnyElement(lax = true)
    protected List<Object> any;
    @XmlAttribute(name = "currency")
    protected String currency;
    @XmlAttribute(name = "totalTaxValue")
    protected BigDecimal totalTaxValue;
    @XmlAttribute(name = "totalGrossRevenueA")
    protected BigDecimal totalGrossRevenueA;
    @XmlAttribute(name = "totalGrossRevenueACanton")
    protected BigDecimal totalGrossRevenueACanton;
    @XmlAttribute(name = "totalGrossRevenueB")
    protected BigDecimal totalGrossRevenueB;
    @XmlAttribute(name = "totalGrossRevenueBCanton")
    protected BigDecimal totalGrossRevenueBCanton;
    @XmlAttribute(name = "totalWithHoldingTaxClaim")
    protected BigDecimal totalWithHoldingTaxClaim;
    @XmlAttribute(name = "totalGrossRevenueIUP")
    protected BigDecimal totalGrossRevenueIUP;
    @XmlAttribute(name = "totalGrossRevenueConversion")
    protected BigDecimal totalGrossRevenueConversion;
    // Holds attributes that match none of the typed fields, keyed by qualified name, so they are
    // preserved across a read and a write.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    // Returns the same list on every call, so callers add depots to it directly; there is no
    // setter for the list.
    public List<SecurityDepotType> getDepot() {
        if (depot == null) {
            depot = new ArrayList<SecurityDepotType>();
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

    // For example, an element without totalGrossRevenueA reads as 0 here, but the field remains
    // null and the attribute stays absent on output.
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

    // No default here: an absent canton attribute returns null, unlike the non-canton total, which
    // reads as 0.
    public BigDecimal getTotalGrossRevenueACanton() {
        return totalGrossRevenueACanton;
    }

    public void setTotalGrossRevenueACanton(BigDecimal value) {
        this.totalGrossRevenueACanton = value;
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

    public BigDecimal getTotalGrossRevenueBCanton() {
        return totalGrossRevenueBCanton;
    }

    public void setTotalGrossRevenueBCanton(BigDecimal value) {
        this.totalGrossRevenueBCanton = value;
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
    
    // Follows the zero-default rule: a missing attribute returns a new BigDecimal 0 and the field
    // is not set.
    public BigDecimal getTotalGrossRevenueIUP() {
    	if (totalGrossRevenueIUP == null) {
            return new BigDecimal("0");
        } else {
            return totalGrossRevenueIUP;
        }
    }
    
    public void setTotalGrossRevenueIUP(BigDecimal value) {
    	this.totalGrossRevenueIUP = value;
    }
    
    // Returns null when the attribute is absent, because no zero default is applied to this total.
    public BigDecimal getTotalGrossRevenueConversion() {
        return totalGrossRevenueConversion;
    }
    
    public void setTotalGrossRevenueConversion(BigDecimal value) {
    	this.totalGrossRevenueConversion = value;
    }

    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

}
