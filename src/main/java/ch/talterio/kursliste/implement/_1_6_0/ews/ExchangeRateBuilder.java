/*
 * Copies each exchange rate of a rate-search response into a database ExchangeRate entity, keeping
 * the response's order. The service's date type becomes the entity's date through the base
 * builder's toDate.
 */
package ch.talterio.kursliste.implement._1_6_0.ews;

import ch.admin.estv.xmlns.ews._1_1_0.ews_service.SearchExchangeRateResponse;
import ch.talterio.kursliste.implement._1_6_0.db.ExchangeRate;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Builds the ExchangeRate entities of the rates the service found.
 */
public class ExchangeRateBuilder extends AbstractEntityBuilder {

	/**
	 * An empty response gives an empty collection. The id is taken over unchanged, so duplicate
	 * ids in the response stay duplicates here.
	 */
	public static Collection<ExchangeRate> createExchangeRate(SearchExchangeRateResponse response) {
		Collection<ExchangeRate> rates = new ArrayList<ExchangeRate>();
		for (ch.admin.estv.xmlns.ictax._1_6_0.kursliste.ExchangeRate rate : response.getExchangeRate()) {
			ExchangeRate view = new ExchangeRate();
			setField(view, "id", rate.getId());
			setField(view, "currency", rate.getCurrency());
			setField(view, "date", toDate(rate.getDate()));
			setField(view, "value", rate.getValue());
			setField(view, "denomination", rate.getDenomination());
			rates.add(view);
		}
		return rates;
	}
}
