/*
 * Looks up entries of the Wertschrift Vermoegen tables by type code and key, and sorts the type
 * codes into two groups. getValue and getDescription both go through getEntry, which turns the
 * type into a table name with getTableName and reads that table. getKeyFromTable does the reverse
 * lookup, from a description text to its key. A missing table or entry never raises an error: the
 * text lookups return an empty string and the key lookup returns 0.
 */
package ch.talterio.E.A;

import ch.talterio.jastine.E.w;

import java.util.Iterator;

/***
 * Table lookups for the Wertschrift Vermoegen types.
 */
public class WertschriftVermoegen {
	/**
	 * Type codes; every value from 1 to 21 is declared once, not in numeric order, and the group
	 * checks and getTableName test against these constants.
	 */
	public final static int TYP_1 = 1;
	public final static int TYP_2 = 2;
	public final static int TYP_3 = 3;
	public final static int TYP_4 = 4;
	public final static int TYP_5 = 5;
	public final static int TYP_6 = 6;
	public final static int TYP_19 = 19;

	public final static int TYP_15 = 15;
	public final static int TYP_16 = 16;
	public final static int TYP_20 = 20;
	public final static int TYP_21 = 21;
	public final static int TYP_7 = 7;
	public final static int TYP_8 = 8;
	public final static int TYP_9 = 9;
	public final static int TYP_10 = 10;
	public final static int TYP_11 = 11;
	public final static int TYP_12 = 12;
	public final static int TYP_13 = 13;
	public final static int TYP_14 = 14;
	public final static int TYP_17 = 17;
	public final static int TYP_18 = 18;

	/**
	 * True only for the codes 1, 10, 11, 12 and 13.
	 */
	public static boolean isGroupA(int art) {
		if (art == TYP_1 || art == TYP_11 || art == TYP_10 || art == TYP_12
				|| art == TYP_13)
			return true;
		return false;
	}

	/**
	 * True only for 2, 7, 8, 9 and 14 to 18, so 3 to 6 and 19 to 21 belong to neither group.
	 */
	public static boolean isGroupB(int art) {
		if (art == TYP_2 || art == TYP_7 || art == TYP_8 || art == TYP_9
				|| art == TYP_14 || art == TYP_15 || art == TYP_16
				|| art == TYP_17 || art == TYP_18)
			return true;
		return false;
	}

	/**
	 * Scans the table in order and returns e.C() of the first entry whose e.B() equals Text
	 * ignoring case. It returns 0 when the check on Text fails or nothing matches, so a caller
	 * cannot tell a key of 0 from no match.
	 */
	public static int getKeyFromTable(String Text, String Table){
		if (!ch.talterio.jfw.U.C.N(Text))
			return 0;
		for (Iterator iterator = ch.talterio.jastine.L.俓().ğ(Table).iterator(); iterator.hasNext();) {
			ch.talterio.jfw.W.B e = (ch.talterio.jfw.W.B) iterator.next();
			if (e.B().equalsIgnoreCase(Text)){
				return e.C();
			}
		}
		return 0;			
	}
	
	public static String getValue(int art, int id) {
		ch.talterio.jfw.W.B entry = getEntry(art, id);
		if (entry != null)
			return entry.E();
		return "";
	}

	public static String getDescription(int art, int id) {
		ch.talterio.jfw.W.B entry = getEntry(art, id);
		if (entry != null)
			return entry.B();
		return "";
	}

	/**
	 * Returns null when the table is not found or has no entry for id; both public lookups turn
	 * that null into "".
	 */
	private static ch.talterio.jfw.W.B getEntry(int art, int id) {
		String table = getTableName(art);
		w Table = ch.talterio.jastine.L.俓().信().B(table);
		ch.talterio.jfw.W.B entry = null;
		if (Table != null) {
			entry = Table.getFromKey(id);
		}
		return entry;
	}

	/**
	 * Codes other than 2 to 6 fall back to the Aktie table, so getValue(1, id) reads the same
	 * table as getValue(2, id).
	 */
	public static final String getTableName(int art) {
		switch (art) {
		case TYP_2:
			return "WertschriftVermoegenArtAktie";
		case TYP_3:
			return "WertschriftVermoegenArtObligation";
		case TYP_4:
			return "WertschriftVermoegenArtAndere";
		case TYP_5:
			return "WertschriftVermoegenArtDA1Aktie";
		case TYP_6:
			return "WertschriftVermoegenArtDA1Andere";
		default:
			return "WertschriftVermoegenArtAktie";
		}
	}
}
