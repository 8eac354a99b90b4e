/*
 * Gives the 005 tax-value controller a facade over core.AppContext under its own names: the
 * customer type is the category, Aktion is the Wertschriftart and the source type is the Kontoart.
 * Every method looks up the core context afresh. PeriodSettings instead captures the core settings
 * object when it is built, and getSettings builds a new one on each call. getHelpModel always
 * returns null.
 */
package ch.talterio.common;

import ch.talterio.core.AppContext;
import ch.talterio.core.PositionModel;
import ch.talterio.kursliste.IKlKurslistenReader;

/**
 * The application context under the names of the 005 tax-value controller: hands on to
 * core.AppContext.
 */
public class ApplicationContext {

    private static final ApplicationContext INSTANCE = new ApplicationContext();

    public static ApplicationContext getInstance() {
        return INSTANCE;
    }

    private static AppContext context() {
        return AppContext.getInstance();
    }

    public PositionModel getModel() {
        return context().getPositionModel();
    }

    public boolean getBoolean(String path) {
        // A non-zero value counts as true, e.g. 1 gives true and 0 gives false; a position model
        // must be open.
        return context().getPositionModel().getNumber(path) != 0;
    }

    public PeriodSettings getSettings() {
        // A new object on each call, so it binds the core settings current at that moment.
        return new PeriodSettings();
    }

    public IKlKurslistenReader getKursliste() {
        return context().getKursliste();
    }

    public void handleKurslisteUnavailable() {
        // The reset happens in the core context, so every facade sees it.
        context().resetKursliste();
    }

    /** The category of the position. */
    public int getCustomerType() {
        return context().getCategory();
    }

    /** The Wertschriftart of the position. */
    public int getAktion() {
        return context().getSubType();
    }

    public int getWertart() {
        return context().getValueType();
    }

    /** The Kontoart of the position. */
    public int getSourceType() {
        return context().getAccountType();
    }

    public boolean isKursUpdateRequested() {
        return context().isKursRefresh();
    }

    public boolean isLoading() {
        return context().isLoading();
    }

    public boolean isNew() {
        return context().isNewEntry();
    }

    public boolean isReadOnly() {
        return context().isReadOnly();
    }

    public boolean isRestricted() {
        return context().getSettings().isEditRestricted();
    }

    public boolean isEntryMode() {
        return context().isEntryMode();
    }

    public boolean isSimplified() {
        return context().isSimplified();
    }

    /** The settings of the period under the names of the tax-value controller: hand on to core.Settings. */
    public static class PeriodSettings {

        /**
         * Taken once, when the object is built; a later replacement of the core settings object is
         * not seen by this instance.
         */
        private final ch.talterio.core.Settings settings = context().getSettings();

        public int getSteuerjahr() {
            return settings.getYear();
        }

        /** The valuation date of the tax values: 31 December of the tax year. */
        public ch.talterio.jfw.util.date.DateValue getBewertungsDatum() {
            // The date is built from the settings year with the month and day values that stand
            // for 31 December.
            return new ch.talterio.jfw.util.date.DateValue(settings.getYear(), 11, 31);
        }

        public double getMaxLimit() {
            return settings.getTaxValueLimit();
        }

        public boolean isSourceRestricted() {
            return settings.isSourceRestricted();
        }

        public boolean isAufwendungenHidden() {
            return settings.isExpensesHidden();
        }

        public boolean isKontoNrFromBezeichnung() {
            return settings.isAccountNumberFromName();
        }

        public boolean isMitarbeiterTitelEnabled() {
            return settings.isEmployeeTitleEnabled();
        }

    }

    // ==============================================================
    // === The tax-value page (WertschriftEditor)
    // ==============================================================

    /** The context of the form models the page reads (WertschriftModels): the application context. */
    public Object getFormContext() {
        // Returns the core AppContext instance itself, typed as Object.
        return context();
    }

    /** The help of the fields; the program has no help pages, so none. */
    public ch.talterio.jastine.model.HelpModel getHelpModel() {
        // Always null, so the page must allow for having no help model.
        return null;
    }

}
