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

    private int importMode;

    private int category;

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

    /** The kind of import the rows are written by (4 an eStA account or expense, 6 one by hand). */
    public void setImportMode(int importMode) {
        this.importMode = importMode;
    }

    public int getImportMode() {
        return importMode;
    }

    /** The category (2 to 6) of the security the builder fills. */
    public void setCategory(int category) {
        this.category = category;
    }

    public int getCategory() {
        return category;
    }

    /** The tax period as the importers read it. */
    public static class Period {

        /** The reference day of the period: 31 December of the tax year. */
        public Calendar getDate() {
            Calendar date = Calendar.getInstance();
            date.clear();
            date.set(context().getTaxYear(), Calendar.DECEMBER, 31);
            return date;
        }

        /** The Vermoegensart of an imported position. */
        public double getAssetValue() {
            return AppConfig.getInstance().getAssetKind();
        }

    }

}
