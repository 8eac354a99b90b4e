/*
 * Gives one shared instance whose single method looks a key up in Texts; a key without a text
 * comes back as itself.
 */
package ch.talterio.jfw;

/**
 * Texts under the names of the search and the expenses import: hands on to Texts.
 */
public class TextResources {

    private static final TextResources INSTANCE = new TextResources();

    public static TextResources getInstance() {
        return INSTANCE;
    }

    public String getText(String key) {
        return Texts.getInstance().get(key);
    }

}
