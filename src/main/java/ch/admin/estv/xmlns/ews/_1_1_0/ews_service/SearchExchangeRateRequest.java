/*
 * Body of the searchExchangeRate call: the tax year, the paging limits, the currencies asked for
 * and the day the rates apply to. A null field writes no element, and neither does an empty
 * currency list.
 */
package ch.admin.estv.xmlns.ews._1_1_0.ews_service;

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
 * The request of the exchange rates of currencies on a day of the tax year.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "searchExchangeRateRequest")
@XmlRootElement(name = "searchExchangeRateRequest")
public class SearchExchangeRateRequest {

    /**
     * Bound as xs:gYear, so only the year is written, for example 2023.
     */
    @XmlSchemaType(name = "gYear")
    protected XMLGregorianCalendar year;
    protected String domain;
    /**
     * maxCount, maxResults and startWith are BigInteger, so each can stay null and be left out,
     * and each maps to xs:integer with no fixed range.
     */
    protected BigInteger maxCount;
    protected BigInteger maxResults;
    protected BigInteger startWith;
    protected List<String> currency;
    /**
     * Bound as xs:date, so only the day is written.
     */
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar referenceDate;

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
    public XMLGregorianCalendar getReferenceDate() { return referenceDate; }
    public void setReferenceDate(XMLGregorianCalendar value) { referenceDate = value; }

    /**
     * Created on first use and returned as the live list. Callers add currency codes to it, and
     * one element is written for each entry, in list order.
     */
    public List<String> getCurrency() {
        if (currency == null) {
            currency = new ArrayList<String>();
        }
        return currency;
    }
}
