/*
 * Binds the XML type taxStatementType, the body of a tax statement document, for JAXB. Child
 * elements are written in propOrder order: institution, the repeated client and accompanyingLetter
 * elements, five optional list sections, then any unknown elements. Header data and totals are
 * attributes, stored exactly as given; nothing here derives the totals from the lists. The root
 * element class TaxStatement extends this type, and country and currency getters fall back to
 * defaults when the attribute is null.
 */
package ch.ech.xmlns.ech_0196._1;

import ch.ech.xmlns.ech_0007._6.CantonAbbreviationType;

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
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "taxStatementType", propOrder = {
    "institution",
    "client",
    "accompanyingLetter",
    "listOfBankAccounts",
    "listOfLiabilities",
    "listOfExpenses",
    "listOfSecurities",
    "listOfLumpSumTaxCredit",
    "any"
})
@XmlSeeAlso({
    TaxStatement.class
})
public class TaxStatementType {

    // Required in the schema binding but unchecked here; null until setInstitution is called.
    @XmlElement(required = true)
    protected InstitutionType institution;
    // Marked required, yet nothing here checks that the list holds at least one entry; it is
    // filled only through getClient.
    @XmlElement(required = true)
    protected List<ClientType> client;
    // Unannotated, so it binds by default as the optional, repeatable element accompanyingLetter.
    protected List<AccompanyingLetterType> accompanyingLetter;
    // Each section below is an optional single element; null means it is left out of the output.
    protected ListOfBankAccountsType listOfBankAccounts;
    protected ListOfLiabilitiesType listOfLiabilities;
    protected ListOfExpensesType listOfExpenses;
    protected ListOfSecuritiesType listOfSecurities;
    protected ListOfLumpSumTaxCreditType listOfLumpSumTaxCredit;
    // Lax wildcard: unknown elements stay DOM Elements and bound ones become objects.
    @XmlAnyElement(lax = true)
    protected List<Object> any;
    // @XmlID lets other elements refer to this statement by id; on unmarshal
    // CollapsedStringAdapter trims the ends and collapses inner whitespace runs, so " ab   c "
    // becomes "ab c".
    @XmlAttribute(name = "id", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String id;
    @XmlAttribute(name = "creationDate", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar creationDate;
    // gYear: only the year of the XMLGregorianCalendar is written, so set a calendar whose other
    // fields are undefined.
    @XmlAttribute(name = "taxPeriod", required = true)
    @XmlSchemaType(name = "gYear")
    protected XMLGregorianCalendar taxPeriod;
    // periodFrom and periodTo are date-only and both required; nothing here checks that periodFrom
    // is not after periodTo.
    @XmlAttribute(name = "periodFrom", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar periodFrom;
    @XmlAttribute(name = "periodTo", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar periodTo;
    // Collapsed like id; null means absent, and getCountry then reports "CH".
    @XmlAttribute(name = "country")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String country;
    // Required; the value must be one of CantonAbbreviationType's constants.
    @XmlAttribute(name = "canton", required = true)
    protected CantonAbbreviationType canton;
    // Null when absent; getCurrency then reports "CHF".
    @XmlAttribute(name = "currency")
    protected String currency;
    // Required totals are plain stored values; nothing here adds them up from listOfSecurities or
    // the other sections.
    @XmlAttribute(name = "totalTaxValue", required = true)
    protected BigDecimal totalTaxValue;
    @XmlAttribute(name = "totalGrossRevenueA", required = true)
    protected BigDecimal totalGrossRevenueA;
    // The two canton variants are optional and stay null when absent, with no fallback to the
    // required totals.
    @XmlAttribute(name = "totalGrossRevenueACanton")
    protected BigDecimal totalGrossRevenueACanton;
    @XmlAttribute(name = "totalGrossRevenueB", required = true)
    protected BigDecimal totalGrossRevenueB;
    @XmlAttribute(name = "totalGrossRevenueBCanton")
    protected BigDecimal totalGrossRevenueBCanton;
    @XmlAttribute(name = "totalWithHoldingTaxClaim", required = true)
    protected BigDecimal totalWithHoldingTaxClaim;
    // Collects attributes no field claims, keyed by qualified name; created eagerly and exposed
    // live.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    public InstitutionType getInstitution() {
        return institution;
    }

    public void setInstitution(InstitutionType value) {
        this.institution = value;
    }

    // Creates the list on first call and returns the same live instance, so clients are added
    // through it; there is no setter.
    public List<ClientType> getClient() {
        if (client == null) {
            client = new ArrayList<ClientType>();
        }
        return this.client;
    }

    // Lazy and live like getClient; an empty list writes no accompanyingLetter element.
    public List<AccompanyingLetterType> getAccompanyingLetter() {
        if (accompanyingLetter == null) {
            accompanyingLetter = new ArrayList<AccompanyingLetterType>();
        }
        return this.accompanyingLetter;
    }

    // Returns null when the section is absent, with no default.
    public ListOfBankAccountsType getListOfBankAccounts() {
        return listOfBankAccounts;
    }

    public void setListOfBankAccounts(ListOfBankAccountsType value) {
        this.listOfBankAccounts = value;
    }

    public ListOfLiabilitiesType getListOfLiabilities() {
        return listOfLiabilities;
    }

    public void setListOfLiabilities(ListOfLiabilitiesType value) {
        this.listOfLiabilities = value;
    }

    public ListOfExpensesType getListOfExpenses() {
        return listOfExpenses;
    }

    public void setListOfExpenses(ListOfExpensesType value) {
        this.listOfExpenses = value;
    }

    public ListOfSecuritiesType getListOfSecurities() {
        return listOfSecurities;
    }

    public void setListOfSecurities(ListOfSecuritiesType value) {
        this.listOfSecurities = value;
    }

    public ListOfLumpSumTaxCreditType getListOfLumpSumTaxCredit() {
        return listOfLumpSumTaxCredit;
    }

    public void setListOfLumpSumTaxCredit(ListOfLumpSumTaxCreditType value) {
        this.listOfLumpSumTaxCredit = value;
    }

    public List<Object> getAny() {
        if (any == null) {
            any = new ArrayList<Object>();
        }
        return this.any;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public XMLGregorianCalendar getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(XMLGregorianCalendar value) {
        this.creationDate = value;
    }

    public XMLGregorianCalendar getTaxPeriod() {
        return taxPeriod;
    }

    public void setTaxPeriod(XMLGregorianCalendar value) {
        this.taxPeriod = value;
    }

    public XMLGregorianCalendar getPeriodFrom() {
        return periodFrom;
    }

    public void setPeriodFrom(XMLGregorianCalendar value) {
        this.periodFrom = value;
    }

    public XMLGregorianCalendar getPeriodTo() {
        return periodTo;
    }

    public void setPeriodTo(XMLGregorianCalendar value) {
        this.periodTo = value;
    }

    // Example: a statement without a country attribute returns "CH" here, while the field stays
    // null and marshalling still omits the attribute.
    public String getCountry() {
        if (country == null) {
            return "CH";
        } else {
            return country;
        }
    }

    public void setCountry(String value) {
        this.country = value;
    }

    public CantonAbbreviationType getCanton() {
        return canton;
    }

    public void setCanton(CantonAbbreviationType value) {
        this.canton = value;
    }

    // "CHF" replaces a missing currency; setCurrency(null) restores that default.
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
        return totalTaxValue;
    }

    public void setTotalTaxValue(BigDecimal value) {
        this.totalTaxValue = value;
    }

    public BigDecimal getTotalGrossRevenueA() {
        return totalGrossRevenueA;
    }

    public void setTotalGrossRevenueA(BigDecimal value) {
        this.totalGrossRevenueA = value;
    }

    // Returns null when absent, independent of getTotalGrossRevenueA.
    public BigDecimal getTotalGrossRevenueACanton() {
        return totalGrossRevenueACanton;
    }

    public void setTotalGrossRevenueACanton(BigDecimal value) {
        this.totalGrossRevenueACanton = value;
    }

    public BigDecimal getTotalGrossRevenueB() {
        return totalGrossRevenueB;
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
        return totalWithHoldingTaxClaim;
    }

    public void setTotalWithHoldingTaxClaim(BigDecimal value) {
        this.totalWithHoldingTaxClaim = value;
    }

    // Live map; entries put here are marshalled as extra attributes of the statement.
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

}
