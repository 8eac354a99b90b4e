/*
 * Defines how a chosen search hit is stored. Callers use handleRecord, which by default just
 * forwards to saveToTaxmodel2, so an implementation can override handleRecord to add steps around
 * the save.
 */
package ch.talterio.search;

import ch.talterio.kursliste.KlNotAvailableException;
import ch.talterio.kursliste.implement._1_6_0.db.Security_View;

/**
 * Takes the security chosen in the search dialog into the position: the dialog hands it on with
 * handleRecord, the implementation writes it with saveToTaxmodel2. True when it was taken.
 */
public interface ResultHandler {

    boolean saveToTaxmodel2(Security_View value) throws KlNotAvailableException;

    default boolean handleRecord(Security_View value) throws KlNotAvailableException {
        return saveToTaxmodel2(value);
    }

}
