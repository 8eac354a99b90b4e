package ch.talterio.E.A;

import ch.talterio.jastine.E.V;
import ch.talterio.jastine.E.w;

/***
 * This class calculates the text block of "Wertschriftenveränderung"
 */
public class WertschriftVeraenderung {
	public static final int NEGATIV = -1; // negativ
	public static final int ABOVE_100 = 1; // above 100
	public static final int BELOW_100 = 2; // below 100

	/**
	 * Returns description for the Wertschriftenveränderung textline
	 */
	public static String getDescription(V Tabellen,
			int Wertschriftenart, int value, boolean useLongText) {
		// extract the grund for wertveraenderung
		String grund = "";
		
		switch (Wertschriftenart) {
		case 1:
		case 2:
		case 3:
		case 4:
		case 8:
		case 9:
			grund = "WertschriftVeraenderungGrundAktie";
			break;
		case 5:
			grund = "WertschriftVeraenderungGrundDarlehen";
			break;
		case 6:
		case 7:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
			grund = "WertschriftVeraenderungGrundObligation";
		default:
			break;
		}

		// classify value and append proper text
		String ret = null;
		
		// The int value widens to double for classify. A value of zero or below leaves ret null,
		// so no Zugang or Abgang text is chosen.
		switch (classify(value)) {
		case NEGATIV:
			// do nothing -> don't show anything
			break;
		case ABOVE_100:
			ret = ch.talterio.jfw.Q.倪().ń("_Wertschrift.Zugang");
			break;
		case BELOW_100:
			ret = ch.talterio.jfw.Q.倪().ń("_Wertschrift.Abgang");
			break;
		}

		w TextList = Tabellen.B(grund);
		ch.talterio.jfw.W.B Text = null;
		if (TextList != null) {
			// The value that was classified is also the key looked up in the grund table.
			Text = TextList.getFromKey(value);
		}

		if (Text != null) {
			ret = ret + ", " + (useLongText ? Text.B() : Text.E());
		}
		return ret;
	}

	/**
	 * Classifies the given number
	 * 
	 * @returns Negativ, we should print no description in this case Above100
	 *          Below100
	 */
	public static int classify(double d) {
		// Zero counts as NEGATIV, and exactly 100 counts as ABOVE_100: 0 gives NEGATIV, 99.5 gives
		// BELOW_100, 100 gives ABOVE_100.
		if (d <= 0) {
			return NEGATIV;
		} else if (d < 100) {
			return BELOW_100;
		} else {
			return ABOVE_100;
		}
	}
	
}
