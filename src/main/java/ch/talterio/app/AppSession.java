package ch.talterio.app;

import ch.talterio.core.AppContext;
import ch.talterio.depot.SecurityListener;

/**
 * The application context under the name of the 002 dialog frame and table rows: hands on to
 * core.AppContext.
 */
public class AppSession {

    private static final AppSession INSTANCE = new AppSession();

    public static AppSession getInstance() {
        return INSTANCE;
    }

    private static AppContext context() {
        return AppContext.getInstance();
    }

    /** The entry dialog hears when its change rows are emptied or reset and when its icon changes. */
    public void addSecurityListener(SecurityListener listener) {
        context().addChangesObserver(listener);
    }

    /** The position can only be looked at. */
    public boolean isLocked() {
        return context().isReadOnly();
    }

    /** The entry of the rows is restricted (the setting editRestricted). */
    public boolean isEntryClosed() {
        return context().getSettings().isEditRestricted();
    }

    public int getCurrencyId() {
        return context().getCurrencyId();
    }

    /** The income rows come from the Kursliste, which gives their income type. */
    public boolean isIncomeSelectionLocked() {
        return context().isFromKursliste();
    }

    public Settings getSettings() {
        return new Settings();
    }

    /** The settings of the 002 tables. */
    public static class Settings {

        /** The width of a table column without a width of its own: Swing's default. */
        public int getDefaultColumnWidth() {
            return new javax.swing.table.TableColumn().getPreferredWidth();
        }

    }

}
