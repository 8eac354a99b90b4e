/*
 * Turns a country-search response into database Country entities, one for each pair of country and
 * language name, so a country named in three languages yields three entities that share id, code
 * and currency. The id is derived from the country code through Country.convertIso2Id.
 */
package ch.talterio.kursliste.implement._1_6_0.ews;

import ch.admin.estv.xmlns.ews._1_1_0.ews.LangText;
import ch.admin.estv.xmlns.ews._1_1_0.ews_service.SearchCountryResponse;
import ch.talterio.kursliste.implement._1_6_0.db.Country;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Builds one Country entity per country and language of the service's country list; the id comes
 * from the ISO code, as in the database.
 */
public class CountryBuilder extends AbstractEntityBuilder {

	/**
	 * Entity field names go to setField as strings, so the compiler does not check them. A country
	 * without names adds nothing, and an empty response gives an empty collection.
	 */
	public static Collection<Country> createCountries(SearchCountryResponse response) {
		Collection<Country> countries = new ArrayList<Country>();
		for (ch.admin.estv.xmlns.ictax._1_6_0.kursliste.Country country : response.getCountry()) {
			for (LangText name : country.getCountryName()) {
				Country view = new Country();
				setField(view, "id", Country.convertIso2Id(country.getCountry()));
				setField(view, "country", country.getCountry());
				setField(view, "currency", country.getCurrency());
				setField(view, "lang", name.getLang().value());
				setField(view, "name", name.getText());
				countries.add(view);
			}
		}
		return countries;
	}
}
