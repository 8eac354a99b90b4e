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
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

/**
 * This record has to contain data of the bank account.
 * 
 * <p>Java class for bankAccountType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="bankAccountType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.ech.ch/xmlns/eCH-0196/1}taxValue" minOccurs="0"/>
 *         &lt;element ref="{http://www.ech.ch/xmlns/eCH-0196/1}payment" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;any namespace='##other' maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="iban" use="required" type="{http://www.ech.ch/xmlns/eCH-0196/1}ibanType" />
 *       &lt;attribute name="bankAccountNumber" type="{http://www.ech.ch/xmlns/eCH-0196/1}bankAccountNumberType" />
 *       &lt;attribute name="bankAccountName" use="required" type="{http://www.ech.ch/xmlns/eCH-0196/1}name255Type" />
 *       &lt;attribute name="bankAccountCountry" type="{http://www.ech.ch/xmlns/eCH-0196/1}countryIdType" default="CH" />
 *       &lt;attribute name="bankAccountCurrency" type="{http://www.ech.ch/xmlns/eCH-0196/1}currencyType" default="CHF" />
 *       &lt;attribute name="openingDate" type="{http://www.w3.org/2001/XMLSchema}date" />
 *       &lt;attribute name="closingDate" type="{http://www.w3.org/2001/XMLSchema}date" />
 *       &lt;attribute name="currency" type="{http://www.ech.ch/xmlns/eCH-0196/1}currencyType" default="CHF" />
 *       &lt;attribute name="totalTaxValue" type="{http://www.ech.ch/xmlns/eCH-0196/1}amountType" default="0" />
 *       &lt;attribute name="totalGrossRevenueA" type="{http://www.ech.ch/xmlns/eCH-0196/1}amountType" default="0" />
 *       &lt;attribute name="totalGrossRevenueB" type="{http://www.ech.ch/xmlns/eCH-0196/1}amountType" default="0" />
 *       &lt;attribute name="totalWithHoldingTaxClaim" type="{http://www.ech.ch/xmlns/eCH-0196/1}amountType" default="0" />
 *       &lt;anyAttribute processContents='lax' namespace='##other'/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "bankAccountType", propOrder = {
    "taxValue",
    "payment",
    "any"
})
public class BankAccountType {

    // Has no annotation, so FIELD access maps it to an optional taxValue element. propOrder writes
    // it before payment and any.
    protected BankAccountTaxValueType taxValue;
    // Maps to repeated payment elements. Stays null until getPayment first runs.
    protected List<BankAccountPaymentType> payment;
    // Catch-all for foreign elements, written after payment. With lax, unknown elements stay as
    // DOM elements.
    @XmlAnyElement(lax = true)
    protected List<Object> any;
    // The schema requires iban and bankAccountName, yet both setters accept null and nothing here
    // checks either one.
    @XmlAttribute(name = "iban", required = true)
    protected String iban;
    @XmlAttribute(name = "bankAccountNumber")
    protected String bankAccountNumber;
    @XmlAttribute(name = "bankAccountName", required = true)
    protected String bankAccountName;
    // CollapsedStringAdapter trims and collapses whitespace on unmarshal, so " CH " is read as
    // "CH". Values passed to the setter are written unchanged.
    @XmlAttribute(name = "bankAccountCountry")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String bankAccountCountry;
    @XmlAttribute(name = "bankAccountCurrency")
    protected String bankAccountCurrency;
    // openingDate and closingDate are independent, and no order between them is checked.
    @XmlAttribute(name = "openingDate")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar openingDate;
    @XmlAttribute(name = "closingDate")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar closingDate;
    @XmlAttribute(name = "currency")
    protected String currency;
    // The four totals default to zero on read only. A null field is left out of the output.
    @XmlAttribute(name = "totalTaxValue")
    protected BigDecimal totalTaxValue;
    @XmlAttribute(name = "totalGrossRevenueA")
    protected BigDecimal totalGrossRevenueA;
    @XmlAttribute(name = "totalGrossRevenueB")
    protected BigDecimal totalGrossRevenueB;
    @XmlAttribute(name = "totalWithHoldingTaxClaim")
    protected BigDecimal totalWithHoldingTaxClaim;
    // Never null. Holds attributes from other namespaces, which are processed laxly.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the taxValue property.
     * 
     * @return
     *     possible object is
     *     {@link BankAccountTaxValueType }
     *     
     */
    public BankAccountTaxValueType getTaxValue() {
        // Null when the element was absent.
        return taxValue;
    }

    /**
     * Sets the value of the taxValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link BankAccountTaxValueType }
     *     
     */
    public void setTaxValue(BankAccountTaxValueType value) {
        // Passing null drops the element on marshal.
        this.taxValue = value;
    }

    /**
     * Gets the value of the payment property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the payment property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getPayment().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link BankAccountPaymentType }
     * 
     * 
     */
    public List<BankAccountPaymentType> getPayment() {
        // Created on first access. An untouched list and an empty list both write no payment
        // elements.
        if (payment == null) {
            payment = new ArrayList<BankAccountPaymentType>();
        }
        return this.payment;
    }

    /**
     * Gets the value of the any property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the any property.
     * 
     * <p>For example, to add a new item, do as follows:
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
        // Uses the same lazy creation as getPayment but keeps a separate list.
        if (any == null) {
            any = new ArrayList<Object>();
        }
        return this.any;
    }

    /**
     * Gets the value of the iban property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIban() {
        // May be null even though the schema requires it.
        return iban;
    }

    /**
     * Sets the value of the iban property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIban(String value) {
        this.iban = value;
    }

    /**
     * Gets the value of the bankAccountNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    /**
     * Sets the value of the bankAccountNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBankAccountNumber(String value) {
        this.bankAccountNumber = value;
    }

    /**
     * Gets the value of the bankAccountName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBankAccountName() {
        // May be null despite being required by the schema.
        return bankAccountName;
    }

    /**
     * Sets the value of the bankAccountName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBankAccountName(String value) {
        this.bankAccountName = value;
    }

    /**
     * Gets the value of the bankAccountCountry property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBankAccountCountry() {
        // Returns "CH" while the field is null. The field itself stays null, so the attribute is
        // omitted on output.
        if (bankAccountCountry == null) {
            return "CH";
        } else {
            return bankAccountCountry;
        }
    }

    /**
     * Sets the value of the bankAccountCountry property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBankAccountCountry(String value) {
        // Passing null brings back the "CH" default. The whitespace adapter does not run on this
        // path.
        this.bankAccountCountry = value;
    }

    /**
     * Gets the value of the bankAccountCurrency property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBankAccountCurrency() {
        // Defaults to "CHF" on read only. It is separate from currency, which keeps its own
        // default.
        if (bankAccountCurrency == null) {
            return "CHF";
        } else {
            return bankAccountCurrency;
        }
    }

    /**
     * Sets the value of the bankAccountCurrency property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBankAccountCurrency(String value) {
        this.bankAccountCurrency = value;
    }

    /**
     * Gets the value of the openingDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getOpeningDate() {
        // Has no default, so null means the date was absent.
        return openingDate;
    }

    /**
     * Sets the value of the openingDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setOpeningDate(XMLGregorianCalendar value) {
        this.openingDate = value;
    }

    /**
     * Gets the value of the closingDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getClosingDate() {
        return closingDate;
    }

    /**
     * Sets the value of the closingDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setClosingDate(XMLGregorianCalendar value) {
        this.closingDate = value;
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
        // Separate from bankAccountCurrency. Setting one never changes the other.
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
     * Gets the value of the totalTaxValue property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getTotalTaxValue() {
        // When the field is null, each call builds a new zero with scale 0. Compare it with
        // compareTo, because equals treats 0 and 0.00 as different.
        if (totalTaxValue == null) {
            return new BigDecimal("0");
        } else {
            return totalTaxValue;
        }
    }

    /**
     * Sets the value of the totalTaxValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setTotalTaxValue(BigDecimal value) {
        this.totalTaxValue = value;
    }

    /**
     * Gets the value of the totalGrossRevenueA property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getTotalGrossRevenueA() {
        // Has the same zero default as totalTaxValue. The A and B totals are stored and read
        // separately.
        if (totalGrossRevenueA == null) {
            return new BigDecimal("0");
        } else {
            return totalGrossRevenueA;
        }
    }

    /**
     * Sets the value of the totalGrossRevenueA property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setTotalGrossRevenueA(BigDecimal value) {
        this.totalGrossRevenueA = value;
    }

    /**
     * Gets the value of the totalGrossRevenueB property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getTotalGrossRevenueB() {
        // Defaults to zero on read. LiabilityAccountType also has this total.
        if (totalGrossRevenueB == null) {
            return new BigDecimal("0");
        } else {
            return totalGrossRevenueB;
        }
    }

    /**
     * Sets the value of the totalGrossRevenueB property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setTotalGrossRevenueB(BigDecimal value) {
        this.totalGrossRevenueB = value;
    }

    /**
     * Gets the value of the totalWithHoldingTaxClaim property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getTotalWithHoldingTaxClaim() {
        // Defaults to zero on read, while the field stays null until set.
        if (totalWithHoldingTaxClaim == null) {
            return new BigDecimal("0");
        } else {
            return totalWithHoldingTaxClaim;
        }
    }

    /**
     * Sets the value of the totalWithHoldingTaxClaim property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setTotalWithHoldingTaxClaim(BigDecimal value) {
        // Passing null brings back the zero default and drops the attribute from the output.
        this.totalWithHoldingTaxClaim = value;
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
        // Returns the live map, so edits show up in the next marshal.
        return otherAttributes;
    }

}
