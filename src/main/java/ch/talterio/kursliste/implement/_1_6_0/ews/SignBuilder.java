/*
 * Turns the signs of a security-search response into Sign entities, one for each pair of sign and
 * language name. For example, a sign named in German and French gives two entities with the same
 * id and sign.
 */
package ch.talterio.kursliste.implement._1_6_0.ews;

import ch.admin.estv.xmlns.ews._1_1_0.ews.LangText;
import ch.admin.estv.xmlns.ews._1_1_0.ews_service.SearchSecurityResponse;
import ch.talterio.kursliste.implement._1_6_0.db.Sign;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Builds one Sign entity per sign and language of a search response.
 */
public class SignBuilder extends AbstractEntityBuilder {

	/**
	 * A sign without names adds nothing, and the language is stored as the enum's value() string.
	 */
	public static Collection<Sign> createSigns(SearchSecurityResponse response) {
		Collection<Sign> signs = new ArrayList<Sign>();
		for (ch.admin.estv.xmlns.ictax._1_6_0.kursliste.Sign sign : response.getSign()) {
			for (LangText name : sign.getSignName()) {
				Sign view = new Sign();
				setField(view, "id", sign.getId());
				setField(view, "sign", sign.getSign());
				setField(view, "lang", name.getLang().value());
				setField(view, "name", name.getText());
				signs.add(view);
			}
		}
		return signs;
	}
}
