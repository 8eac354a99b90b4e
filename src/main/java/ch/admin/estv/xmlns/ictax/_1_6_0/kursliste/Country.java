/*
 * Holds one Kursliste country as the searchCountry reply carries it: its code, its currency code
 * and its names, one LangText for each language.
 */
package ch.admin.estv.xmlns.ictax._1_6_0.kursliste;

import ch.admin.estv.xmlns.ews._1_1_0.ews.LangText;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A country of the Kursliste: ISO code, currency and its name in each language.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "country")
public class Country {

    /**
     * Has the same name as the class, so it is written as a country element nested inside the
     * country element.
     */
    protected String country;
    protected String currency;
    protected List<LangText> countryName;

    public String getCountry() { return country; }
    public void setCountry(String value) { country = value; }
    public String getCurrency() { return currency; }
    public void setCurrency(String value) { currency = value; }

    /**
     * Created on first use and returned as the live list; a caller chooses a name by its
     * LangText.getLang().
     */
    public List<LangText> getCountryName() {
        if (countryName == null) {
            countryName = new ArrayList<LangText>();
        }
        return countryName;
    }
}
