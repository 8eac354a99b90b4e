/*
 * Gives each security state a one-character symbol and a German description, and converts between
 * symbols and constants. toString returns the symbol, withNumber appends "#" and a two-digit
 * number, and parse reads that form back by its first character.
 */
package ch.talterio.securities;

public enum SecuritySignifier {
	ESTA("°", "Wertschrift aus einem eSteuerauszug, jedoch (noch) nicht überprüft mit EWS. Dies ist dann der Fall, wenn beim Import des eSteuerauszugs EWS nicht zur Verfügung steht."),
	UNVERAENDERT("=", "Wertschrift aus einem eSteuerauszug, welche mit EWS verglichen wurde und keine Änderungen Steuerwert und Ertrag hat."),
	ERTRAG_AUS_KL("!", "Wertschrift aus einem eSteuerauszug, welche neue Ausschüttungszeilen (aus EWS) enthält und somit einen anderen Ertrag enthält als im eSteuerauszug definiert."),
	X_STATE("~", "Wertschrift aus einem eSteuerauszug, welche in EWS jedoch einen anderen Steuerwert oder andere Erträge enthält. Wertschrift wurde nicht verändert."),
	REVOKED("X", "Wertschrift wurde vom Steuerpflichtigen als gelöscht markiert"),
	CHANGED("*", "Wertschrift wurde vom Steuerpflichtigen mutiert");
	
	private String description;
	private String symbol;
	
	private SecuritySignifier(String symbol, String description) {
		this.description = description;
		this.symbol = symbol;
	}
	
	// uses the constant's name, since toString() is overridden to return the symbol
	public String describe() {
		return super.toString() + ": " + description;
	}
	
	@Override
	public String toString() {
		return symbol;
	}
	
	/**
	 * The number is zero-padded to at least two digits, so ESTA with 5 gives "°#05", while 123
	 * gives "°#123".
	 */
	public String withNumber(int number) {
		String nbrStr = String.format("%02d", number);
		return this.toString() + "#" + nbrStr;
	}
	
	/**
	 * Four characters fit a symbol, "#" and two digits, but only the first character picks the
	 * constant and the number is ignored: "~#07" yields X_STATE.
	 */
	public static SecuritySignifier parse(String str) throws IllegalArgumentException {
		if (str == null || str.length() < 4) {
			throw new IllegalArgumentException("Could not parse EStASignifier: " + str);
		}
		return fromSymbol(str.substring(0, 1));
	}
	
	/**
	 * Scans all constants in order; a null or unknown symbol matches none and throws.
	 */
	public static SecuritySignifier fromSymbol(String str) {
		for (SecuritySignifier estaS : SecuritySignifier.values()) {
			if (estaS.symbol.equals(str)) {
				return estaS;
			}
		}
		throw new IllegalArgumentException(str);
	}

	/**
	 * Prints sample outputs of each conversion.
	 */
	public static void main(String[] args) {
		System.out.println(ESTA.toString());
		System.out.println(ESTA.describe());
		System.out.println(ESTA.withNumber(0));
		SecuritySignifier x = fromSymbol("~");
		System.out.println(x);
	}
}
