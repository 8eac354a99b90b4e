package ch.talterio.jfw;

/**
 * The texts (Texts) under the obfuscated names of 007 (伸) and 009 (伈): E and D fill in the
 * parameters of a text, Ņ, Ŋ, C, ķ and ļ give the text of a key.
 */
public class R {

    private static final R INSTANCE = new R();

    public static R 伸() {
        return INSTANCE;
    }

    public static R 伈() {
        return INSTANCE;
    }

    public String E(String key, Object[] params) {
        return Texts.getInstance().format(key, params);
    }

    public String D(String key, Object[] params) {
        return Texts.getInstance().format(key, params);
    }

    public String Ņ(String key) {
        return Texts.getInstance().get(key);
    }

    public String Ŋ(String key) {
        return Texts.getInstance().get(key);
    }

    public String C(String key) {
        return Texts.getInstance().get(key);
    }

    public String ķ(String key) {
        return Texts.getInstance().get(key);
    }

    public String ļ(String key) {
        return Texts.getInstance().get(key);
    }

}
