package ch.talterio.jastine;

import ch.talterio.jastine.data.ResourceBundle;

/**
 * The code lists of the program under the name of the 002 panels: hands on to the list registry of
 * JastineContext.
 */
public class Locales {

    private static final Locales INSTANCE = new Locales();

    public static Locales getInstance() {
        return INSTANCE;
    }

    public ResourceBundle getResources() {
        return new ResourceBundle(JastineContext.getInstance().getListRegistry());
    }

    public ResourceBundle getBundle() {
        return getResources();
    }

}
