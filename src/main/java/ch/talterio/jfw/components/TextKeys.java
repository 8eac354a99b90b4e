package ch.talterio.jfw.components;

import ch.talterio.jfw.Texts;

/**
 * The widgets take text keys ("_Veraenderungen.Differenz") where they take a text: a key starts
 * with "_" and is replaced by its text; anything else is shown as it is.
 */
public final class TextKeys {

    private TextKeys() {
    }

    public static String text(String keyOrText) {
        if (keyOrText == null || !keyOrText.startsWith("_")) {
            return keyOrText;
        }
        return Texts.getInstance().get(keyOrText);
    }

}
