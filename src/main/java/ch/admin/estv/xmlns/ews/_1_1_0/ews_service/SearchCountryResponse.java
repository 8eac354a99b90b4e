/*
 * Receives the searchCountry reply. JAXB adds one Kursliste Country to the list for each country
 * element.
 */
package ch.admin.estv.xmlns.ews._1_1_0.ews_service;

import ch.admin.estv.xmlns.ictax._1_6_0.kursliste.Country;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The countries of the Kursliste.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "searchCountryResponse")
@XmlRootElement(name = "searchCountryResponse")
public class SearchCountryResponse {

    protected List<Country> country;

    /**
     * Created on first use and returned as the live list, so a reply with no countries gives an
     * empty list, never null.
     */
    public List<Country> getCountry() {
        if (country == null) {
            country = new ArrayList<Country>();
        }
        return country;
    }
}
