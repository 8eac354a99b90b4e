/*
 * Exposes one stateless facade that the 002 dialog, tables and tax-value panel call instead of
 * core.AppContext. Every method looks up the shared core context at call time, so nothing is
 * cached here and the next call sees any change. The nested Settings and Context objects are built
 * new on each request, hold no fields and read the context only when their methods run.
 */
package ch.talterio.app;

import ch.talterio.core.AppContext;
import ch.talterio.core.PositionModel;
import ch.talterio.depot.SecurityListener;

/**
 * The application context under the name of the 002 dialog frame, table rows and tax-value
 * panel: hands on to core.AppContext.
 */
public class AppSession {

    /**
     * Eager single instance; it holds no fields, so callers may keep it or fetch it again.
     */
    private static final AppSession INSTANCE = new AppSession();

    public static AppSession getInstance() {
        return INSTANCE;
    }

    private static AppContext context() {
        return AppContext.getInstance();
    }

    /** The entry dialog hears when its change rows are emptied or reset and when its icon changes. */
    public void addSecurityListener(SecurityListener listener) {
        // The listener joins the core context's change observers, so the dialog hears the same
        // events as every other observer registered there.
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
            // Builds a throwaway column on each call only to read the width Swing gives a new one,
            // so the value follows Swing rather than a constant kept here.
            return new javax.swing.table.TableColumn().getPreferredWidth();
        }

    }

    public Context getContext() {
        return new Context();
    }

    /** The tax model of the open position. */
    public static class Context {

        /** Builds the fields of the open position that nothing has read yet. */
        public void update() {
            PositionModel model = AppContext.getInstance().getPositionModel();
            // With no open position there is nothing to normalize, so the call does nothing
            // instead of failing.
            if (model != null) {
                model.normalizeData();
            }
        }

    }

}
