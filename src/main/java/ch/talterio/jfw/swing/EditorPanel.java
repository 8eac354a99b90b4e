/*
 * Titled panel for the table pages; its only constructor requires a title and passes it to
 * form.FormPanel.
 */
package ch.talterio.jfw.swing;

/**
 * The titled panel of the table pages (form.FormPanel) under the name of 010's income page.
 */
public class EditorPanel extends ch.talterio.jfw.form.FormPanel {

    private static final long serialVersionUID = 1L;

    public EditorPanel(String title) {
        super(title);
    }

}
