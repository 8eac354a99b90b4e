/*
 * Turns the shared context's tax year into its decimal text through String.valueOf.
 */
package ch.talterio.app;

/**
 * The settings of the program under the name of the 002 tax-value panel: hands on to
 * core.AppContext.
 */
public class AppConfig {

    /** The tax period (the year) as text. */
    public static String getPeriod() {
        return String.valueOf(ch.talterio.core.AppContext.getInstance().getTaxYear());
    }

}
