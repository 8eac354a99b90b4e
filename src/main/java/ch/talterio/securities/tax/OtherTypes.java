/*
 * Holds the Andere codes as int constants. The set skips 20 and 22, which OtherDa1Types and
 * ShareTypes use, and shares 16 (KONTO) with OtherDa1Types.
 */
package ch.talterio.securities.tax;

/**
 * The Wertschriftarten of kind 4 (Andere): the codes of code table WertschriftArtAndere.
 */
public class OtherTypes {

    public static final int DIVERSE = 15;
    public static final int KONTO = 16;
    public static final int STEUERAUSZUG_BANK = 17;
    public static final int LOTTERIE = 18;
    public static final int ANTEILE = 19;
    public static final int AUSGLEICHSZINS = 21;
    public static final int LEISTUNG = 23;

}
