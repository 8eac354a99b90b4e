/*
 * Gives the 005 pages one facade over core.AppContext, looked up afresh on every call. Most
 * getters forward unchanged, and several values come under two names (getData and getModel,
 * getKursliste and getKurslistenReader, setKurslisteUnavailable and handleKurslisteUnavailable).
 * The nested Options, Position and Desktop objects are new on each request and hold no state;
 * their methods reach the context through the outer class's static context(). Only getBoolean,
 * isVermoegenArtSet and excludesSwitzerland add logic of their own, and getFieldHandler always
 * returns null.
 */
package ch.talterio.app;

import javax.swing.JFrame;

import ch.talterio.core.AppContext;
import ch.talterio.core.PositionModel;
import ch.talterio.jastine.elements.Element;
import ch.talterio.jastine.elements.Row;
import ch.talterio.kursliste.IKlKurslistenReader;

/**
 * The application context under the names of the 005 pages (income page, position details, tax
 * value form): hands on to core.AppContext.
 */
public class ApplicationContext {

    /**
     * The single shared instance; it has no fields, so every caller sees the same live core
     * context through it.
     */
    private static final ApplicationContext INSTANCE = new ApplicationContext();

    public static ApplicationContext getInstance() {
        return INSTANCE;
    }

    private static AppContext context() {
        return AppContext.getInstance();
    }

    public PositionModel getData() {
        return context().getPositionModel();
    }

    public PositionModel getModel() {
        return context().getPositionModel();
    }

    public Row getCurrentRow() {
        return context().getCurrentRow();
    }

    public boolean getBoolean(String path) {
        // Reads the field as a number and treats any non-zero value as true, e.g. 1 or 2 give true
        // and 0 gives false. The position model is dereferenced without a check, so one must be
        // open.
        return context().getPositionModel().getNumber(path) != 0;
    }

    public IKlKurslistenReader getKursliste() {
        return context().getKursliste();
    }

    public IKlKurslistenReader getKurslistenReader() {
        return context().getKursliste();
    }

    public void setKurslisteUnavailable() {
        // Both Kursliste reset methods do the same core reset; each page calls the name it knows.
        context().resetKursliste();
    }

    public void handleKurslisteUnavailable() {
        context().resetKursliste();
    }

    public JFrame getMainFrame() {
        return context().getMainFrame();
    }

    public int getFormType() {
        return context().getCategory();
    }

    public int getWertschriftArt() {
        return context().getSubType();
    }

    public int getWertart() {
        return context().getValueType();
    }

    /** The Kontoart of the position. */
    public int getSubtype() {
        // This "subtype" is the account type; the Wertschriftart from getSubType is what
        // getWertschriftArt returns.
        return context().getAccountType();
    }

    public int getCurrencyId() {
        return context().getCurrencyId();
    }

    public boolean isAusKursliste() {
        return context().isFromKursliste();
    }

    /** The Vermoegensart of the position is set (WV0_NVermoegenArt). */
    public boolean isVermoegenArtSet() {
        // A missing element and an element that is present but not defined both count as not set.
        Element element = context().getPositionModel().getElement("WV0_NVermoegenArt");
        return element != null && element.isDefined();
    }

    public boolean isReadonlyMode() {
        return context().isReadOnly();
    }

    public boolean isNewEntry() {
        return context().isNewEntry();
    }

    public boolean isLoading() {
        return context().isLoading();
    }

    public boolean isChangingPosition() {
        return context().isChangingPosition();
    }

    public boolean isEditing() {
        return context().isEditing();
    }

    public boolean isModified() {
        return context().isModified();
    }

    public void setModified(boolean modified) {
        context().setModified(modified);
    }

    public Options getOptions() {
        return new Options();
    }

    /** The options of the list under the names of the income page. */
    public static class Options {

        /** Bonus shares of the normal list are shown as scrip dividends. */
        public boolean isWahldividendeAktie() {
            return context().getSettings().isScripDividend();
        }

        public boolean isWahldividendeDA1() {
            return context().getSettings().isScripDividendDa1();
        }

    }

    public boolean isFreeEntry() {
        return context().isFreeEntry();
    }

    public boolean isTransaction() {
        return context().isTransaction();
    }

    public boolean isOriginal() {
        return context().isOriginal();
    }

    /** The countries of a DA-1 position (categories 5, 6: foreign withholding) leave out Switzerland. */
    public boolean excludesSwitzerland() {
        // The category is read twice from the context; e.g. category 5 or 6 gives true, category 4
        // gives false.
        return context().getCategory() == 5 || context().getCategory() == 6;
    }

    // === shell: the entry dialog registers for the changes of its change rows
    public void addChangesObserver(ch.talterio.securities.ui.ChangesObserver observer) {
        context().addChangesObserver(observer);
    }

    // === income: the help the fields of the income page get; the program has no help pages, so none
    public ch.talterio.jastine.data.FieldHandler getFieldHandler() {
        // Always null, so every caller must cope with having no field handler.
        return null;
    }

    // ==============================================================
    // === The position details page (WertschriftFormController)
    // ==============================================================

    public boolean isIbanRequired(int staat, int wertschriftArt, int kontoArt) {
        return context().isIbanRequired(staat, wertschriftArt, kontoArt);
    }

    public ch.talterio.jastine.model.HelpHandler getHelpHandler() {
        return context().getHelpHandler();
    }

    public Position getPosition() {
        return new Position();
    }

    /** What the program lets a position have: its default Vermoegensart, its editable fields. */
    public static class Position {

        public int getVermoegenArt() {
            return context().getDefaultVermoegenArt();
        }

        /** The share of the balance (Anteil in %) of accounts and shares in balances is entered. */
        public boolean hasAnteilGuthaben() {
            // The flag is read by its feature name from ch.talterio.wv.AppContext, not from the
            // core context the rest of this class uses.
            return ch.talterio.wv.AppContext.getInstance().isFeatureOn("featureIsAnteilProzentEditableOn");
        }

        /** The account or depot number of shares in balances is entered. */
        public boolean hasKontoNr() {
            return ch.talterio.wv.AppContext.getInstance().isFeatureOn("featureIsKontoDepotNrEditableOn");
        }

    }

    // ==============================================================
    // === The DA-1 tax-value form (WertschriftPanel)
    // ==============================================================

    /** The program's desktop: the main window. */
    public Desktop getDesktop() {
        return new Desktop();
    }

    /** The program's desktop under the name of the DA-1 tax-value form. */
    public static class Desktop {

        /** Makes the program's window the active one, before a hint is shown. */
        public void activate() {
            // The activation itself is done by the core context; this object only carries the name
            // the form calls.
            context().activateMainWindow();
        }

    }

}
