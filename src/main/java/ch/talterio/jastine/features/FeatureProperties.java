/*
 * Feature flags held as Properties, filled by the subclass's loadDefaults while the object is
 * being built; isOn reads one flag as yes or no.
 */
package ch.talterio.jastine.features;

import java.util.Properties;

/**
 * A file of feature flags (key=true|false, or a text), loaded once by its subclass: the
 * constructor calls loadDefaults, which reads the file with load(InputStream).
 */
public abstract class FeatureProperties extends Properties {

    private static final long serialVersionUID = 1L;

    protected FeatureProperties() {
        loadDefaults();
    }

    /** Reads the feature file of the subclass. */
    protected abstract void loadDefaults();

    /** Drops every flag. */
    public void clearDefaults() {
        clear();
    }

    /** Whether the flag is on ("true"). */
    public boolean isOn(String key) {
        // Only "true", in any letter case, counts as on; a missing key or any other text counts as
        // off.
        return Boolean.parseBoolean(getProperty(key));
    }

}
