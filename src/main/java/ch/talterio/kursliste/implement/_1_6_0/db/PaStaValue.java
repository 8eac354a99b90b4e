/*
 * Wraps one PaSta row and picks its dividend, Genussschein or interest rate by type number,
 * returning a primitive double.
 */
package ch.talterio.kursliste.implement._1_6_0.db;

/**
 * Selects the PaSta rate (percent) of a PaSta row that applies to a security type
 * (Wertschriftart).
 */
public class PaStaValue {
	private PaSta value = null;

	public PaStaValue(PaSta value) {
		this.value = value;
	}

	/**
	 * Dividends for shares (1), funds (2), participation certificates (3) and cooperative shares
	 * (22); the Genussschein rate for 4; interest for loans (5), time deposits (7), bonds (10, 11,
	 * 13, 14) and accounts (16). Any other type, or an unset rate, gives 0.
	 */
	public double getPaStaValue4WertschriftArt(int art) {
		Double rate;
		switch (art) {
		case 1: case 2: case 3: case 22:
			rate = value.getDividende();
			break;
		case 4:
			rate = value.getGenussschein();
			break;
		case 5: case 7: case 10: case 11: case 13: case 14: case 16:
			rate = value.getZins();
			break;
		default:
			rate = null;
		}
		// A rate that is not set and a type that is not listed both give 0, so neither can be told
		// apart from a real rate of 0; for example, type 6 reads no field and returns 0.
		return rate != null ? rate.doubleValue() : 0;
	}
}
