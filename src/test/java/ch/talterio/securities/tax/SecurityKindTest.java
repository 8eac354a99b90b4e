/*
 * Checks that getTypeCode maps a Wertschriftart code to its security type, with 0 for code 99,
 * which is in no table, and that getTypeText names art 7 under its type.
 */
package ch.talterio.securities.tax;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SecurityKindTest {

    @Test
    void kindOfAnArtIsTheFirstTableHoldingItsCode() {
        assertEquals(2, SecurityKind.getTypeCode(22));
        assertEquals(3, SecurityKind.getTypeCode(7));
        assertEquals(4, SecurityKind.getTypeCode(16));
        assertEquals(6, SecurityKind.getTypeCode(20));
        assertEquals(0, SecurityKind.getTypeCode(99));
        assertEquals("Festgelder", SecurityKind.getTypeText(SecurityKind.getTypeCode(7), 7));
    }
}
