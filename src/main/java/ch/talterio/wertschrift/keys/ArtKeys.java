/*
 * Holds no tables of its own: the key for a form type is whatever SecurityAssetType.getTableName
 * returns for that number, so both always name the same table.
 */
package ch.talterio.wertschrift.keys;

import ch.talterio.securities.tax.SecurityAssetType;

/**
 * The names of the code tables of a form type (the category of a position, 2 to 6), under the
 * name 005 uses; the tables themselves are those of SecurityAssetType.
 */
public final class ArtKeys {

    private ArtKeys() {
    }

    /** The Vermoegensart code table of the form type. */
    public static String getVermoegenArtKey(int formType) {
        return SecurityAssetType.getTableName(formType);
    }

}
