/*
 * Carries the exchange rates a rate search returns, as the JAXB root element
 * searchExchangeRateResponse bound through its field.
 */
package ch.admin.estv.xmlns.ews._1_1_0.ews_service;

import ch.admin.estv.xmlns.ictax._1_6_0.kursliste.ExchangeRate;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The exchange rates found.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "searchExchangeRateResponse")
@XmlRootElement(name = "searchExchangeRateResponse")
public class SearchExchangeRateResponse {

    protected List<ExchangeRate> exchangeRate;

    public List<ExchangeRate> getExchangeRate() {
        // The list is created on first read, so callers never get null and fill it directly.
        if (exchangeRate == null) {
            exchangeRate = new ArrayList<ExchangeRate>();
        }
        return exchangeRate;
    }
}
