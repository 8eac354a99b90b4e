/*
 * Static helpers for subclasses that build Kursliste entities from web-service data: setField
 * writes private fields by reflection, toDate converts XML dates, and getLangName picks a text by
 * language.
 */
package ch.talterio.kursliste.implement._1_6_0.ews;

import ch.admin.estv.xmlns.ews._1_1_0.ews.LangText;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Base of the builders that fill Kursliste entities, which have no setters, outside the database.
 */
public abstract class AbstractEntityBuilder {

	/**
	 * Sets the field of the entity (declared in its class or a superclass) by reflection.
	 */
	protected static void setField(Object entity, String fieldName, Object value) {
		// Walks from the runtime class up to Object, so a field declared in a superclass is found;
		// the first class that declares the name wins, and a name found nowhere ends in
		// IllegalArgumentException.
		for (Class<?> type = entity.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(fieldName);
				// Needed because the entity fields are private; a value whose type does not fit
				// the field makes set throw IllegalArgumentException.
				field.setAccessible(true);
				field.set(entity, value);
				return;
			} catch (NoSuchFieldException e) {
				// declared further up
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(fieldName, e);
			}
		}
		throw new IllegalArgumentException("No field " + fieldName + " in " + entity.getClass());
	}

	/**
	 * The day of the XML date as a Date (midnight, local time); null for null.
	 */
	protected static Date toDate(XMLGregorianCalendar date) {
		return date == null ? null : date.toGregorianCalendar().getTime();
	}

	/**
	 * The text of the language ("de", "fr", "it"); null when there is none.
	 */
	protected static String getLangName(String lang, List<LangText> names) {
		for (LangText name : names) {
			// Entries without a language are skipped, and the first entry whose language value
			// equals lang wins; an empty list gives null.
			if (name.getLang() != null && name.getLang().value().equals(lang)) {
				return name.getText();
			}
		}
		return null;
	}
}
