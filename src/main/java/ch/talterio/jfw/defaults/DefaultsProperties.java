package ch.talterio.jfw.defaults;

import java.util.Properties;

/**
 * A settings file of defaults, loaded once by its subclass (loadDefaults, which reads the file
 * next to the subclass); a system property of the same name wins over the file.
 */
public abstract class DefaultsProperties extends Properties {

    private static final long serialVersionUID = 1L;

    protected DefaultsProperties() {
        loadDefaults();
    }

    /** Reads the settings file of the subclass. */
    protected abstract void loadDefaults();

    /** Drops every value. */
    public void clearDefaults() {
        clear();
    }

    @Override
    public String getProperty(String key) {
        return System.getProperty(key, super.getProperty(key));
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getProperty(key));
    }

    public void setBoolean(String key, boolean value) {
        setProperty(key, String.valueOf(value));
    }
}
