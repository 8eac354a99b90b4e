package ch.talterio.context;

import ch.talterio.wv.defaults.WertschriftenDefaults;

import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * The application context (core.AppContext) under the name the EWS reader uses; getConfig gives
 * the settings of the eWertschriften service (JstWVDefaults.properties) and of the tax period.
 */
public class AppContext {

    private static final AppContext INSTANCE = new AppContext();

    private final Config config = new Config();

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * The settings the EWS reader reads: address, account, domain and most results of the service,
     * the tax year.
     */
    public static class Config {

        private static String get(String key) {
            return WertschriftenDefaults.getInstance().getProperty(key);
        }

        /** The WSDL address of the service. */
        public URL getServiceUrl() {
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
