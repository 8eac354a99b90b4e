/*
 * Builds the body of the calcSecurity call for one holding. JAXB writes it as the root element
 * calcSecurityRequest in the service namespace and leaves out every field that is null. A caller
 * names the security either by isin or by valorNumber, and leaves dispositionDate null while the
 * holding is still owned.
 */
package ch.admin.estv.xmlns.ews._1_1_0.ews_service;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * The income calculation of one holding: the security (ISIN or valor number), its currency, the
 * quantity, the day it was bought and, if sold, the day it was sold.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "calcSecurityRequest")
@XmlRootElement(name = "calcSecurityRequest")
public class CalcSecurityRequest {

    /**
     * No schema type is set here, so the written form follows the calendar's set fields. For
     * example, a calendar with only the year 2023 set is written as 2023.
     */
    protected XMLGregorianCalendar year;
    protected String domain;
    protected String isin;
    /**
     * A boxed Long, so it can stay null and be left out. Security holds the same number as an
     * Integer, so copying it across needs a widening conversion.
     */
    protected Long valorNumber;
    protected String currency;
    /**
     * purchaseDate and dispositionDate are bound as xs:date, so only the day is written.
     */
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar purchaseDate;
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar dispositionDate;
    protected BigDecimal quantity;

    public XMLGregorianCalendar getYear() { return year; }
    public void setYear(XMLGregorianCalendar value) { year = value; }
    public String getDomain() { return domain; }
    public void setDomain(String value) { domain = value; }
    public String getIsin() { return isin; }
    public void setIsin(String value) { isin = value; }
    public Long getValorNumber() { return valorNumber; }
    public void setValorNumber(Long value) { valorNumber = value; }
    public String getCurrency() { return currency; }
    public void setCurrency(String value) { currency = value; }
    public XMLGregorianCalendar getPurchaseDate() { return purchaseDate; }
    public void setPurchaseDate(XMLGregorianCalendar value) { purchaseDate = value; }
    public XMLGregorianCalendar getDispositionDate() { return dispositionDate; }
    public void setDispositionDate(XMLGregorianCalendar value) { dispositionDate = value; }
    public BigDecimal getQuantity() { return quantity; }
    public void setQuantity(BigDecimal value) { quantity = value; }
}
