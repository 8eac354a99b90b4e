/*
 * Title bar whose text is rebuilt from two text keys each time either key is set, so the keys can
 * be set in any order.
 */
package ch.talterio.jfw.swing;

import ch.talterio.jfw.components.TextKeys;
import ch.talterio.jfw.components.TitleBar;

/**
 * The head of a dialog: its title and, after it, the category it works on (text keys).
 */
public class HeaderPanel extends TitleBar {

    private static final long serialVersionUID = 1L;

    private String titleKey;
    private String categoryKey;

    public void setTitleKey(String key) {
        titleKey = key;
        show(titleKey, categoryKey);
    }

    public void setCategoryKey(String key) {
        categoryKey = key;
        show(titleKey, categoryKey);
    }

    /**
     * A null title gives an empty start and a null category drops the suffix: keys T and C show
     * text(T) - text(C), and C alone shows " - " plus text(C).
     */
    private void show(String title, String category) {
        String text = title == null ? "" : TextKeys.text(title);
        setTitle(category == null ? text : text + " - " + TextKeys.text(category));
    }

}
