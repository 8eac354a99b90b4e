/*
 * Returns WertschriftArten.getArtText for the given category and art, passing both ints through
 * unchanged.
 */
package ch.talterio.E.A;

/**
 * The text of a Wertschriftart in the code table of its category (WertschriftArten.getArtText)
 * under the obfuscated name of 006.
 */
public class I {

    public static String A(int category, int art) {
        return WertschriftArten.getArtText(category, art);
    }

}
