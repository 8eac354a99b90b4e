package ch.talterio.E.A;

import ch.talterio.jastine.E.w;

/***
 * Text lookup for entries of the Wertschrift tables.
 */
public class WertschriftTexte {
	public static final int TYP_1 = 1;
	public static final int TYP_2 = 2;
	public static final int TYP_3 = 3;
	public static final int TYP_4 = 4;
	public static final int TYP_5 = 5;
	public static final int TYP_6 = 6;
	public static final int TYP_7 = 7;
	public static final int TYP_8 = 8;
	public static final int TYP_9 = 9;
	public static final int TYP_10 = 10;

	/***
	 * Retrieves the text of the entry with the given key from the given table,
	 * or an empty string if there is none
	 */
	public static String getTextFromTable(int key, String table) {
		// default value
		String ret = "";
		// A missing table and a missing key both leave the empty default, so callers cannot tell
		// an unknown table from an unknown key.
		ch.talterio.jfw.W.B entry = null;
		w Table = ch.talterio.jastine.L.俓().信().B(table);
		if (Table != null) {
			entry = Table.getFromKey(key);
		}
		if (entry != null) {
			ret = entry.E();
		}
		return ret;
	}
}
