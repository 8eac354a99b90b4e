/*
 * Answers questions about the tax period and the program's options, reading each one from
 * AppContext's settings on every call and caching nothing. Flags are parsed with
 * Boolean.parseBoolean, so an absent setting, or any text other than true in any letter case,
 * gives false. The tax year comes from the context, and the period methods build their dates and
 * periods from it.
 */
package ch.talterio.core;

import ch.talterio.jfw.types.dates.CalendarDate;

/**
 * The settings of the tax period, from wv.properties (a system property of the same name wins).
 */
public class Settings implements ch.talterio.jastine.data.DataSession {

    private final AppContext context;

    Settings(AppContext context) {
        this.context = context;
    }

    /** The tax year. */
    public int getYear() {
        return context.getTaxYear();
    }

    /** The day the program counts as today: the setting "today" (dd.MM.yyyy), else the clock. */
    public CalendarDate getToday() {
        String today = context.getSetting("today");
        // When the setting is present it is parsed with the dd.MM.yyyy pattern; otherwise a new
        // date.CalendarDate is created.
        java.util.Calendar day = today != null ? ch.talterio.jfw.types.date.CalendarDate.parse(today, "dd.MM.yyyy", false)
                : new ch.talterio.jfw.types.date.CalendarDate();
        // Converts the Calendar into the dates.CalendarDate type that callers receive.
        return CalendarDate.of(day);
    }

    /** The first day of the tax period: 1 January of the tax year. */
    public CalendarDate getPeriodStart() {
        // Month 0 is January here, since months count from zero.
        return new CalendarDate(getYear(), 0, 1);
    }

    /** Whether the date lies in the tax period (1 January to 31 December of the tax year). */
    public boolean isInPeriod(java.util.Date date) {
        // Only the year is compared, so any day of the tax year gives true and any day of another
        // year gives false.
        return new ch.talterio.jfw.types.date.CalendarDate(date).getYear() == getYear();
    }

    /** The tax value of an account of Kontoart 8 at or below this limit counts as 0; 0 for none. */
    public double getTaxValueLimit() {
        String limit = context.getSetting("taxValueLimit");
        // An absent setting gives 0; text that is not a number makes Double.parseDouble throw
        // NumberFormatException.
        return limit == null ? 0 : Double.parseDouble(limit);
    }

    /** Book and tax value may stay empty, except for accounts of Kontoart 8. */
    public boolean isSourceRestricted() {
        return Boolean.parseBoolean(context.getSetting("sourceRestricted"));
    }

    /** Bonus shares of the normal list are shown as scrip dividends (Wahldividende). */
    public boolean isScripDividend() {
        return Boolean.parseBoolean(context.getSetting("scripDividend"));
    }

    /** Bonus shares of the DA-1 list are shown as scrip dividends (Wahldividende). */
    public boolean isScripDividendDa1() {
        return Boolean.parseBoolean(context.getSetting("scripDividendDa1"));
    }

    /** Lottery winnings above 1000 in Switzerland are subject to withholding tax. */
    public boolean isLotteryWithholdingActive() {
        return Boolean.parseBoolean(context.getSetting("lotteryWithholding"));
    }

    /** The commit checks of the fields are on. */
    public boolean isValidationEnabled() {
        return Boolean.parseBoolean(context.getSetting("validation"));
    }

    // ==============================================================
    // === The position entry dialog (005)
    // ==============================================================
    /** The tax period. */
    public ch.talterio.app.TaxPeriod getTaxPeriod() {
        // A new TaxPeriod on each call; getPeriode returns the same.
        return new ch.talterio.app.TaxPeriod(getYear());
    }

    public ch.talterio.app.TaxPeriod getPeriode() {
        return getTaxPeriod();
    }

    /** Only the bonus-share column of the income rows may be edited (tools 1, 3 and 4). */
    public boolean isEditRestricted() {
        return Boolean.parseBoolean(context.getSetting("editRestricted"));
    }

    /** The withholding columns of the DA-1 income rows are open without a "(V)" sign. */
    public boolean isWithholdingEditable() {
        return Boolean.parseBoolean(context.getSetting("withholdingEditable"));
    }

    /** The changes of shares are entered with the columns Bund A and Bund B. */
    public boolean isChangesDetailed() {
        return Boolean.parseBoolean(context.getSetting("changesDetailed"));
    }

    /** The expenses (Aufwendungen) of a position are not asked for. */
    public boolean isExpensesHidden() {
        return Boolean.parseBoolean(context.getSetting("expensesHidden"));
    }

    /** The account number of an account is taken from its designation. */
    public boolean isAccountNumberFromName() {
        return Boolean.parseBoolean(context.getSetting("accountNumberFromName"));
    }

    /** Employee shares (Mitarbeiter-Titel) with a blocking period may be entered. */
    public boolean isEmployeeTitleEnabled() {
        return Boolean.parseBoolean(context.getSetting("employeeTitle"));
    }

    /** The format of the dates the dialog shows. */
    public java.text.DateFormat getFormat() {
        // A new SimpleDateFormat on each call, so callers never share one formatter's state; the
        // pattern comes from getDateFormat.
        return new java.text.SimpleDateFormat(getDateFormat());
    }

    /** The pattern of the dates the dialog shows. */
    public String getDateFormat() {
        // A fixed pattern: two-digit day and month and a four-digit year, the same pattern
        // getToday parses.
        return "dd.MM.yyyy";
    }

}
