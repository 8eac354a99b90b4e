/*
 * Decides whether an asset type has a book value by asking SecurityAssetType.isDebtType, so this
 * rule changes whenever that one does.
 */
package ch.talterio.wertschrift.rules;

import ch.talterio.securities.tax.SecurityAssetType;

/**
 * The asset-type rules under the name of the 005 tax-value page: the asset types that carry a
 * book value are the debt types of {@link SecurityAssetType}.
 */
public final class VermoegenArtHelper {

  private VermoegenArtHelper() {
  }

  public static boolean hasBuchwert(int vermoegenArt) {
    return SecurityAssetType.isDebtType(vermoegenArt);
  }

}
