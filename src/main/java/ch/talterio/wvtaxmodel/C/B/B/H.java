package ch.talterio.wvtaxmodel.C.B.B;

import ch.talterio.jastine.elements.Row;

/**
 * A row of the income table WE0_TblErtraege (TblErtraege). Its columns (WE0_...) are plain fields.
 */
public class H extends Row {
}
