/*
 * Binds the XML type securityTaxValueType to a Java object for JAXB, in the same way as
 * SecurityStockType. It has no mutation or reductionCost attribute but adds undefined and
 * kursliste. Fields hold attribute values exactly as read, with null for an absent attribute, and
 * several getters substitute a fixed default for null without storing it. Unknown child elements
 * go into the lax any-list and unknown attributes into otherAttributes.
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
 * FIELD access means JAXB uses the fields directly, so getter defaults are never marshalled; any
 * is the only child-element property.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "securityTaxValueType", propOrder = {
    "any"
})
public class SecurityTaxValueType {

    // Lax matching: elements known to the JAXBContext become bound objects and all others stay as
    // DOM Elements.
    @XmlAnyElement(lax = true)
    protected List<Object> any;
    // Required in the schema binding, but a new instance holds null until it is set, since nothing
    // here checks it.
    @XmlAttribute(name = "referenceDate", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar referenceDate;
    @XmlAttribute(name = "name")
    protected String name;
    // Null when absent; getQuotationType substitutes PIECE.
    @XmlAttribute(name = "quotationType")
    protected QuotationTypeType quotationType;
    // Required like referenceDate and equally unchecked here.
    @XmlAttribute(name = "quantity", required = true)
    protected BigDecimal quantity;
    @XmlAttribute(name = "balanceCurrency")
    protected String balanceCurrency;
    @XmlAttribute(name = "unitPrice")
    protected BigDecimal unitPrice;
    @XmlAttribute(name = "balance")
    protected BigDecimal balance;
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
    // Boxed so that absence can be told apart from false; isUndefined folds null to false.
    @XmlAttribute(name = "undefined")
    protected Boolean undefined;
    // Boxed Boolean whose default differs from the other flags: isKursliste reads null as true.
    @XmlAttribute(name = "kursliste")
    protected Boolean kursliste;
    // Holds unmatched attributes by qualified name; created eagerly, with no setter.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    // Lazily creates and then returns the same live list; callers change the content only through
    // it.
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

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    // Example: with no quotationType attribute this returns PIECE, yet on output the attribute
    // stays absent because the field is still null.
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

    // "CHF" stands in for a missing balanceCurrency; setBalanceCurrency(null) brings the default
    // back.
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

    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(BigDecimal value) {
        this.exchangeRate = value;
    }

    // Null reads as "CHF", as in getBalanceCurrency.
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

    // Null reads as false; only an explicit Boolean is marshalled.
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

    // No default; stays null unless the attribute was present or set.
    public XMLGregorianCalendar getBlockingTo() {
        return blockingTo;
    }

    public void setBlockingTo(XMLGregorianCalendar value) {
        this.blockingTo = value;
    }

    // Null and false both give false, but only an explicit false is written out.
    public boolean isUndefined() {
        if (undefined == null) {
            return false;
        } else {
            return undefined;
        }
    }

    public void setUndefined(Boolean value) {
        this.undefined = value;
    }

    // Unlike the other flags, a missing attribute reads as true; setKursliste(null) therefore
    // makes this return true, and only setKursliste(false) gives false.
    public boolean isKursliste() {
        if (kursliste == null) {
            return true;
        } else {
            return kursliste;
        }
    }

    public void setKursliste(Boolean value) {
        this.kursliste = value;
    }

    // Live map; entries added here are marshalled as extra attributes.
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

}
