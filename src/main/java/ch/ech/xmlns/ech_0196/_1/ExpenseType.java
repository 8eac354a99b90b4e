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
 * A (irrecoverable or partially irrecoverable) description of the expense for an asset.
 * 
 * <p>Java class for expenseType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="expenseType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;any namespace='##other' maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="referenceDate" use="required" type="{http://www.w3.org/2001/XMLSchema}date" />
 *       &lt;attribute name="name" use="required" type="{http://www.ech.ch/xmlns/eCH-0196/1}name255Type" />
 *       &lt;attribute name="iban" type="{http://www.ech.ch/xmlns/eCH-0196/1}ibanType" />
 *       &lt;attribute name="bankAccountNumber" type="{http://www.ech.ch/xmlns/eCH-0196/1}bankAccountNumberType" />
 *       &lt;attribute name="depotNumber" type="{http://www.ech.ch/xmlns/eCH-0196/1}depotNumberType" />
 *       &lt;attribute name="amountCurrency" type="{http://www.ech.ch/xmlns/eCH-0196/1}currencyType" default="CHF" />
 *       &lt;attribute name="amount" type="{http://www.ech.ch/xmlns/eCH-0196/1}amountType" />
 *       &lt;attribute name="exchangeRate" type="{http://www.ech.ch/xmlns/eCH-0196/1}rateType" />
 *       &lt;attribute name="currency" type="{http://www.ech.ch/xmlns/eCH-0196/1}currencyType" default="CHF" />
 *       &lt;attribute name="expenses" type="{http://www.ech.ch/xmlns/eCH-0196/1}amountType" default="0" />
 *       &lt;attribute name="expensesDeductible" type="{http://www.ech.ch/xmlns/eCH-0196/1}amountType" />
 *       &lt;attribute name="expensesDeductibleCanton" type="{http://www.ech.ch/xmlns/eCH-0196/1}amountType" />
 *       &lt;anyAttribute processContents='lax' namespace='##other'/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "expenseType", propOrder = {
    "any"
})
public class ExpenseType {

    // With lax, foreign elements known to the JAXBContext become objects of those classes, and the
    // rest stay DOM elements.
    @XmlAnyElement(lax = true)
    protected List<Object> any;
    // The schema requires referenceDate and name, but both setters still accept null.
    @XmlAttribute(name = "referenceDate", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar referenceDate;
    @XmlAttribute(name = "name", required = true)
    protected String name;
    // iban, bankAccountNumber and depotNumber are each optional and independent. Nothing here
    // requires any one of them.
    @XmlAttribute(name = "iban")
    protected String iban;
    @XmlAttribute(name = "bankAccountNumber")
    protected String bankAccountNumber;
    @XmlAttribute(name = "depotNumber")
    protected String depotNumber;
    // amountCurrency and currency each default to "CHF" on read, independently of each other.
    @XmlAttribute(name = "amountCurrency")
    protected String amountCurrency;
    // Has no default, so null means absent. By contrast, expenses reads as zero when absent.
    @XmlAttribute(name = "amount")
    protected BigDecimal amount;
    @XmlAttribute(name = "exchangeRate")
    protected BigDecimal exchangeRate;
    @XmlAttribute(name = "currency")
    protected String currency;
    // Only expenses has a default. The two deductible amounts stay null when absent.
    @XmlAttribute(name = "expenses")
    protected BigDecimal expenses;
    @XmlAttribute(name = "expensesDeductible")
    protected BigDecimal expensesDeductible;
    @XmlAttribute(name = "expensesDeductibleCanton")
    protected BigDecimal expensesDeductibleCanton;
    // Created with the object and never null.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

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
        // Created on first access. When untouched or empty, it writes no foreign elements.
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
     * Gets the value of the iban property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIban() {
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
     * Gets the value of the depotNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDepotNumber() {
        return depotNumber;
    }

    /**
     * Sets the value of the depotNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDepotNumber(String value) {
        this.depotNumber = value;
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
        // Returns "CHF" for a null field but leaves the field null, so marshalling omits the
        // attribute.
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
        this.amountCurrency = value;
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
        // May be null. Nothing here computes anything from it together with expenses or the rate.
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
        // May be null. Nothing here applies it to amount.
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
        // Independent of amountCurrency. The "CHF" default applies on read only.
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
     * Gets the value of the expenses property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getExpenses() {
        // Builds a new BigDecimal("0") with scale 0 on each call. equals fails against 0.00, while
        // compareTo returns 0.
        if (expenses == null) {
            return new BigDecimal("0");
        } else {
            return expenses;
        }
    }

    /**
     * Sets the value of the expenses property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setExpenses(BigDecimal value) {
        // Passing null brings back the zero default and omits the attribute.
        this.expenses = value;
    }

    /**
     * Gets the value of the expensesDeductible property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getExpensesDeductible() {
        // Has no default, so it returns null when absent rather than zero.
        return expensesDeductible;
    }

    /**
     * Sets the value of the expensesDeductible property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setExpensesDeductible(BigDecimal value) {
        this.expensesDeductible = value;
    }

    /**
     * Gets the value of the expensesDeductibleCanton property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getExpensesDeductibleCanton() {
        // Like expensesDeductible, it is null when absent. The two are stored separately.
        return expensesDeductibleCanton;
    }

    /**
     * Sets the value of the expensesDeductibleCanton property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setExpensesDeductibleCanton(BigDecimal value) {
        this.expensesDeductibleCanton = value;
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
        // Returns the live map, so changes to it show up in the output.
        return otherAttributes;
    }

}
