/*
 * Turns the currency notes of a SearchSecurityResponse into CurrencyNote_View objects, three per
 * note, for German, French and Italian. A shared helper copies id, deleted flag, country,
 * currency, denomination and year-end data. The caller then sets lang and a name resolved from the
 * response's own currency list.
 */
package ch.talterio.kursliste.implement._1_6_0.ews;

import ch.talterio.kursliste.implement._1_6_0.db.CurrencyNote_View;
import ch.admin.estv.xmlns.ews._1_1_0.ews_service.SearchSecurityResponse;
import ch.admin.estv.xmlns.ictax._1_6_0.kursliste.Currency;
import ch.admin.estv.xmlns.ictax._1_6_0.kursliste.CurrencyNote;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CurrencyNoteViewBuilder extends AbstractEntityBuilder {

	public static Collection<CurrencyNote_View> createCurrencyNotes(SearchSecurityResponse securityRes) {

		Collection<CurrencyNote_View> currencyNoteviews = new ArrayList<CurrencyNote_View>();
		for (CurrencyNote cur : securityRes.getCurrencyNote()) {

			// Deleted notes produce no views, so every view built below carries deleted false; two
			// live notes give six views.
			if (cur.isDeleted()) {
				continue;		
			}
			
			CurrencyNote_View deView = createCurrencyNoteViewWithoutLang(cur);
			setField(deView, "lang", "de");
			setField(deView, "name", getCurrencyName(cur.getCurrency(), "de", securityRes.getCurrency()));
			currencyNoteviews.add(deView);
			
			CurrencyNote_View frView = createCurrencyNoteViewWithoutLang(cur);
			setField(frView, "lang", "fr");
			setField(frView, "name", getCurrencyName(cur.getCurrency(), "fr", securityRes.getCurrency()));
			currencyNoteviews.add(frView);
			
			CurrencyNote_View itView = createCurrencyNoteViewWithoutLang(cur);
			setField(itView, "lang", "it");
			setField(itView, "name", getCurrencyName(cur.getCurrency(), "it", securityRes.getCurrency()));
			currencyNoteviews.add(itView);
		}
		
		return currencyNoteviews;
	}

	private static CurrencyNote_View createCurrencyNoteViewWithoutLang(final CurrencyNote cur) {
		CurrencyNote_View currencyNoteViewWithoutLang = new CurrencyNote_View();
		setField(currencyNoteViewWithoutLang, "id", (long) cur.getId());
		setField(currencyNoteViewWithoutLang, "deleted", (boolean) cur.isDeleted());
		setField(currencyNoteViewWithoutLang, "country", cur.getCountry());
		setField(currencyNoteViewWithoutLang, "currency", cur.getCurrency());
		setField(currencyNoteViewWithoutLang, "denomination", (int) cur.getDenomination());
		// YearendBuilder is called once per view, so three times for each note.
		setField(currencyNoteViewWithoutLang, "yearend", YearendBuilder.createYearend(cur.getYearend()));
		return currencyNoteViewWithoutLang;
	}
	
	private static String getCurrencyName(final String currencySymbol, final String lang, final List<Currency> allCurrencies) {
		// Linear scan in which the first match wins. The comparison ignores case, so eur matches
		// EUR, and a null symbol matches nothing.
		for (Currency cur : allCurrencies) {
			if (cur.getCurrency().equalsIgnoreCase(currencySymbol)) {
				return getLangName(lang, cur.getCurrencyName());
			}
		}
		// With no matching currency, the view's name stays null.
		return null;
	}
}
