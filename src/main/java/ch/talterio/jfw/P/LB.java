/*
 * Date field that completes a day and month typed without a year by adding a preset year before
 * parsing, and gives short names to binding, entering, editing and help.
 */
package ch.talterio.jfw.P;

import java.text.ParseException;

import ch.talterio.jastine.elements.Element;

/**
 * The date field (DateField, 006 NB) under the obfuscated name of 007 and 009: A binds it, Ą gives the
 * year a day and month entered without one takes, ㄅ enters the text, £ sets it editable.
 */
public class LB extends NB {

    private static final long serialVersionUID = 1L;

    /**
     * 0 until Ą sets it; while it is 0 or less, no entry is completed.
     */
    private int year;

    /** bind */
    public void A(Element model, String path) {
        bind(model, path);
    }

    /** The year of an entry such as 31.12 or 31.12.; none (0) as made. */
    public void Ą(int year) {
        this.year = year;
    }

    /** commitInput */
    public void ㄅ() {
        commitInput();
    }

    /** setEditable */
    public void £(boolean editable) {
        setEditable(editable);
    }

    @Override
    protected Object parse(String text, Element element) throws ParseException {
        // The check runs on the trimmed text, so '5.3' and ' 5.3. ' both qualify: '5.3' gets a dot
        // and then the year, while '5.3.' gets only the year. Text that doesn't match, such as one
        // that already has a year, goes on unchanged and untrimmed.
        if (year > 0 && text != null && text.trim().matches("\\d{1,2}\\.\\d{1,2}\\.?")) {
            String trimmed = text.trim();
            text = trimmed + (trimmed.endsWith(".") ? "" : ".") + year;
        }
        return super.parse(text, element);
    }

    /** setHelpHandler */
    public void A(ch.talterio.jastine.E.H handler) {
        setHelpHandler(handler);
    }

}
