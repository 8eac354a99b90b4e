/*
 * Wraps one PaSta row given at construction and maps a type number to the getter of the matching
 * text on that row.
 */
package ch.talterio.kursliste.implement._1_6_0.db;

/**
 * Selects the PaSta text of a PaSta row for a security type (Wertschriftart), outside DA1.
 */
public class PaStaMessage {
	private PaSta message = null;

	public PaStaMessage(PaSta message) {
		this.message = message;
	}

	/**
	 * The text of the type; null for a type without a text field, or an unset text.
	 */
	public String getMessageSet4WertschriftArt(int art) {
		// Codes 8, 9, 17, 19, 21, any code above 22 and any negative code fall to default and give
		// null; for example, 11 returns getWvObligation and 10 returns getWvKassenobligation. A
		// null row makes every listed code throw NullPointerException, while codes that are not
		// listed still return null.
		switch (art) {
		case 1:  return message.getWvAktie();
		case 2:  return message.getWvAnlagefond();
		case 3:  return message.getWvPartizipationsschein();
		case 4:  return message.getWvGenussschein();
		case 5:  return message.getWvDarlehen();
		case 6:  return message.getWvDerivate();
		case 7:  return message.getWvFestgeld();
		case 10: return message.getWvKassenobligation();
		case 11: return message.getWvObligation();
		case 12: return message.getWvOption();
		case 13: return message.getWvOptionsanleihe();
		case 14: return message.getWvWandelanleihe();
		case 15: return message.getWvDiverse();
		case 16: return message.getWvKonto();
		case 18: return message.getWvLotteriegewinn();
		case 20: return message.getWvSteuerauszugDepot();
		case 22: return message.getWvGenossenschaftsanteil();
		default: return null;
		}
	}
}
