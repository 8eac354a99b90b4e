package ch.admin.estv.xmlns.ictax._1_6_0.kursliste;

/**
 * The quotation type of the Kursliste 1.6.0 schema (quotationType): a value per piece or in
 * percent of the nominal value.
 */
public enum QuotationType {

    PIECE("PIECE"),
    PERCENT("PERCENT");

    private final String value;

    QuotationType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    public static QuotationType fromValue(String v) {
        for (QuotationType c : values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
