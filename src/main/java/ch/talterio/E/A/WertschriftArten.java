package ch.talterio.E.A;

import ch.talterio.jastine.E.w;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Calculation facilities for Arten.
 */
public class WertschriftArten {

	/**
	 * Returns the text of the entry with the given id from the table of the
	 * given art
	 */
	public static String getArtText(int art, int id) {
		String table = null;

		// Only arts 2 to 6 map to a table. These are the same codes getArtCode returns.
		switch (art) {
		case 5:
			table = "WertschriftArtAktienDA1";
			break;
		case 2:
			table = "WertschriftArtAktien";
			break;
		case 6:
			table = "WertschriftArtAndereDA1";
			break;
		case 3:
			table = "WertschriftArtObligationen";
			break;
		case 4:
			table = "WertschriftArtAndere";
			break;
		}
		w Table = ch.talterio.jastine.L.俓().信().B(table);
		ch.talterio.jfw.W.B entry = null;
		if (Table != null) {
			entry = Table.getFromKey(id);
		}
		String ArtTxt = "";
		if (entry != null) {
			ArtTxt = entry.E();
		}
		return ArtTxt;
	}

	/***
	 * Provide functionality to find the Artencode for the given identifier.
	 */
	public static int getArtCode(int id) {
		// Classes are checked in this order and the first match wins, so an id defined in several
		// classes gets the earliest code. 0 means no class matched.
		int Code = 0;
		if (containsConstant(id, WertschriftArtAktien.class)) {
			Code = 2;
		} else if (containsConstant(id, WertschriftArtAusland.class)) {
			Code = 4;
		} else if (containsConstant(id, WertschriftArtObl.class)) {
			Code = 3;
		} else if (containsConstant(id, WertschriftArtAktienDA1.class)) {
			Code = 5;
		} else if (containsConstant(id, WertschriftArtAndereDA1.class)) {
			Code = 6;
		}
		return Code;
	}

	/**
	 * Checks if the given class contains a static public final int field with
	 * the value of id.
	 * 
	 * @param id
	 *            value to check about
	 * @param klass
	 *            Class that might contain this value
	 * @return true, if the value is found
	 */
	public static boolean containsConstant(int id, Class<?> klass) {
		// getDeclaredFields returns only fields declared in klass itself, not inherited ones.
		for (Field field : klass.getDeclaredFields()) {
			Integer i = null;
			int mods = field.getModifiers();
			if (Modifier.isPublic(mods) && Modifier.isStatic(mods)
					&& Modifier.isFinal(mods) && field.getType() == Integer.TYPE) {
				try {
					// For a static field, Field.getInt ignores its object argument.
					i = field.getInt(field);
				} catch (IllegalArgumentException e) {
					// An access or argument failure ends the whole search with false, without
					// checking the remaining fields.
					return false;
				} catch (IllegalAccessException e) {
					return false;
				}
				if (i == id)
					return true;
			}
		}
		return false;
	}
}
