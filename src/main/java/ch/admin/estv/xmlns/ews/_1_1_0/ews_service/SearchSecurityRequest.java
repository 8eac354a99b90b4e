/*
 * Body of the searchSecurity call, holding every search criterion and the paging values. Each list
 * criterion is created on the first get and filled through the live list that get returns. JAXB
 * writes one element per entry, and an empty or null list writes nothing, as does a null scalar. A
 * request is therefore built by setting scalars and adding to lists before it is passed to
 * Ews.searchSecurity.
 */
package ch.admin.estv.xmlns.ews._1_1_0.ews_service;

import ch.admin.estv.xmlns.ictax._1_6_0.kursliste.SecurityGroupESTV;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * The criteria of a security search: tax year, groups, valor numbers, ISINs, UIDs, a name pattern
 * ("%" any text), currencies, national or not, interest rate, issue and redemption years, and the
 * paging (start, page size, most results).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "searchSecurityRequest")
@XmlRootElement(name = "searchSecurityRequest")
public class SearchSecurityRequest {

    /**
     * Bound as xs:gYear, so only the year is written, for example 2023.
     */
    @XmlSchemaType(name = "gYear")
    protected XMLGregorianCalendar year;
    protected String domain;
    /**
     * The paging values map to xs:integer with no fixed range; leaving one null keeps it out of
     * the message.
     */
    protected BigInteger maxCount;
    protected BigInteger maxResults;
    protected BigInteger startWith;
    protected List<SecurityGroupESTV> securityGroup;
    /**
     * Long here, while Security.getValorNumber() returns Integer, so a number taken from a found
     * security must be widened before it is added.
     */
    protected List<Long> valorNumber;
    protected List<String> isin;
    protected List<String> uid;
    /**
     * A pattern in which % stands for any text, so Bank% matches names that begin with Bank.
     */
    protected String institutionName;
    protected List<String> currency;
    /**
     * Boxed, so null writes no element and sets no filter. The getter is named isNational but
     * returns Boolean; JAXB never calls it, because it binds fields.
     */
    protected Boolean national;
    protected BigDecimal interestRate;
    /**
     * The gYear binding applies to each entry, so issueYear and redemptionYear write one element
     * per year, for example 2020.
     */
    @XmlSchemaType(name = "gYear")
    protected List<XMLGregorianCalendar> issueYear;
    @XmlSchemaType(name = "gYear")
    protected List<XMLGregorianCalendar> redemptionYear;

    public XMLGregorianCalendar getYear() { return year; }
    public void setYear(XMLGregorianCalendar value) { year = value; }
    public String getDomain() { return domain; }
    public void setDomain(String value) { domain = value; }
    public BigInteger getMaxCount() { return maxCount; }
    public void setMaxCount(BigInteger value) { maxCount = value; }
    public BigInteger getMaxResults() { return maxResults; }
    public void setMaxResults(BigInteger value) { maxResults = value; }
    public BigInteger getStartWith() { return startWith; }
    public void setStartWith(BigInteger value) { startWith = value; }
    public String getInstitutionName() { return institutionName; }
    public void setInstitutionName(String value) { institutionName = value; }
    public Boolean isNational() { return national; }
    public void setNational(Boolean value) { national = value; }
    public BigDecimal getInterestRate() { return interestRate; }
    public void setInterestRate(BigDecimal value) { interestRate = value; }

    /**
     * Created on first call; the returned list is the field itself, so anything added to it
     * reaches the request.
     */
    public List<SecurityGroupESTV> getSecurityGroup() {
        if (securityGroup == null) {
            securityGroup = new ArrayList<SecurityGroupESTV>();
        }
        return securityGroup;
    }

    public List<Long> getValorNumber() {
        if (valorNumber == null) {
            valorNumber = new ArrayList<Long>();
        }
        return valorNumber;
    }

    public List<String> getIsin() {
        if (isin == null) {
            isin = new ArrayList<String>();
        }
        return isin;
    }

    public List<String> getUid() {
        if (uid == null) {
            uid = new ArrayList<String>();
        }
        return uid;
    }

    public List<String> getCurrency() {
        if (currency == null) {
            currency = new ArrayList<String>();
        }
        return currency;
    }

    /**
     * Follows the same pattern as the other list getters; its entries are calendars that are
     * written as gYear.
     */
    public List<XMLGregorianCalendar> getIssueYear() {
        if (issueYear == null) {
            issueYear = new ArrayList<XMLGregorianCalendar>();
        }
        return issueYear;
    }

    public List<XMLGregorianCalendar> getRedemptionYear() {
        if (redemptionYear == null) {
            redemptionYear = new ArrayList<XMLGregorianCalendar>();
        }
        return redemptionYear;
    }
}
