/*
 * Looks up the display text of a security type code for a position type through SecurityKind,
 * adding no logic.
 */
package ch.talterio.depot.mapping;

import ch.talterio.securities.tax.SecurityKind;

/**
 * The display text of a Wertschriftart under the name of the 002 identity header: hands on to
 * SecurityKind.
 */
public class ArtMapper {

    /** The text of the Wertschriftart in the code table of the position type. */
    public static Object map(int variant, int art) {
        return SecurityKind.getTypeText(variant, art);
    }

}
