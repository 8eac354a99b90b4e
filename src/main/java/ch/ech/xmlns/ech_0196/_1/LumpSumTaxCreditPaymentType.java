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
 * Binds one payment as an element whose data sits almost entirely in attributes. Its only child
 * content is the open "any" list. Field access means JAXB reads and writes the fields directly, so
 * the defaults the getters report below never reach the XML. An attribute left unset is omitted on
 * output even when its getter returns a default.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "lumpSumTaxCreditPaymentType", propOrder = {
    "any"
})
public class LumpSumTaxCreditPaymentType {

    // Lax wildcard keeps unknown child elements instead of dropping them, so they survive a
    // read-and-write round trip. Elements the context knows become bound objects; the rest stay as
    // DOM elements.
    @XmlAnyElement(lax = true)
    protected List<Object> any;
    // "required" only marks the schema. Nothing in this class enforces it, so this can still be
    // null after construction or reading.
    @XmlAttribute(name = "paymentDate", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar paymentDate;
    @XmlAttribute(name = "exDate")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar exDate;
    @XmlAttribute(name = "name")
    protected String name;
    @XmlAttribute(name = "quotationType")
    protected QuotationTypeType quotationType;
    // Numeric attributes are BigDecimal, so text such as "0.15" keeps its exact value and scale.
    // Compare them with compareTo: 1.50 and 1.5 are not equal by equals.
    @XmlAttribute(name = "quantity", required = true)
    protected BigDecimal quantity;
    @XmlAttribute(name = "amountCurrency", required = true)
    protected String amountCurrency;
    @XmlAttribute(name = "amountPerUnit")
    protected BigDecimal amountPerUnit;
    @XmlAttribute(name = "amount")
    protected BigDecimal amount;
    // Required here, but optional in the tax value type.
    @XmlAttribute(name = "exchangeRate", required = true)
    protected BigDecimal exchangeRate;
    @XmlAttribute(name = "currency")
    protected String currency;
    // Required, with no getter default: null until set.
    @XmlAttribute(name = "grossRevenueB", required = true)
    protected BigDecimal grossRevenueB;
    @XmlAttribute(name = "grossRevenueBCanton")
    protected BigDecimal grossRevenueBCanton;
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
    @XmlAttribute(name = "undefined")
    protected Boolean undefined;
    @XmlAttribute(name = "kursliste")
    protected Boolean kursliste;
    @XmlAttribute(name = "sign")
    protected String sign;
    // Collects attributes with no typed field, keyed by qualified name, so they are written back
    // unchanged. It is created eagerly, so the getter never returns null.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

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
        // Created on first access so callers always get a list, never null. While untouched the
        // field stays null and no extra elements are written.
        if (any == null) {
            any = new ArrayList<Object>();
        }
        return this.any;
    }

    /**
     * Gets the value of the paymentDate property.
     *
     * @return possible object is {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getPaymentDate() {
        return paymentDate;
    }

    /**
     * Sets the value of the paymentDate property.
     *
     * @param value allowed object is {@link XMLGregorianCalendar }
     *
     */
    public void setPaymentDate(XMLGregorianCalendar value) {
        this.paymentDate = value;
    }

    /**
     * Gets the value of the exDate property.
     *
     * @return possible object is {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getExDate() {
        return exDate;
    }

    /**
     * Sets the value of the exDate property.
     *
     * @param value allowed object is {@link XMLGregorianCalendar }
     *
     */
    public void setExDate(XMLGregorianCalendar value) {
        this.exDate = value;
    }

    /**
     * Gets the value of the name property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the quotationType property.
     *
     * @return possible object is {@link QuotationTypeType }
     *
     */
    public QuotationTypeType getQuotationType() {
        // An absent attribute reads as PIECE. Setting null restores that default rather than
        // storing PIECE, and the attribute then stays out of the output.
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
     * Gets the value of the quantity property.
     *
     * @return possible object is {@link BigDecimal }
     *
     */
    public BigDecimal getQuantity() {
        return quantity;
    }

    /**
     * Sets the value of the quantity property.
     *
     * @param value allowed object is {@link BigDecimal }
     *
     */
    public void setQuantity(BigDecimal value) {
        this.quantity = value;
    }

    /**
     * Gets the value of the amountCurrency property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getAmountCurrency() {
        return amountCurrency;
    }

    /**
     * Sets the value of the amountCurrency property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setAmountCurrency(String value) {
        this.amountCurrency = value;
    }

    /**
     * Gets the value of the amountPerUnit property.
     *
     * @return possible object is {@link BigDecimal }
     *
     */
    public BigDecimal getAmountPerUnit() {
        return amountPerUnit;
    }

    /**
     * Sets the value of the amountPerUnit property.
     *
     * @param value allowed object is {@link BigDecimal }
     *
     */
    public void setAmountPerUnit(BigDecimal value) {
        this.amountPerUnit = value;
    }

    /**
     * Gets the value of the amount property.
     *
     * @return possible object is {@link BigDecimal }
     *
     */
    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * Sets the value of the amount property.
     *
     * @param value allowed object is {@link BigDecimal }
     *
     */
    public void setAmount(BigDecimal value) {
        this.amount = value;
    }

    /**
     * Gets the value of the exchangeRate property.
     *
     * @return possible object is {@link BigDecimal }
     *
     */
    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    /**
     * Sets the value of the exchangeRate property.
     *
     * @param value allowed object is {@link BigDecimal }
     *
     */
    public void setExchangeRate(BigDecimal value) {
        this.exchangeRate = value;
    }

    /**
     * Gets the value of the currency property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCurrency() {
        if (currency == null) {
            // A missing currency reads as "CHF". amountCurrency has no such default and may be
            // null.
            return "CHF";
        } else {
            return currency;
        }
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
     * Gets the value of the grossRevenueB property.
     *
     * @return possible object is {@link BigDecimal }
     *
     */
    public BigDecimal getGrossRevenueB() {
        return grossRevenueB;
    }

    /**
     * Sets the value of the grossRevenueB property.
     *
     * @param value allowed object is {@link BigDecimal }
     *
     */
    public void setGrossRevenueB(BigDecimal value) {
        this.grossRevenueB = value;
    }

    /**
     * Gets the value of the grossRevenueBCanton property.
     *
     * @return possible object is {@link BigDecimal }
     *
     */
    public BigDecimal getGrossRevenueBCanton() {
        return grossRevenueBCanton;
    }

    /**
     * Sets the value of the grossRevenueBCanton property.
     *
     * @param value allowed object is {@link BigDecimal }
     *
     */
    public void setGrossRevenueBCanton(BigDecimal value) {
        this.grossRevenueBCanton = value;
    }

    /**
     * Gets the value of the lumpSumTaxCreditPercent property.
     *
     * @return possible object is {@link BigDecimal }
     *
     */
    public BigDecimal getLumpSumTaxCreditPercent() {
        return lumpSumTaxCreditPercent;
    }

    /**
     * Sets the value of the lumpSumTaxCreditPercent property.
     *
     * @param value allowed object is {@link BigDecimal }
     *
     */
    public void setLumpSumTaxCreditPercent(BigDecimal value) {
        this.lumpSumTaxCreditPercent = value;
    }

    /**
     * Gets the value of the lumpSumTaxCreditAmount property.
     *
     * @return possible object is {@link BigDecimal }
     *
     */
    public BigDecimal getLumpSumTaxCreditAmount() {
        if (lumpSumTaxCreditAmount == null) {
            // An absent amount reads as zero with scale 0, as a new instance on each call. It
            // compares equal to 0.00 by compareTo but not by equals. Writing still omits the
            // attribute.
            return new BigDecimal("0");
        } else {
            return lumpSumTaxCreditAmount;
        }
    }

    /**
     * Sets the value of the lumpSumTaxCreditAmount property.
     *
     * @param value allowed object is {@link BigDecimal }
     *
     */
    public void setLumpSumTaxCreditAmount(BigDecimal value) {
        this.lumpSumTaxCreditAmount = value;
    }

    /**
     * Gets the value of the nonRecoverableTaxPercent property.
     *
     * @return possible object is {@link BigDecimal }
     *
     */
    public BigDecimal getNonRecoverableTaxPercent() {
        return nonRecoverableTaxPercent;
    }

    /**
     * Sets the value of the nonRecoverableTaxPercent property.
     *
     * @param value allowed object is {@link BigDecimal }
     *
     */
    public void setNonRecoverableTaxPercent(BigDecimal value) {
        this.nonRecoverableTaxPercent = value;
    }

    /**
     * Gets the value of the nonRecoverableTaxAmount property.
     *
     * @return possible object is {@link BigDecimal }
     *
     */
    public BigDecimal getNonRecoverableTaxAmount() {
        if (nonRecoverableTaxAmount == null) {
            // Same zero default as the credit amount; the stored field stays null.
            return new BigDecimal("0");
        } else {
            return nonRecoverableTaxAmount;
        }
    }

    /**
     * Sets the value of the nonRecoverableTaxAmount property.
     *
     * @param value allowed object is {@link BigDecimal }
     *
     */
    public void setNonRecoverableTaxAmount(BigDecimal value) {
        this.nonRecoverableTaxAmount = value;
    }

    /**
     * Gets the value of the additionalWithHoldingTaxUSA property.
     *
     * @return possible object is {@link BigDecimal }
     *
     */
    public BigDecimal getAdditionalWithHoldingTaxUSA() {
        if (additionalWithHoldingTaxUSA == null) {
            // Same zero default; the stored field stays null, so nothing is written for it.
            return new BigDecimal("0");
        } else {
            return additionalWithHoldingTaxUSA;
        }
    }

    /**
     * Sets the value of the additionalWithHoldingTaxUSA property.
     *
     * @param value allowed object is {@link BigDecimal }
     *
     */
    public void setAdditionalWithHoldingTaxUSA(BigDecimal value) {
        this.additionalWithHoldingTaxUSA = value;
    }

    /**
     * Gets the value of the undefined property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public boolean isUndefined() {
        if (undefined == null) {
            // Unboxes to a primitive, with null read as false. Callers cannot tell an absent
            // attribute from an explicit false.
            return false;
        } else {
            return undefined;
        }
    }

    /**
     * Sets the value of the undefined property.
     *
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setUndefined(Boolean value) {
        this.undefined = value;
    }

    /**
     * Gets the value of the kursliste property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public boolean isKursliste() {
        if (kursliste == null) {
            // Defaults the other way from undefined: an absent kursliste reads as true.
            return true;
        } else {
            return kursliste;
        }
    }

    /**
     * Sets the value of the kursliste property.
     *
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setKursliste(Boolean value) {
        this.kursliste = value;
    }

    /**
     * Gets the value of the sign property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getSign() {
        return sign;
    }

    /**
     * Sets the value of the sign property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setSign(String value) {
        this.sign = value;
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
        // Returns the field itself, so changes go straight into the marshalled output.
        return otherAttributes;
    }

}
