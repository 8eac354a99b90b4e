/*
 * Derives an income row's quantity by replaying the position's change rows up to the row's date
 * onto a starting quantity, through ErtragSpalte's calculate hook. It listens to the row dates and
 * position fields through the superclass, and to four change-table columns directly, so an edit to
 * any change row recomputes it. getRowDate serves both isCalculable and calculate, so a row
 * without dates keeps its stored value.
 */
package ch.talterio.wvtaxmodel.fields.securities;

import java.util.Calendar;
import java.util.Iterator;

import ch.talterio.jastine.elements.Row;
import ch.talterio.jastine.elements.TableElement;

/**
 * The quantity of an income row (WE0_NMenge, "Stückzahl"): the holding on the row's date, its ex
 * date (WE0_DtEx), else its interest date (WE0_DtZinstermin). It counts as the calculated end
 * quantity of the position (WV0_NAnfangsbestand) does, with the change rows up to that date: the
 * prior-year quantity with the additions and disposals entered in the period (filters 4 and 8 of
 * WM0_TblVeraenderungen), for an IUP or BFP title without e-tax statement all additions and
 * disposals (16 and 32). Change rows without a date count. A row without a date has no quantity.
 */
public class ErtragMenge extends ErtragSpalte {

    private static final String CHANGES = "WM0_TblVeraenderungen";

    private static final String[] CHANGE_COLUMNS = {
        "WM0_NMenge", "WM0_NArt", "WM0_DtVeraenderung", "WM0_BAusPerueb",
    };

    public ErtragMenge() {
        super("WE0_NMenge", "WE0_DtEx", "WE0_DtZinstermin", "WV0_NMengeVorjahr", "WV0_BESteuerAuszug",
                "WV0_BKlIup", "WV0_BKlBfp", CHANGES);
        setFormat("#,##0.####");
        setDecimals(4);
    }

    private Calendar getRowDate() {
        Calendar date = getDate("WE0_DtEx");
        return date != null ? date : getDate("WE0_DtZinstermin");
    }

    @Override
    boolean isCalculable() {
        return getRowDate() != null;
    }

    @Override
    double calculate() {
        ch.talterio.jfw.types.date.CalendarDate date = ch.talterio.jfw.types.date.CalendarDate.of(getRowDate());
        // All changes are counted only for an IUP or BFP title without an e-tax statement; in that
        // case the count starts from 0 instead of the prior-year quantity.
        boolean allChanges = !getBoolean("WV0_BESteuerAuszug") && (getBoolean("WV0_BKlIup") || getBoolean("WV0_BKlBfp"));
        TableElement changes = (TableElement) getElement(CHANGES);
        double quantity = allChanges ? 0 : getNumber("WV0_NMengeVorjahr");
        for (Iterator<Row> it = changes.rows(); it.hasNext();) {
            Row change = it.next();
            Object day = change.getChildElement("WM0_DtVeraenderung").currentValue();
            // Changes after the row's date are skipped; a change on the same day counts, and so
            // does one whose date is not a Calendar.
            if (day instanceof Calendar && date.isBefore((Calendar) day)) {
                continue;
            }
            // A row that matches the addition filter is never also tested as a disposal. Example:
            // prior year 100, an addition of 30 before the date and a disposal of 10 after it give
            // 130.
            if (changes.acceptsRow(change, allChanges ? 16 : 4)) {
                quantity += change.getChildNumber("WM0_NMenge");
            } else if (changes.acceptsRow(change, allChanges ? 32 : 8)) {
                quantity -= change.getChildNumber("WM0_NMenge");
            }
        }
        return quantity;
    }

    @Override
    public void addListeners() {
        super.addListeners();
        for (String column : CHANGE_COLUMNS) {
            ((TableElement) getElement(CHANGES)).addColumnListener(this, column);
        }
    }

    @Override
    public void removeListeners() {
        if (getElement(CHANGES) != null) {
            for (String column : CHANGE_COLUMNS) {
                ((TableElement) getElement(CHANGES)).removeColumnListener(this, column);
            }
        }
        super.removeListeners();
    }

}
