package ch.talterio.jastine.K;

/**
 * A message of the tax model: a text key and the values put into the text.
 */
public class C {

    private final String key;

    private final Object[] params;

    public C(String key, Object[] params) {
        this.key = key;
        this.params = params;
    }

    public String getKey() {
        return key;
    }

    /** The values as texts. */
    public String[] getParams() {
        if (params == null) {
            return null;
        }
        String[] texts = new String[params.length];
        for (int i = 0; i < params.length; i++) {
            texts[i] = String.valueOf(params[i]);
        }
        return texts;
    }

}
