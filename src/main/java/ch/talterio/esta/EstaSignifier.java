package ch.talterio.esta;

/** Diese Enum-Klasse beschreibt die Signifier einer Bezeichnung des Titels in Bänken, Wertschriften etc. Ein Signifier erteilt Auskunft über
 * die Abstammung (woher importiert, woher erfasst, manuell geändert etc.) des Items
 */
public enum EstaSignifier {
    /**
     * Each constant passes its symbol first and its description second.
     */
    ESTA(
            "°",
            "Wertschrift aus einem eSteuerauszug, jedoch (noch) nicht überprüft mit EWS. Dies ist dann der Fall, "
                    + "wenn beim Import des eSteuerauszugs EWS nicht zur Verfügung steht."),
    UNVERAENDERT(
            "=",
            "Wertschrift aus einem eSteuerauszug, welche mit EWS verglichen wurde und keine Änderungen "
                    + "Steuerwert und Ertrag hat."),
    ERTRAG_AUS_KL(
            "!",
            "Wertschrift aus einem eSteuerauszug, welche neue Ausschüttungszeilen (aus EWS) enthält "
                    + "und somit einen anderen Ertrag enthält als im eSteuerauszug definiert."),
    X_STATE(
            "~",
            "Wertschrift aus einem eSteuerauszug, welche in EWS jedoch einen anderen Steuerwert oder andere Erträge "
                    + "enthält. Wertschrift wurde nicht verändert.");

    private String description;
    private String symbol;

    private EstaSignifier(String symbol, String d) {
        this.description = d;
        this.symbol = symbol;
    }

    /** describes this */
    public String describe() {
        // super.toString() gives the constant name, because toString is overridden to return the
        // symbol. For example, ESTA gives "ESTA: Wertschrift aus ...".
        return super.toString() + ": " + description;
    }

    @Override
    public String toString() {
        // The string form is the one-character symbol, not the name, and fromSymbol maps it back.
        return symbol;
    }

    public String toIndexed(int index) {
        // The index is zero-padded to at least two digits: 3 gives "°#03", while 123 gives
        // "°#123".
        String idx = String.format("%02d", index);
        return toString() + "#" + idx;
    }

    /** parses String s to get Signifier */
    public static EstaSignifier parse(String s) throws IllegalArgumentException {
        // Strings shorter than toIndexed output for indices 0 to 99 (four characters) are
        // rejected. Only the first character is used; the rest is not checked.
        if ((s == null) || (s.length() < 4))
            throw new IllegalArgumentException("Could not parse EStASignifier: " + s);
        String sig = s.substring(0, 1);
        return fromSymbol(sig);
    }

    /** retrieves the Signifier for this symbol */
    public static EstaSignifier fromSymbol(String symbol) {
        for (EstaSignifier s : EstaSignifier.values()) {
            if (s.symbol.equals(symbol)) {
                return s;
            }
        }
        // A null or unknown symbol ends here, with the symbol as the message.
        throw new IllegalArgumentException(symbol);
    }

    /** just prints some examples to the console */
    public static void printExamples(String[] arg) {
        System.out.println(ESTA.toString());
        System.out.println(ESTA.describe());
        System.out.println(ESTA.toIndexed(0));

        EstaSignifier nfs = fromSymbol("~");
        System.out.println(nfs);
    }

}
