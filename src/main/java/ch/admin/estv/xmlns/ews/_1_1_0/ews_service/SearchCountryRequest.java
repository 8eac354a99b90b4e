/*
 * Body of the searchCountry call. Its only criterion is domain, which is written as an element of
 * the service namespace and left out when null.
 */
package ch.admin.estv.xmlns.ews._1_1_0.ews_service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The request of all countries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "searchCountryRequest")
@XmlRootElement(name = "searchCountryRequest")
public class SearchCountryRequest {

    protected String domain;

    public String getDomain() { return domain; }
    public void setDomain(String value) { domain = value; }
}
