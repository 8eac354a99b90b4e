/*
 * Binds the XML type securityStockType to a Java object for JAXB. Each field maps to one XML
 * attribute, child elements are collected in a lax any-list, and attributes without a matching
 * field go into otherAttributes. Getters for several optional attributes return a fixed default
 * when the field is null but never store it. Marshalling reads the fields directly, so an unset
 * attribute is simply left out of the output.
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
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

/**
 * FIELD access makes JAXB read and write the fields themselves and bypass the getters, so defaults
 * supplied by getters never reach the XML; propOrder names only any because every other property
 * is an attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "securityStockType", propOrder = {
    "any"
})
public class SecurityStockType {

    // With lax = true, child elements whose names are bound in the JAXBContext are unmarshalled
    // into their classes, and any other element is kept as a DOM Element.
    @XmlAnyElement(lax = true)
    protected List<Object> any;
    // Marked required for the schema, but nothing in this class enforces it, so a new instance
    // holds null until setReferenceDate is called.
    @XmlAttribute(name = "referenceDate", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar referenceDate;
    // Boxed Boolean so an absent attribute (null) stays distinct from an explicit false;
    // isMutation folds both to false.
    @XmlAttribute(name = "mutation")
    protected Boolean mutation;
    @XmlAttribute(name = "name")
    protected String name;
    // Null means the attribute was absent; getQuotationType then reports PIECE without writing it
    // back.
    @XmlAttribute(name = "quotationType")
    protected QuotationTypeType quotationType;
    // Required like referenceDate, and likewise unchecked here, so it is null on a fresh instance.
    @XmlAttribute(name = "quantity", required = true)
    protected BigDecimal quantity;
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
    @XmlAttribute(name = "currency")
    protected String currency;
    @XmlAttribute(name = "value")
    protected BigDecimal value;
    @XmlAttribute(name = "blocked")
    protected Boolean blocked;
    @XmlAttribute(name = "blockingTo")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar blockingTo;
    // Collects attributes that no field claims, keyed by qualified name; the map is created
    // eagerly and has no setter, so callers change it only through getOtherAttributes.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    // Creates the list on first call and returns the same live instance afterwards, so callers add
    // or remove elements through it; there is no setter, and an empty list writes no child
    // elements.
    public List<Object> getAny() {
        if (any == null) {
            any = new ArrayList<Object>();
        }
        return this.any;
    }

    public XMLGregorianCalendar getReferenceDate() {
        return referenceDate;
    }

    public void setReferenceDate(XMLGregorianCalendar value) {
        this.referenceDate = value;
    }

    // Null and false both give false here, but only setMutation(false) writes mutation="false";
    // setMutation(null) omits the attribute.
    public boolean isMutation() {
        if (mutation == null) {
            return false;
        } else {
            return mutation;
        }
    }

    public void setMutation(Boolean value) {
        this.mutation = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    // Example: an element without quotationType yields PIECE here, while the field stays null and
    // the attribute is still omitted on output.
    public QuotationTypeType getQuotationType() {
        if (quotationType == null) {
            return QuotationTypeType.PIECE;
        } else {
            return quotationType;
        }
    }

    public void setQuotationType(QuotationTypeType value) {
        this.quotationType = value;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal value) {
        this.quantity = value;
    }

    // Returns "CHF" for a missing balanceCurrency; passing null to setBalanceCurrency restores
    // that default.
    public String getBalanceCurrency() {
        if (balanceCurrency == null) {
            return "CHF";
        } else {
            return balanceCurrency;
        }
    }

    public void setBalanceCurrency(String value) {
        this.balanceCurrency = value;
    }

    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(BigDecimal value) {
        this.unitPrice = value;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal value) {
        this.balance = value;
    }

    public BigDecimal getReductionCost() {
        return reductionCost;
    }

    public void setReductionCost(BigDecimal value) {
        this.reductionCost = value;
    }

    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(BigDecimal value) {
        this.exchangeRate = value;
    }

    // Same defaulting as getBalanceCurrency: null reads as "CHF" and is not stored.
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

    public BigDecimal getValue() {
        return value;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    // Null reads as false, as in isMutation.
    public boolean isBlocked() {
        if (blocked == null) {
            return false;
        } else {
            return blocked;
        }
    }

    public void setBlocked(Boolean value) {
        this.blocked = value;
    }

    // No default: null when the attribute is absent, regardless of isBlocked.
    public XMLGregorianCalendar getBlockingTo() {
        return blockingTo;
    }

    public void setBlockingTo(XMLGregorianCalendar value) {
        this.blockingTo = value;
    }


    // Returns the live map, so changes made through it are marshalled with this object.
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

}
