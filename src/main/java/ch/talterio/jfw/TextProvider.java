/*
 * Gives one shared instance whose methods all hand on to Texts. getText, getLabel and getToolTip
 * are the same lookup and return the key when it has no text; getFormattedLabel fills in
 * parameters through Texts.format.
 */
package ch.talterio.jfw;

/**
 * Texts under the names of the fields' labels and tool tips.
 */
public class TextProvider {

    private static final TextProvider INSTANCE = new TextProvider();

    public static TextProvider getInstance() {
        return INSTANCE;
    }

    public String getText(String key) {
        return Texts.getInstance().get(key);
    }

    public String getLabel(String key) {
        return Texts.getInstance().get(key);
    }

    public String getToolTip(String key) {
        return Texts.getInstance().get(key);
    }

    public String getFormattedLabel(String key, String[] params) {
        return Texts.getInstance().format(key, params);
    }

}
