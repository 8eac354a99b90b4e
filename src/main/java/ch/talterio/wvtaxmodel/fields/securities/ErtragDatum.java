/*
 * Derives the date on each read by taking the first non-null of the two source dates, in order,
 * and listens to both so that it refreshes when either changes.
 */
package ch.talterio.wvtaxmodel.fields.securities;

import ch.talterio.jastine.elements.DateElement;
import ch.talterio.jfw.types.date.CalendarDate;

/**
 * The date of an income row (WE0_DtErtragDatum), on which its Kursliste rate is taken: its payment
 * date (WE0_DtZahlbar), else its interest date (WE0_DtZinstermin), in which the IUP calculation
 * writes the income date of the interest rows. A row without either has no date.
 */
public class ErtragDatum extends DateElement {

    private static final String[] SOURCES = {"WE0_DtZahlbar", "WE0_DtZinstermin"};

    public ErtragDatum() {
        setKey("WE0_DtErtragDatum");
        setFlags(FLAG_CALCULATED);
    }

    @Override
    public CalendarDate getDateValue() {
        for (String key : SOURCES) {
            java.util.Calendar date = getDate(key);
            if (date != null) {
                // Converted because the sources come back as java.util.Calendar.
                return CalendarDate.of(date);
            }
        }
        return null;
    }

    @Override
    public void addListeners() {
        super.addListeners();
        listenTo(SOURCES);
    }

    @Override
    public void removeListeners() {
        // Stops listening before the superclass tears down, the reverse of the order in
        // addListeners.
        stopListeningTo(SOURCES);
        super.removeListeners();
    }

}
