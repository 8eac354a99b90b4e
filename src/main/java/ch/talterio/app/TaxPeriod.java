package ch.talterio.app;

import ch.talterio.core.AppContext;
import ch.talterio.jfw.util.date.CalendarDate;

/**
 * The tax period under the names of the search: its year, its last day and the day the program
 * counts as today (core.Settings).
 */
public class TaxPeriod {

    public int getYear() {
        return AppContext.getInstance().getSettings().getYear();
    }

    public CalendarDate getCurrentDate() {
        return CalendarDate.of(AppContext.getInstance().getSettings().getToday());
    }

    public CalendarDate getEndDate() {
        return new CalendarDate(getYear(), 11, 31);
    }

    /** The period is the one declared now (the year before today's) or a later one, not a past one. */
    public boolean isCurrent() {
        return getYear() >= getCurrentDate().getYear() - 1;
    }

}
