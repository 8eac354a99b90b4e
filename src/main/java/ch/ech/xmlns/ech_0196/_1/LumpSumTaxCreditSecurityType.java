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
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.namespace.QName;

/**
 * propOrder fixes the output order: taxValue, then each payment, then any extra elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "lumpSumTaxCreditSecurityType", propOrder = {
    "taxValue",
    "payment",
    "any"
})
public class LumpSumTaxCreditSecurityType {

    // Optional single element with no annotation, so it binds by field name. Null means no
    // taxValue element is written.
    protected LumpSumTaxCreditTaxValueType taxValue;
    // The schema expects payments, but the list may be empty here, and then no payment elements
    // are written.
    @XmlElement(required = true)
    protected List<LumpSumTaxCreditPaymentType> payment;
    // Lax wildcard keeps unrecognised elements for round trips. Known elements become bound
    // objects, others stay as DOM elements.
    @XmlAnyElement(lax = true)
    protected List<Object> any;
    // Boxed Long so an absent valorNumber stays null instead of reading as 0.
    @XmlAttribute(name = "valorNumber")
    protected Long valorNumber;
    @XmlAttribute(name = "isin")
    protected String isin;
    // The adapter trims and collapses whitespace when reading and writing: "  CH " becomes "CH",
    // and "Zurich   Nord" becomes "Zurich Nord".
    @XmlAttribute(name = "country", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String country;
    @XmlAttribute(name = "city")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String city;
    // Unlike in the payment and tax value types, there is no "CHF" default here, so the getter
    // returns null when unset.
    @XmlAttribute(name = "currency", required = true)
    protected String currency;
    @XmlAttribute(name = "quotationType")
    protected QuotationTypeType quotationType;
    @XmlAttribute(name = "nominalValue")
    protected BigDecimal nominalValue;
    @XmlAttribute(name = "securityCategory")
    protected SecurityCategoryType securityCategory;
    @XmlAttribute(name = "securityType")
    protected SecurityTypeType securityType;
    @XmlAttribute(name = "securityName", required = true)
    protected String securityName;
    // Unmapped attributes land here and are written back unchanged; never null.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the taxValue property.
     *
     * @return possible object is {@link LumpSumTaxCreditTaxValueType }
     *
     */
    public LumpSumTaxCreditTaxValueType getTaxValue() {
        return taxValue;
    }

    /**
     * Sets the value of the taxValue property.
     *
     * @param value allowed object is {@link LumpSumTaxCreditTaxValueType }
     *
     */
    public void setTaxValue(LumpSumTaxCreditTaxValueType value) {
        this.taxValue = value;
    }

    /**
     * Gets the value of the payment property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the payment property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getPayment().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link LumpSumTaxCreditPaymentType }
     *
     *
     */
    public List<LumpSumTaxCreditPaymentType> getPayment() {
        // Created on first access, so it is never null for callers; this is the only way to add
        // payments.
        if (payment == null) {
            payment = new ArrayList<LumpSumTaxCreditPaymentType>();
        }
        return this.payment;
    }

    /**
     * Gets the value of the any property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the any property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getAny().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     *
     *
     */
    public List<Object> getAny() {
        if (any == null) {
            any = new ArrayList<Object>();
        }
        return this.any;
    }

    /**
     * Gets the value of the valorNumber property.
     *
     * @return possible object is {@link Long }
     *
     */
    public Long getValorNumber() {
        return valorNumber;
    }

    /**
     * Sets the value of the valorNumber property.
     *
     * @param value allowed object is {@link Long }
     *
     */
    public void setValorNumber(Long value) {
        this.valorNumber = value;
    }

    /**
     * Gets the value of the isin property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getIsin() {
        return isin;
    }

    /**
     * Sets the value of the isin property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setIsin(String value) {
        this.isin = value;
    }

    /**
     * Gets the value of the country property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCountry() {
        return country;
    }

    /**
     * Sets the value of the country property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setCountry(String value) {
        this.country = value;
    }

    /**
     * Gets the value of the city property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCity() {
        return city;
    }

    /**
     * Sets the value of the city property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setCity(String value) {
        this.city = value;
    }

    /**
     * Gets the value of the currency property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * Sets the value of the currency property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setCurrency(String value) {
        this.currency = value;
    }

    /**
     * Gets the value of the quotationType property.
     *
     * @return possible object is {@link QuotationTypeType }
     *
     */
    public QuotationTypeType getQuotationType() {
        if (quotationType == null) {
            return QuotationTypeType.PIECE;
        } else {
            return quotationType;
        }
    }

    /**
     * Sets the value of the quotationType property.
     *
     * @param value allowed object is {@link QuotationTypeType }
     *
     */
    public void setQuotationType(QuotationTypeType value) {
        this.quotationType = value;
    }

    /**
     * Gets the value of the nominalValue property.
     *
     * @return possible object is {@link BigDecimal }
     *
     */
    public BigDecimal getNominalValue() {
        return nominalValue;
    }

    /**
     * Sets the value of the nominalValue property.
     *
     * @param value allowed object is {@link BigDecimal }
     *
     */
    public void setNominalValue(BigDecimal value) {
        this.nominalValue = value;
    }

    /**
     * Gets the value of the securityCategory property.
     *
     * @return possible object is {@link SecurityCategoryType }
     *
     */
    public SecurityCategoryType getSecurityCategory() {
        if (securityCategory == null) {
            // An absent category reads as SHARE. Setting null keeps the attribute out of the
            // output while the getter still reports SHARE.
            return SecurityCategoryType.SHARE;
        } else {
            return securityCategory;
        }
    }

    /**
     * Sets the value of the securityCategory property.
     *
     * @param value allowed object is {@link SecurityCategoryType }
     *
     */
    public void setSecurityCategory(SecurityCategoryType value) {
        this.securityCategory = value;
    }

    /**
     * Gets the value of the securityType property.
     *
     * @return possible object is {@link SecurityTypeType }
     *
     */
    public SecurityTypeType getSecurityType() {
        // No default, unlike securityCategory: this may return null.
        return securityType;
    }

    /**
     * Sets the value of the securityType property.
     *
     * @param value allowed object is {@link SecurityTypeType }
     *
     */
    public void setSecurityType(SecurityTypeType value) {
        this.securityType = value;
    }

    /**
     * Gets the value of the securityName property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getSecurityName() {
        return securityName;
    }

    /**
     * Sets the value of the securityName property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setSecurityName(String value) {
        this.securityName = value;
    }

    /**
     * Gets a map that contains attributes that aren't bound to any typed
     * property on this class.
     *
     * <p>
     * the map is keyed by the name of the attribute and the value is the string
     * value of the attribute.
     *
     * the map returned by this method is live, and you can add new attribute by
     * updating the map directly. Because of this design, there's no setter.
     *
     *
     * @return always non-null
     */
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

}
