package ch.talterio.core;

import ch.talterio.jfw.types.dates.CalendarDate;

/**
 * The settings of the tax period, from wv.properties (a system property of the same name wins).
 */
public class Settings {

    private final AppContext context;

    Settings(AppContext context) {
        this.context = context;
    }

    /** The tax year. */
    public int getYear() {
        return Integer.parseInt(context.getSetting("taxYear"));
    }

    /** The day the program counts as today: the setting "today" (dd.MM.yyyy), else the clock. */
    public CalendarDate getToday() {
        String today = context.getSetting("today");
        java.util.Calendar day = today != null ? ch.talterio.jfw.types.date.CalendarDate.parse(today, "dd.MM.yyyy", false)
                : new ch.talterio.jfw.types.date.CalendarDate();
        return CalendarDate.of(day);
    }

    /** Lottery winnings above 1000 in Switzerland are subject to withholding tax. */
    public boolean isLotteryWithholdingActive() {
        return Boolean.parseBoolean(context.getSetting("lotteryWithholding"));
    }

    /** The commit checks of the fields are on. */
    public boolean isValidationEnabled() {
        return Boolean.parseBoolean(context.getSetting("validation"));
    }

}
