/*
 * A lazily created singleton that holds an ordered list of settings files; getBoolean parses
 * whatever getString finds.
 */
package ch.talterio.jfw;

import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The settings of the framework: a key is read from the settings files the program hands in
 * (its defaults and feature files, the first that has the key wins); a system property of the
 * same name wins over them all.
 */
public class JfwSettings {

    private static JfwSettings instance;

    private final List<Properties> files = new CopyOnWriteArrayList<Properties>();

    /**
     * Synchronized so that two threads asking at once share one instance.
     */
    public static synchronized JfwSettings getInstance() {
        if (instance == null) {
            instance = new JfwSettings();
        }
        return instance;
    }

    /** Adds a settings file after the ones already there. */
    public void addSettings(Properties file) {
        // contains compares with equals, so the same or an equal Properties added again is skipped
        // and keeps its first place.
        if (!files.contains(file)) {
            files.add(file);
        }
    }

    /** The value of the key; null when no file has it. */
    public String getString(String key) {
        String value = System.getProperty(key);
        // Stops at the first non-null value: files A then B that both hold the key give A's value,
        // unless a system property is set.
        for (int i = 0; value == null && i < files.size(); i++) {
            value = files.get(i).getProperty(key);
        }
        return value;
    }

    /** Whether the key is on ("true"); false when no file has it. */
    public boolean getBoolean(String key) {
        // Case is ignored, so TRUE counts as on; any other text, or null, is off.
        return Boolean.parseBoolean(getString(key));
    }

}
