/*
 * A singleton subclass of Resources whose getHelpText is the inherited getString for the same key.
 */
package ch.talterio.jfw;

/**
 * Resources under the name of the 002 column headers: the help text of a header key is its text.
 */
public class HelpTexts extends Resources {

    private static final HelpTexts INSTANCE = new HelpTexts();

    public static HelpTexts getInstance() {
        return INSTANCE;
    }

    public String getHelpText(String key) {
        return getString(key);
    }

}
