/*
 * Checks WvTaxRowValidator on rows of the two lists of AppContext. It covers which error key the
 * validator gives for the first missing field, depending on the Wertschriftart and the list. It
 * also covers how the validator finds the first row that is neither confirmed nor from the dialog,
 * keeping that row's index in firstPendingRow.
 */
package ch.talterio.wvtaxmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ch.talterio.core.AppContext;
import ch.talterio.jastine.elements.Row;
import ch.talterio.jastine.elements.TableDefinition;
import ch.talterio.jastine.elements.TableElement;
import ch.talterio.wvtaxmodel.fields.WertschriftenBaseTable;
import ch.talterio.wvtaxmodel.validation.WvTaxRowValidator;

class WvTaxRowValidatorTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own validator.
     */
    private final WvTaxRowValidator validator = new WvTaxRowValidator();

    @BeforeEach
    void tables() {
        // New tables before each test, so rows added by row() do not carry over.
        AppContext.getInstance().createSecurityTables();
    }

    /** A new row of the list: the type, and Wertart, Staat, Vermoegensart, Waehrung all set. */
    private static Row row(boolean da1, int art, String missing) {
        // Each row is added to the list itself, with every field but the missing one set to 1;
        // null leaves none missing.
        Row row = AppContext.getInstance().getSecurityTable(da1).addRow();
        row.getChildElement("WV0_NWertschriftArt").setValue(art);
        for (String key : new String[] {"WV0_NWertart", "WV0_NKontoArt", "WV0_NStaat", "WV0_NVermoegenArt", "WV0_NWaehrung"}) {
            if (!key.equals(missing)) {
                row.getChildElement(key).setValue(1);
            }
        }
        return row;
    }

    @Test
    void keyOfTheFirstMissingFieldByTypeAndEntity() {
        // A missing Wertart is reported under the key of the Wertschriftart.
        assertEquals("_Validator.WVWertschriftArt", validator.getValidationErrorKey(row(false, 1, "WV0_NWertart")));
        assertEquals("_Validator.WVKontoArt", validator.getValidationErrorKey(row(false, 16, "WV0_NKontoArt")));
        assertEquals("_Validator.WVStaat", validator.getValidationErrorKey(row(false, 7, "WV0_NStaat")));
        assertEquals("_Validator.WVWaehrung", validator.getValidationErrorKey(row(false, 15, "WV0_NWaehrung")));
        // Type 15 does not require the Wertart, so nothing is reported.
        assertNull(validator.getValidationErrorKey(row(false, 15, "WV0_NWertart")));
        // Type 0 gives the key of the type itself, whatever else is set.
        assertEquals("_Validator.WVArt", validator.getValidationErrorKey(row(false, 0, null)));
        // the DA-1 list checks type 5 instead of 7 and has no type 15
        assertEquals("_Validator.WVVermoegenArt", validator.getValidationErrorKey(row(true, 5, "WV0_NVermoegenArt")));
        assertNull(validator.getValidationErrorKey(row(true, 7, "WV0_NStaat")));
        assertNull(validator.getValidationErrorKey(row(true, 15, "WV0_NWaehrung")));
        assertEquals("_Validator.WVArt", validator.getValidationErrorKey(row(true, 0, null)));
    }

    @Test
    void firstPendingRowIsNeitherConfirmedNorFromTheDialog() {
        TableElement table = new WertschriftenBaseTable();
        table.addRow().getChildElement("WV0_BAusDialog").setValue(1);
        table.addRow().setConfirmed(true);
        table.addRow();
        assertTrue(validator.findFirstPendingRow(table));
        // The third row, index 2 counted from 0, is the first that is neither from the dialog nor
        // confirmed.
        assertEquals(2, validator.firstPendingRow);
        table.getRowAt(2).setConfirmed(true);
        // A table made from a new definition holds no rows, so nothing is pending.
        assertFalse(validator.findFirstPendingRow(new TableDefinition("WV0_TblLeer")));
    }

}
