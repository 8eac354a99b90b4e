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
 * <p>Java class for securityPaymentType complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "securityPaymentType", propOrder = {
    "purchase",
    "disposition",
    "any"
})
public class SecurityPaymentType {

    // Purchase entries are written before disposition and before any extra elements, following
    // propOrder. The list stays null until JAXB fills it on unmarshal or getPurchase first
    // allocates it.
    protected List<SecurityPurchaseDispositionType> purchase;
    protected SecurityPurchaseDispositionType disposition;
    // With lax = true, an unknown element whose name maps to a class known to the JAXBContext is
    // unmarshalled into that class. Any other element is kept as a DOM element, so the list can
    // hold both kinds.
    @XmlAnyElement(lax = true)
    protected List<Object> any;
    // Required only in the schema. Nothing here enforces it: a null paymentDate is simply left out
    // on marshal unless the marshaller validates against a schema.
    @XmlAttribute(name = "paymentDate", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar paymentDate;
    @XmlAttribute(name = "exDate")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar exDate;
    @XmlAttribute(name = "name")
    protected String name;
    // Stays null when the attribute is absent. getQuotationType reports PIECE in that case, but
    // with field access the marshaller reads this field, so the default is never written back out.
    @XmlAttribute(name = "quotationType")
    protected QuotationTypeType quotationType;
    // Required in the schema, but the setter accepts null. A null quantity is omitted on marshal
    // without any error here.
    @XmlAttribute(name = "quantity", required = true)
    protected BigDecimal quantity;
    // Null means the attribute was absent. getAmountCurrency then reports CHF, while marshalling
    // still omits the attribute.
    @XmlAttribute(name = "amountCurrency")
    protected String amountCurrency;
    @XmlAttribute(name = "amountPerUnit")
    protected BigDecimal amountPerUnit;
    @XmlAttribute(name = "amount")
    protected BigDecimal amount;
    @XmlAttribute(name = "exchangeRate")
    protected BigDecimal exchangeRate;
    // Same null-means-absent rule as amountCurrency, with CHF reported by the getter.
    @XmlAttribute(name = "currency")
    protected String currency;
    @XmlAttribute(name = "grossRevenueA")
    protected BigDecimal grossRevenueA;
    @XmlAttribute(name = "grossRevenueACanton")
    protected BigDecimal grossRevenueACanton;
    @XmlAttribute(name = "grossRevenueB")
    protected BigDecimal grossRevenueB;
    @XmlAttribute(name = "grossRevenueBCanton")
    protected BigDecimal grossRevenueBCanton;
    @XmlAttribute(name = "withHoldingTaxClaim")
    protected BigDecimal withHoldingTaxClaim;
    // The flags are Boolean objects rather than primitives, so an absent attribute (null) stays
    // distinct from an explicit false. Only a non-null value is written on marshal.
    @XmlAttribute(name = "lumpSumTaxCredit")
    protected Boolean lumpSumTaxCredit;
    @XmlAttribute(name = "lumpSumTaxCreditPercent")
    protected BigDecimal lumpSumTaxCreditPercent;
    @XmlAttribute(name = "lumpSumTaxCreditAmount")
    protected BigDecimal lumpSumTaxCreditAmount;
    @XmlAttribute(name = "nonRecoverableTaxPercent")
    protected BigDecimal nonRecoverableTaxPercent;
    @XmlAttribute(name = "nonRecoverableTaxAmount")
    protected BigDecimal nonRecoverableTaxAmount;
    @XmlAttribute(name = "additionalWithHoldingTaxUSA")
    protected BigDecimal additionalWithHoldingTaxUSA;
    @XmlAttribute(name = "iup")
    protected Boolean iup;
    @XmlAttribute(name = "conversion")
    protected Boolean conversion;
    @XmlAttribute(name = "gratis")
    protected Boolean gratis;
    @XmlAttribute(name = "securitiesLending")
    protected Boolean securitiesLending;
    @XmlAttribute(name = "lendingFee")
    protected Boolean lendingFee;
    @XmlAttribute(name = "retrocession")
    protected Boolean retrocession;
    @XmlAttribute(name = "undefined")
    protected Boolean undefined;
    // Unlike the other flags in this class, an absent kursliste reads as true, not false.
    @XmlAttribute(name = "kursliste")
    protected Boolean kursliste;
    // Kept as a free string with no default. An absent sign reads as null.
    @XmlAttribute(name = "sign")
    protected String sign;
    // Attributes that match no field here are collected into this map on unmarshal and written
    // back on marshal. It is created with the object, so getOtherAttributes never returns null.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the purchase property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the purchase property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPurchase().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SecurityPurchaseDispositionType }
     * 
     * 
     */
    public List<SecurityPurchaseDispositionType> getPurchase() {
        // Allocated on first access so callers can add without a null check. Reading this on an
        // object without purchases leaves an empty list behind, and an empty list marshals to no
        // elements.
        if (purchase == null) {
            purchase = new ArrayList<SecurityPurchaseDispositionType>();
        }
        return this.purchase;
    }

    /**
     * Gets the value of the disposition property.
     * 
     * @return
     *     possible object is
     *     {@link SecurityPurchaseDispositionType }
     *     
     */
    public SecurityPurchaseDispositionType getDisposition() {
        // No default: an absent disposition element reads as null.
        return disposition;
    }

    /**
     * Sets the value of the disposition property.
     * 
     * @param value
     *     allowed object is
     *     {@link SecurityPurchaseDispositionType }
     *     
     */
    public void setDisposition(SecurityPurchaseDispositionType value) {
        this.disposition = value;
    }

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
        // Same lazy allocation as getPurchase. The list may mix bound objects and DOM elements, as
        // described at the field.
        if (any == null) {
            any = new ArrayList<Object>();
        }
        return this.any;
    }

    /**
     * Gets the value of the paymentDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getPaymentDate() {
        return paymentDate;
    }

    /**
     * Sets the value of the paymentDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setPaymentDate(XMLGregorianCalendar value) {
        this.paymentDate = value;
    }

    /**
     * Gets the value of the exDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getExDate() {
        return exDate;
    }

    /**
     * Sets the value of the exDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setExDate(XMLGregorianCalendar value) {
        this.exDate = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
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
        // An absent attribute reads as PIECE. SecurityPurchaseDispositionType defaults the same
        // attribute to PERCENT, so the two getters must not be unified.
        if (quotationType == null) {
            return QuotationTypeType.PIECE;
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
        // Passing null removes the attribute from the output, and the getter goes back to
        // reporting PIECE.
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
     * Gets the value of the amountCurrency property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAmountCurrency() {
        // The getter cannot tell an absent attribute from an explicit "CHF". Only the field shows
        // whether the attribute will be written.
        if (amountCurrency == null) {
            return "CHF";
        } else {
            return amountCurrency;
        }
    }

    /**
     * Sets the value of the amountCurrency property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAmountCurrency(String value) {
        // Setting null drops the attribute on marshal. Setting "CHF" writes it explicitly,
        // although both read back the same.
        this.amountCurrency = value;
    }

    /**
     * Gets the value of the amountPerUnit property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getAmountPerUnit() {
        return amountPerUnit;
    }

    /**
     * Sets the value of the amountPerUnit property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setAmountPerUnit(BigDecimal value) {
        this.amountPerUnit = value;
    }

    /**
     * Gets the value of the amount property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * Sets the value of the amount property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setAmount(BigDecimal value) {
        this.amount = value;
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
        // Same CHF default as getAmountCurrency. The two currencies are kept independently and
        // neither falls back to the other.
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
     * Gets the value of the grossRevenueA property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getGrossRevenueA() {
        return grossRevenueA;
    }

    /**
     * Sets the value of the grossRevenueA property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setGrossRevenueA(BigDecimal value) {
        this.grossRevenueA = value;
    }

    /**
     * Gets the value of the grossRevenueACanton property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getGrossRevenueACanton() {
        return grossRevenueACanton;
    }

    /**
     * Sets the value of the grossRevenueACanton property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setGrossRevenueACanton(BigDecimal value) {
        this.grossRevenueACanton = value;
    }

    /**
     * Gets the value of the grossRevenueB property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getGrossRevenueB() {
        return grossRevenueB;
    }

    /**
     * Sets the value of the grossRevenueB property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setGrossRevenueB(BigDecimal value) {
        this.grossRevenueB = value;
    }

    /**
     * Gets the value of the grossRevenueBCanton property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getGrossRevenueBCanton() {
        return grossRevenueBCanton;
    }

    /**
     * Sets the value of the grossRevenueBCanton property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setGrossRevenueBCanton(BigDecimal value) {
        this.grossRevenueBCanton = value;
    }

    /**
     * Gets the value of the withHoldingTaxClaim property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getWithHoldingTaxClaim() {
        return withHoldingTaxClaim;
    }

    /**
     * Sets the value of the withHoldingTaxClaim property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setWithHoldingTaxClaim(BigDecimal value) {
        this.withHoldingTaxClaim = value;
    }

    /**
     * Gets the value of the lumpSumTaxCredit property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isLumpSumTaxCredit() {
        // Null collapses to false. So setLumpSumTaxCredit(null) and setLumpSumTaxCredit(false)
        // read the same, but only the latter writes the attribute.
        if (lumpSumTaxCredit == null) {
            return false;
        } else {
            return lumpSumTaxCredit;
        }
    }

    /**
     * Sets the value of the lumpSumTaxCredit property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setLumpSumTaxCredit(Boolean value) {
        this.lumpSumTaxCredit = value;
    }

    /**
     * Gets the value of the lumpSumTaxCreditPercent property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getLumpSumTaxCreditPercent() {
        return lumpSumTaxCreditPercent;
    }

    /**
     * Sets the value of the lumpSumTaxCreditPercent property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setLumpSumTaxCreditPercent(BigDecimal value) {
        this.lumpSumTaxCreditPercent = value;
    }

    /**
     * Gets the value of the lumpSumTaxCreditAmount property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getLumpSumTaxCreditAmount() {
        return lumpSumTaxCreditAmount;
    }

    /**
     * Sets the value of the lumpSumTaxCreditAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setLumpSumTaxCreditAmount(BigDecimal value) {
        this.lumpSumTaxCreditAmount = value;
    }

    /**
     * Gets the value of the nonRecoverableTaxPercent property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getNonRecoverableTaxPercent() {
        return nonRecoverableTaxPercent;
    }

    /**
     * Sets the value of the nonRecoverableTaxPercent property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setNonRecoverableTaxPercent(BigDecimal value) {
        this.nonRecoverableTaxPercent = value;
    }

    /**
     * Gets the value of the nonRecoverableTaxAmount property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getNonRecoverableTaxAmount() {
        return nonRecoverableTaxAmount;
    }

    /**
     * Sets the value of the nonRecoverableTaxAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setNonRecoverableTaxAmount(BigDecimal value) {
        this.nonRecoverableTaxAmount = value;
    }

    /**
     * Gets the value of the additionalWithHoldingTaxUSA property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getAdditionalWithHoldingTaxUSA() {
        return additionalWithHoldingTaxUSA;
    }

    /**
     * Sets the value of the additionalWithHoldingTaxUSA property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setAdditionalWithHoldingTaxUSA(BigDecimal value) {
        this.additionalWithHoldingTaxUSA = value;
    }

    /**
     * Gets the value of the iup property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isIup() {
        if (iup == null) {
            return false;
        } else {
            return iup;
        }
    }

    /**
     * Sets the value of the iup property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIup(Boolean value) {
        this.iup = value;
    }

    /**
     * Gets the value of the conversion property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isConversion() {
        if (conversion == null) {
            return false;
        } else {
            return conversion;
        }
    }

    /**
     * Sets the value of the conversion property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setConversion(Boolean value) {
        this.conversion = value;
    }

    /**
     * Gets the value of the gratis property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isGratis() {
        if (gratis == null) {
            return false;
        } else {
            return gratis;
        }
    }

    /**
     * Sets the value of the gratis property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setGratis(Boolean value) {
        this.gratis = value;
    }

    /**
     * Gets the value of the securitiesLending property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isSecuritiesLending() {
        if (securitiesLending == null) {
            return false;
        } else {
            return securitiesLending;
        }
    }

    /**
     * Sets the value of the securitiesLending property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setSecuritiesLending(Boolean value) {
        this.securitiesLending = value;
    }

    /**
     * Gets the value of the lendingFee property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isLendingFee() {
        if (lendingFee == null) {
            return false;
        } else {
            return lendingFee;
        }
    }

    /**
     * Sets the value of the lendingFee property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setLendingFee(Boolean value) {
        this.lendingFee = value;
    }

    /**
     * Gets the value of the retrocession property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isRetrocession() {
        if (retrocession == null) {
            return false;
        } else {
            return retrocession;
        }
    }

    /**
     * Sets the value of the retrocession property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setRetrocession(Boolean value) {
        this.retrocession = value;
    }

    /**
     * Gets the value of the undefined property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isUndefined() {
        if (undefined == null) {
            return false;
        } else {
            return undefined;
        }
    }

    /**
     * Sets the value of the undefined property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUndefined(Boolean value) {
        this.undefined = value;
    }

    /**
     * Gets the value of the kursliste property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isKursliste() {
        // Null reads as true. The only way to make this report false is an explicit Boolean.FALSE,
        // which is then written on marshal.
        if (kursliste == null) {
            return true;
        } else {
            return kursliste;
        }
    }

    /**
     * Sets the value of the kursliste property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setKursliste(Boolean value) {
        // Passing null removes the attribute, and isKursliste goes back to true.
        this.kursliste = value;
    }

    /**
     * Gets the value of the sign property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSign() {
        return sign;
    }

    /**
     * Sets the value of the sign property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSign(String value) {
        this.sign = value;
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
        // Returns the live map created with the object, so entries put here are marshalled as
        // extra attributes of this element.
        return otherAttributes;
    }

}
