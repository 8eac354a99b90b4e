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
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

/**
 * <p>Java class for securityPurchaseDispositionType complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "securityPurchaseDispositionType", propOrder = {
    "any"
})
public class SecurityPurchaseDispositionType {

    // Extra elements are the only element content of this type. Every value below travels as an
    // attribute.
    @XmlAnyElement(lax = true)
    protected List<Object> any;
    // Required in the schema only. A null referenceDate is left out on marshal without complaint
    // here.
    @XmlAttribute(name = "referenceDate", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar referenceDate;
    // Null when absent. The getter reports PERCENT, not the PIECE used by SecurityPaymentType and
    // SecuritySecurityType.
    @XmlAttribute(name = "quotationType")
    protected QuotationTypeType quotationType;
    // Required in the schema only. The setter accepts null and nothing here checks it.
    @XmlAttribute(name = "quantity", required = true)
    protected BigDecimal quantity;
    @XmlAttribute(name = "bondFloor")
    protected BigDecimal bondFloor;
    // Null when absent. The getter reports CHF, but the marshaller reads this field, so the
    // default is not written out.
    @XmlAttribute(name = "balanceCurrency")
    protected String balanceCurrency;
    @XmlAttribute(name = "unitPrice")
    protected BigDecimal unitPrice;
    @XmlAttribute(name = "balance")
    protected BigDecimal balance;
    @XmlAttribute(name = "reductionCost")
    protected BigDecimal reductionCost;
    @XmlAttribute(name = "exchangeRate")
    protected BigDecimal exchangeRate;
    // Independent of balanceCurrency: each reports CHF on its own when absent.
    @XmlAttribute(name = "currency")
    protected String currency;
    // The field is named value, which is why setValue has to assign through this.value.
    @XmlAttribute(name = "value")
    protected BigDecimal value;
    // Unmapped attributes are kept here across unmarshal and marshal. It is created eagerly, so it
    // is never null.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the any property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the any property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAny().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getAny() {
        // Allocated on first access. Calling this on an object read without extra elements leaves
        // an empty list, which marshals to nothing.
        if (any == null) {
            any = new ArrayList<Object>();
        }
        return this.any;
    }

    /**
     * Gets the value of the referenceDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getReferenceDate() {
        return referenceDate;
    }

    /**
     * Sets the value of the referenceDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setReferenceDate(XMLGregorianCalendar value) {
        this.referenceDate = value;
    }

    /**
     * Gets the value of the quotationType property.
     * 
     * @return
     *     possible object is
     *     {@link QuotationTypeType }
     *     
     */
    public QuotationTypeType getQuotationType() {
        // PERCENT here differs from the PIECE default elsewhere in this package. Changing it
        // alters how absent attributes are read for purchases and dispositions.
        if (quotationType == null) {
            return QuotationTypeType.PERCENT;
        } else {
            return quotationType;
        }
    }

    /**
     * Sets the value of the quotationType property.
     * 
     * @param value
     *     allowed object is
     *     {@link QuotationTypeType }
     *     
     */
    public void setQuotationType(QuotationTypeType value) {
        this.quotationType = value;
    }

    /**
     * Gets the value of the quantity property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getQuantity() {
        return quantity;
    }

    /**
     * Sets the value of the quantity property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setQuantity(BigDecimal value) {
        this.quantity = value;
    }

    /**
     * Gets the value of the bondFloor property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getBondFloor() {
        return bondFloor;
    }

    /**
     * Sets the value of the bondFloor property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setBondFloor(BigDecimal value) {
        this.bondFloor = value;
    }

    /**
     * Gets the value of the balanceCurrency property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBalanceCurrency() {
        // Cannot tell an absent attribute from an explicit "CHF". Check the field to know what
        // will be marshalled.
        if (balanceCurrency == null) {
            return "CHF";
        } else {
            return balanceCurrency;
        }
    }

    /**
     * Sets the value of the balanceCurrency property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBalanceCurrency(String value) {
        this.balanceCurrency = value;
    }

    /**
     * Gets the value of the unitPrice property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    /**
     * Sets the value of the unitPrice property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setUnitPrice(BigDecimal value) {
        this.unitPrice = value;
    }

    /**
     * Gets the value of the balance property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getBalance() {
        return balance;
    }

    /**
     * Sets the value of the balance property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setBalance(BigDecimal value) {
        this.balance = value;
    }

    /**
     * Gets the value of the reductionCost property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getReductionCost() {
        return reductionCost;
    }

    /**
     * Sets the value of the reductionCost property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setReductionCost(BigDecimal value) {
        this.reductionCost = value;
    }

    /**
     * Gets the value of the exchangeRate property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    /**
     * Sets the value of the exchangeRate property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setExchangeRate(BigDecimal value) {
        this.exchangeRate = value;
    }

    /**
     * Gets the value of the currency property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCurrency() {
        if (currency == null) {
            return "CHF";
        } else {
            return currency;
        }
    }

    /**
     * Sets the value of the currency property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCurrency(String value) {
        this.currency = value;
    }

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setValue(BigDecimal value) {
        // The parameter shadows the field of the same name. Without this. the assignment would be
        // to the parameter alone.
        this.value = value;
    }

    /**
     * Gets a map that contains attributes that aren't bound to any typed property on this class.
     * 
     * <p>
     * the map is keyed by the name of the attribute and 
     * the value is the string value of the attribute.
     * 
     * the map returned by this method is live, and you can add new attribute
     * by updating the map directly. Because of this design, there's no setter.
     * 
     * 
     * @return
     *     always non-null
     */
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

}
