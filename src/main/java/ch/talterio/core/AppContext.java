package ch.talterio.core;

import ch.talterio.kursliste.IKlKurslistenReader;
import ch.talterio.kursliste.implement._1_6_0.db.KlKurslistenReader;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Properties;

import javax.swing.JFrame;

/**
 * The application context: the one object that holds what the whole program shares (the settings
 * of the tax period, the main window, and, as the parts join, the securities tables and the
 * Kursliste). Every other context name of the parts (AppContext, ApplicationContext,
 * ApplicationState, AppSession, ...) hands on to this class.
 */
public class AppContext {

    private static AppContext instance;

    private final Properties settings = new Properties();

    private JFrame mainFrame;

    private IKlKurslistenReader kursliste;

    protected AppContext() {
        try (InputStream in = AppContext.class.getResourceAsStream("/wv.properties")) {
            if (in != null) {
                settings.load(in);
            }
        } catch (IOException e) {
            throw new IllegalStateException("wv.properties", e);
        }
        Locale.setDefault(Locale.forLanguageTag(getSetting("locale")));
    }

    public static synchronized AppContext getInstance() {
        if (instance == null) {
            instance = new AppContext();
        }
        return instance;
    }

    /** A setting of wv.properties; a system property of the same name wins. */
    public String getSetting(String key) {
        return System.getProperty(key, settings.getProperty(key));
    }

    /** The tax period (year) the program runs for. */
    public int getTaxYear() {
        return Integer.parseInt(getSetting("taxYear"));
    }

    /**
     * The Kursliste of the tax period, read from the database jar on the class path; opened on
     * the first call, which Main makes at the start. Without the database the program ends.
     */
    public synchronized IKlKurslistenReader getKursliste() {
        if (kursliste == null) {
            kursliste = new KlKurslistenReader();
        }
        return kursliste;
    }

    public IKlKurslistenReader getKurslistenReader() {
        return getKursliste();
    }

    public JFrame getMainFrame() {
        return mainFrame;
    }

    public void setMainFrame(JFrame mainFrame) {
        this.mainFrame = mainFrame;
    }

}
