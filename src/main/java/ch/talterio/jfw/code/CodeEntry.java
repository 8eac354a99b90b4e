/*
 * Holds one code table entry: the int code, the short text and the text are set once in the
 * constructor, kept in final fields and only read back through getters.
 */
package ch.talterio.jfw.code;

/**
 * One entry of a code table: its code, short text and text.
 */
public class CodeEntry {

    private final int code;
    private final String shortText;
    private final String text;

    public CodeEntry(int code, String shortText, String text) {
        this.code = code;
        this.shortText = shortText;
        this.text = text;
    }

    public int getCode() {
        return code;
    }

    public String getShortText() {
        return shortText;
    }

    public String getText() {
        return text;
    }

}
