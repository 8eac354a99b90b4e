/*
 * Gives the eStA importers one shared context. Tables, Kursliste and tax year come from
 * core.AppContext, while the row being filled is state kept here. setRow must run before
 * setCategory, getCategory or the import-mode pair, which write and read WV0_NKategorie on that
 * row. Each setRow replaces the row for all later calls.
 */
package ch.talterio.common;

import java.util.Calendar;

import ch.talterio.jastine.model.CharacterTable;
import ch.talterio.kursliste.IKlKurslistenReader;

/**
 * The application context under the name the eStA importers use: hands on to core.AppContext
 * (the securities tables, the Kursliste, the period, the configuration of the import).
 */
public class AppContext {

    private static final AppContext INSTANCE = new AppContext();

    /** The row the importer fills (RowHelper gives its view); its category is set through the context. */
    private ch.talterio.jastine.elements.Row row;

    public static AppContext getInstance() {
        return INSTANCE;
    }

    private static ch.talterio.core.AppContext context() {
        return ch.talterio.core.AppContext.getInstance();
    }

    /** The securities table of the normal list (false) or of the DA-1 list (true). */
    public CharacterTable getTable(boolean da1) {
        return context().getSecurityTable(da1);
    }

    public IKlKurslistenReader getKursliste() {
        return context().getKursliste();
    }

    public AppConfig getConfig() {
        return AppConfig.getInstance();
    }

    public Period getSettings() {
        return new Period();
    }

    /** The row the importer fills from now on. */
    public void setRow(ch.talterio.jastine.elements.Row row) {
        this.row = row;
    }

    /** The category of the account or expense row the importer fills: 4 in the list, 6 in the DA-1 list (setCategory). */
    public void setImportMode(int importMode) {
        // Import mode and category are one and the same field, e.g. 4 for the normal list or 6 for
        // the DA-1 list.
        setCategory(importMode);
    }

    public int getImportMode() {
        return getCategory();
    }

    /** The category (2 to 6) of the row the importer fills: its WV0_NKategorie. */
    public void setCategory(int category) {
        // Before setRow the row is null and this throws NullPointerException.
        row.getChildElement("WV0_NKategorie").setValue(category);
    }

    public int getCategory() {
        // The stored number is cast to int, so any fraction is dropped.
        return (int) row.getChildNumber("WV0_NKategorie");
    }

    /** The tax period as the importers read it. */
    public static class Period {

        /** The reference day of the period: 31 December of the tax year. */
        public Calendar getDate() {
            Calendar date = Calendar.getInstance();
            // clear() drops the current time fields, so for tax year 2023 the result is 31
            // December 2023 at midnight.
            date.clear();
            date.set(context().getTaxYear(), Calendar.DECEMBER, 31);
            return date;
        }

        /** The Vermoegensart of an imported position. */
        public double getAssetValue() {
            // The int asset kind is widened to double; a missing setting gives 1.0.
            return AppConfig.getInstance().getAssetKind();
        }

    }

}
