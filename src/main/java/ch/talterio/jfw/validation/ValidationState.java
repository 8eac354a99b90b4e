package ch.talterio.jfw.validation;

import java.awt.Component;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The input fields that hold an input the model did not take (a text that is no number or
 * date, a value the field's check rejected). A dialog may not be closed with OK while one of
 * them is shown.
 */
public class ValidationState {

    private static final Map<Component, Boolean> INVALID =
            Collections.synchronizedMap(new WeakHashMap<Component, Boolean>());

    /** Marks the field as holding a rejected input, or as valid again. */
    public static void setInvalid(Component field, boolean invalid) {
        if (invalid) {
            INVALID.put(field, Boolean.TRUE);
        } else {
            INVALID.remove(field);
        }
    }

    /** Whether the field holds a rejected input. */
    public static boolean isInvalid(Component field) {
        return INVALID.containsKey(field);
    }

    /** True while a shown field holds a rejected input. */
    public static boolean hasErrors() {
        synchronized (INVALID) {
            for (Component field : INVALID.keySet()) {
                if (field.isShowing()) {
                    return true;
                }
            }
        }
        return false;
    }

}
