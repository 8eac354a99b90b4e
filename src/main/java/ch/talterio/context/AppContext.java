/*
 * Adapts core.AppContext to the names the security page and the EWS reader use. Nothing about the
 * position is stored here: each call reads core.AppContext.getInstance() anew, so row-dependent
 * answers follow whatever row is current there at that moment. Feature switches come from
 * ch.talterio.wv.AppContext, the e-tax statement state from core.ApplicationContext, and the
 * service settings from WertschriftenDefaults through the one Config object.
 */
package ch.talterio.context;

import ch.talterio.core.PositionModel;
import ch.talterio.jastine.data.EditContext;
import ch.talterio.kursliste.IKlKurslistenReader;
import ch.talterio.wv.defaults.WertschriftenDefaults;

import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * The application context under the names of the 003 security page and the EWS reader: hands on
 * to core.AppContext and to the rules the other context names give; getConfig gives the settings
 * of the eWertschriften service (JstWVDefaults.properties) and of the tax period.
 */
public class AppContext {

    private static final AppContext INSTANCE = new AppContext();

    /**
     * Config holds no state, so one instance is shared by all callers of getConfig.
     */
    private final Config config = new Config();

    public static AppContext getInstance() {
        return INSTANCE;
    }

    private static ch.talterio.core.AppContext context() {
        return ch.talterio.core.AppContext.getInstance();
    }

    public PositionModel getModel() {
        return context().getPositionModel();
    }

    /** The row of the open position. */
    public ch.talterio.jastine.elements.Row getCurrentRow() {
        // Null while no position is open, as core.AppContext holds no current row then.
        return context().getCurrentRow();
    }

    /** The binding of the fields to the open position. */
    public EditContext getEditContext() {
        // A new EditContext on each call, bound to the row object that is current at this call.
        EditContext editContext = new EditContext();
        editContext.setDataModel(context().getCurrentRow());
        return editContext;
    }

    public IKlKurslistenReader getKurslistenReader() {
        return context().getKurslistenReader();
    }

    /** The Kursliste could not be read: it is opened anew on the next use. */
    public void disableKursliste() {
        // Drops both the database and the EWS reader in core.AppContext, so the next
        // getKurslistenReader builds them afresh.
        context().resetKursliste();
    }

    /** The category of the position (2 shares, 3 bonds, 5 DA-1 shares ...). */
    public int getCategory() {
        // 0 while no position is open, since core.AppContext reads it from the current row.
        return context().getCategory();
    }

    /** The Wertschriftart of the position. */
    public int getSecurityType() {
        return context().getSubType();
    }

    public boolean getBoolean(String path) {
        // Any nonzero number counts as true. Call only while a position is open: getModel returns
        // null otherwise.
        return getModel().getNumber(path) != 0;
    }

    public boolean isNewEntry() {
        return context().isNewEntry();
    }

    /** The position was in the list before the dialog opened it. */
    public boolean isExistingEntry() {
        return !context().isNewEntry();
    }

    public boolean isReadOnly() {
        return context().isReadOnly();
    }

    public void setDirty(boolean dirty) {
        context().setModified(dirty);
    }

    /** The Kursliste can be searched (feature featureKurslisteOn). */
    public boolean isSearchEnabled() {
        return ch.talterio.wv.AppContext.getInstance().isFeatureOn("featureKurslisteOn");
    }

    public boolean isAssetTypeVisible() {
        return context().isVermoegenArtVisible();
    }

    /** The position comes from an e-tax statement: its fields stay at least read-only. */
    public boolean isFromTaxStatement() {
        // Read from core.ApplicationContext, not from the row; isImported gives the same answer.
        return ch.talterio.core.ApplicationContext.instance().isStatementIssued();
    }

    /** The position was imported from an e-tax statement. */
    public boolean isImported() {
        return isFromTaxStatement();
    }

    /** The position was taken over from the prior year (WV0_BAusPerueb). */
    public boolean isFromPreviousYear() {
        return getBoolean("child(WV0_BAusPerueb)");
    }

    /** The position already has a country. */
    public boolean isCountryPreset() {
        // Any non-null value counts as a preset country; like getBoolean it needs an open
        // position.
        return getModel().getValue("child(WV0_NStaat)") != null;
    }

    /** The country list leaves Switzerland out. */
    public boolean isForeignOnly() {
        return ch.talterio.app.ApplicationContext.getInstance().excludesSwitzerland();
    }

    public Settings getSettings() {
        // A fresh Settings on each call; it holds no state and reads the feature switches each
        // time it is asked.
        return new Settings();
    }

    /** The features of the security page. */
    public static class Settings {

        /** The participation quote (qualified participation) is shown. */
        public boolean isQuoteEnabled() {
            return ch.talterio.wv.AppContext.getInstance().isFeatureOn("featureIsQualiBeteilVisibleOn");
        }

        public boolean isQuoteEditable() {
            return ch.talterio.wv.AppContext.getInstance().isFeatureOn("featureIsQualiBeteilEditableOn");
        }

        /** A manually entered position taken over gets the default Vermoegensart anew. */
        public boolean isAssetTypeResetForManual() {
            return ch.talterio.wv.AppContext.getInstance().isFeatureOn("featureIsSetDefaultVermoegenArtIfPeruebOn");
        }

        public int getDefaultAssetType() {
            return context().getDefaultVermoegenArt();
        }

    }

    // ==============================================================
    // === The EWS reader
    // ==============================================================

    public Config getConfig() {
        return config;
    }

    /**
     * The settings the EWS reader reads: address, account, domain and most results of the service,
     * the tax year.
     */
    public static class Config {

        /**
         * No caching here: every getter reads WertschriftenDefaults at the moment it is called.
         */
        private static String get(String key) {
            return WertschriftenDefaults.getInstance().getProperty(key);
        }

        /** The WSDL address of the service. */
        public URL getServiceUrl() {
            // The URL setting must parse as a URL; a MalformedURLException becomes an
            // IllegalStateException whose message is the setting key, so callers need not handle a
            // checked exception.
            try {
                return new URL(get(WertschriftenDefaults.EWERTSCHRIFTEN_URL_KEY));
            } catch (MalformedURLException e) {
                throw new IllegalStateException(WertschriftenDefaults.EWERTSCHRIFTEN_URL_KEY, e);
            }
        }

        public String getServiceUsername() {
            return get("valor.eWertschriften.user");
        }

        public String getServicePassword() {
            return get("valor.eWertschriften.password");
        }

        public String getServiceDomain() {
            return get("valor.eWertschriften.domain");
        }

        /** The most securities one search returns. */
        public BigInteger getServiceMaxCount() {
            // The setting must be a plain decimal integer, else the BigInteger constructor throws
            // NumberFormatException.
            return new BigInteger(get("valor.eWertschriften.maxcount"));
        }

        public int getTaxYear() {
            return ch.talterio.core.AppContext.getInstance().getTaxYear();
        }

        /** Whether the year is the calendar year of today (the setting "today", else the clock). */
        public boolean isCurrentYear(int year) {
            return ch.talterio.core.AppContext.getInstance().getSettings().getToday().getYear() == year;
        }
    }

}
