/*
 * Another shared singleton that gives the 005 dialog and its table rows the open position, the
 * settings and the position type; getInstance and instance return the same object. Each method
 * asks AppContext at call time and keeps no state. The four model getters all return the same
 * PositionModel, and the three flag tests read numeric fields of it, treating any non-zero value
 * as set.
 */
package ch.talterio.core;

import ch.talterio.kursliste.IKlKurslistenReader;

/**
 * The application context under the names of the 005 dialog and table rows (getInstance() and
 * instance()): hands on to AppContext.
 */
public class ApplicationContext {

    private static final ApplicationContext INSTANCE = new ApplicationContext();

    public static ApplicationContext getInstance() {
        return INSTANCE;
    }

    public static ApplicationContext instance() {
        return INSTANCE;
    }

    private static AppContext context() {
        return AppContext.getInstance();
    }

    public PositionModel getDataStore() {
        return context().getPositionModel();
    }

    public PositionModel getDataModel() {
        return context().getPositionModel();
    }

    public PositionModel getDocument() {
        return context().getPositionModel();
    }

    public PositionModel getEvaluator() {
        return context().getPositionModel();
    }

    public Settings getSettings() {
        return context().getSettings();
    }

    public int getToolType() {
        return context().getToolType();
    }

    public boolean isReadOnly() {
        return context().isReadOnly();
    }

    public boolean isLocked() {
        return context().isReadOnly();
    }

    public boolean isValidationDisabled() {
        // Negates the setting, so when the validation setting is absent or is anything but true,
        // validation counts as disabled and this returns true.
        return !context().getSettings().isValidationEnabled();
    }

    public IKlKurslistenReader getKurslisteService() {
        return context().getKursliste();
    }

    public int getSecurityType() {
        return context().getCategory();
    }

    public int getSubType() {
        return context().getSubType();
    }

    public int getValueType() {
        return context().getValueType();
    }

    public int getAccountType() {
        return context().getAccountType();
    }

    public int getCurrencyId() {
        return context().getCurrencyId();
    }

    /** Share changes are entered with the columns Bund A and Bund B. */
    public boolean isDetailed() {
        return context().getSettings().isChangesDetailed();
    }

    /**
     * The position was taken over from the prior year (WV0_BAusPerueb): its prior-year quantity is
     * read-only. (010 names the same test isPreviousYearLocked.)
     */
    public boolean isEditable() {
        // Reads the field as a number, and getNumber gives 0 for a missing element, so a row
        // without the field makes this return false.
        return context().getPositionModel().getNumber("WV0_BAusPerueb") != 0;
    }

    /** An e-tax statement was taken into the position (WV0_BESteuerAuszug). */
    public boolean isStatementIssued() {
        return context().getPositionModel().getNumber("WV0_BESteuerAuszug") != 0;
    }

    /** The e-tax statement of the position was revoked (WV0_BESteuerAuszugRevoked). */
    public boolean isRevoked() {
        // As in isStatementIssued, an empty or missing field reads as 0 and gives false.
        return context().getPositionModel().getNumber("WV0_BESteuerAuszugRevoked") != 0;
    }

    /** The Kursliste could not be read: it is opened anew on the next use. */
    public void reset() {
        context().resetKursliste();
    }

    public PositionInfo getPositionInfo() {
        return new PositionInfo();
    }

    /** The amounts of the position's kind under the name of the dialog's hint. */
    public static class PositionInfo {

        /** The limit of a Grabfonds account (Kontoart 8) up to which its tax value counts as 0; 0 for none. */
        public double getAmount() {
            // Read from the setting on every call; an absent setting gives 0, and text that is not
            // a number makes Double.parseDouble throw NumberFormatException.
            return context().getSettings().getTaxValueLimit();
        }

    }

    // ==============================================================
    // === The "Andere" tax-value form (SecurityTaxValuePanel)
    // ==============================================================

    /** The program's main window under the name of the "Andere" tax-value form. */
    public MainView getMainView() {
        // A new MainView on each call; it holds nothing, so any instance acts on the main window
        // as it is when prepareHint runs.
        return new MainView();
    }

    public static class MainView {

        /** Makes the program's window the active one, so that the hint shown next opens over it. */
        public void prepareHint() {
            context().activateMainWindow();
        }

    }

}
