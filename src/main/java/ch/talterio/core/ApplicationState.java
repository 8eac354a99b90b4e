/*
 * A shared singleton through which 004 reads the tax period and registers the search's result
 * view; both calls are passed through to AppContext.
 */
package ch.talterio.core;

import ch.talterio.jfw.types.date.CalendarDate;
import ch.talterio.search.ResultView;

/**
 * The application context (AppContext) under the name 004 uses: getTaxPeriod the tax period,
 * addResultView the open view of the search's result.
 */
public class ApplicationState {

    private static final ApplicationState INSTANCE = new ApplicationState();

    public static ApplicationState getInstance() {
        return INSTANCE;
    }

    public TaxPeriod getTaxPeriod() {
        // Builds a new TaxPeriod from the current tax year on each call.
        return new TaxPeriod(AppContext.getInstance().getTaxYear());
    }

    /** The tax period: the tax year, 1 January to 31 December. */
    public static class TaxPeriod {

        private final int year;

        TaxPeriod(int year) {
            this.year = year;
        }

        public CalendarDate getEndDate() {
            // Months count from zero here, as in java.util.Calendar, so month 11 with day 31 is
            // the last day of the tax year.
            return new CalendarDate(year, 11, 31);
        }
    }

    /** Registers the open view of the search's result; app.ApplicationState.setResultView clears it. */
    public void addResultView(ResultView view) {
        AppContext.getInstance().setResultView(view);
    }

}
