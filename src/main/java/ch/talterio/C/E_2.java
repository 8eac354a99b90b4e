/*
 * Forwards getters and a few actions to several context singletons under short names. context()
 * reaches core.AppContext, dialog() reaches ch.talterio.app.ApplicationContext and page() reaches
 * ch.talterio.common.ApplicationContext, while SettingsView also reads ch.talterio.app.AppContext.
 * Each call looks its singleton up again, so only the position record is cached here. The single
 * instance comes from M(), each SettingsView comes from G(), and e() keeps its record across calls
 * until the current row changes.
 */
package ch.talterio.C;

import ch.talterio.core.AppContext;
import ch.talterio.core.Settings;
import ch.talterio.jfw.N.A.A;

/**
 * The application context (core.AppContext) under the obfuscated names of 011_B: M() the context,
 * G() the settings of the tax period, E() isVermoegenArtVisible, H() isKursRefresh, ¥()
 * getSourceType.
 */
public class E_2 {

    /**
     * Created eagerly when the class loads, so M() never returns null and every caller shares the
     * record cache below.
     */
    private static final E_2 instance = new E_2();

    public static E_2 M() {
        return instance;
    }

    private static AppContext context() {
        return AppContext.getInstance();
    }

    /**
     * Each call wraps the settings object that is current at that moment. A view a caller keeps
     * holds on to that object even if the context later holds another one.
     */
    public SettingsView G() {
        return new SettingsView(context().getSettings());
    }

    public boolean E() {
        return context().isVermoegenArtVisible();
    }

    public boolean H() {
        return context().isKursRefresh();
    }

    public int ¥() {
        return context().getSourceType();
    }

    /**
     * Settings under the obfuscated names of 011_B: q() getYear, u() getToday, p() getPeriodStart,
     * g() getTaxValueLimit, P() isSourceRestricted, K() isScripDividend, S() isScripDividendDa1.
     */
    public static class SettingsView {

        private final Settings settings;

        /**
         * Package-private, so views are made only by code in ch.talterio.C, such as G().
         */
        SettingsView(Settings settings) {
            this.settings = settings;
        }

        public int q() {
            return settings.getYear();
        }

        public A u() {
            return A.of(settings.getToday());
        }

        public A p() {
            return A.of(settings.getPeriodStart());
        }

        public double g() {
            return settings.getTaxValueLimit();
        }

        public boolean P() {
            return settings.isSourceRestricted();
        }

        public boolean K() {
            return settings.isScripDividend();
        }

        public boolean S() {
            return settings.isScripDividendDa1();
        }

        // The names of 007 and 009.

        /** The Vermoegensart of a new position (getDefaultVermoegenArt). */
        public int e() {
            // e(), ___2() and G() skip the wrapped settings and read the current position of
            // ch.talterio.app.ApplicationContext. Their answer therefore follows that position,
            // not the moment the view was made.
            return ch.talterio.app.ApplicationContext.getInstance().getPosition().getVermoegenArt();
        }

        /** The share of a balance is entered (hasAnteilGuthaben). */
        public boolean ___2() {
            return ch.talterio.app.ApplicationContext.getInstance().getPosition().hasAnteilGuthaben();
        }

        /** The account or depot number of a share in balances is entered (hasKontoNr). */
        public boolean G() {
            return ch.talterio.app.ApplicationContext.getInstance().getPosition().hasKontoNr();
        }

        /** isKontoNrFromBezeichnung */
        public boolean O() {
            // O(), N() and H() read a third source, the settings of
            // ch.talterio.common.ApplicationContext, again not the wrapped object.
            return ch.talterio.common.ApplicationContext.getInstance().getSettings().isKontoNrFromBezeichnung();
        }

        /** isAufwendungenHidden */
        public boolean N() {
            return ch.talterio.common.ApplicationContext.getInstance().getSettings().isAufwendungenHidden();
        }

        /** Interest on savings capital is asked for (isSavingsEnabled, 006). */
        public boolean C() {
            // Reads yet another context, ch.talterio.app.AppContext. Panel G's interest row and
            // its hover handler both come here.
            return ch.talterio.app.AppContext.instance().getSettings().isSavingsEnabled();
        }

        /** isSavingsEnabled, asked again before the savings hint shows (006). */
        public boolean v() {
            // Delegates to C(), so the two always agree. E_2.v() is a different method that
            // reports isLoading.
            return C();
        }

        /** isMitarbeiterTitelEnabled */
        public boolean H() {
            return ch.talterio.common.ApplicationContext.getInstance().getSettings().isMitarbeiterTitelEnabled();
        }

    }


    // The names of 007 and 009 (the position entry dialog).

    /** getCategory: the form type of the position (2 shares, 3 bonds, 4 other, 5/6 DA-1). */
    public int h() {
        return context().getCategory();
    }

    private static ch.talterio.app.ApplicationContext dialog() {
        return ch.talterio.app.ApplicationContext.getInstance();
    }

    /**
     * The cached wrapper for the current row; it is read and replaced only inside the synchronized
     * e().
     */
    private ch.talterio.jastine.E.CA record;

    /** The position the dialog edits (getModel), as the record of 006, 007 and 009. */
    public synchronized ch.talterio.jastine.E.CA e() {
        ch.talterio.jastine.elements.Row row = context().getCurrentRow();
        // A null row returns null but leaves the old record cached, so coming back to that same
        // row object reuses it.
        if (row == null) {
            return null;
        }
        // Rows are compared by identity. The same row object gives back the same record, while
        // another object, even an equal one, gets a new record.
        if (record == null || record.getRow() != row) {
            record = new ch.talterio.jastine.E.CA(row);
        }
        return record;
    }

    /** getKurslistenReader */
    public ch.talterio.kursliste.IKlKurslistenReader b() {
        return dialog().getKurslistenReader();
    }

    /** handleKurslisteUnavailable */
    public void t() {
        dialog().handleKurslisteUnavailable();
    }

    /** getCurrencyId (009) */
    public int T() {
        // Like h() and o(), this reads core.AppContext; the other dialog getters go to
        // ch.talterio.app.ApplicationContext.
        return context().getCurrencyId();
    }

    /** isNewEntry */
    public boolean x() {
        return dialog().isNewEntry();
    }

    /** isModified */
    public boolean D() {
        return dialog().isModified();
    }

    /** setModified */
    public void C(boolean modified) {
        dialog().setModified(modified);
    }

    /** isTransaction */
    public boolean B() {
        return dialog().isTransaction();
    }

    /** isFreeEntry */
    public boolean Q() {
        return dialog().isFreeEntry();
    }

    /** isVermoegenArtSet */
    public boolean F() {
        return dialog().isVermoegenArtSet();
    }

    /** excludesSwitzerland */
    public boolean n() {
        return dialog().excludesSwitzerland();
    }

    /** getWertschriftArt */
    public int A() {
        return dialog().getWertschriftArt();
    }

    /** isIbanRequired */
    public boolean A(int staat, int art, int kontoArt) {
        return dialog().isIbanRequired(staat, art, kontoArt);
    }

    /** getHelpHandler */
    public ch.talterio.jastine.E.H ¢() {
        return ch.talterio.jastine.E.H.of(dialog().getHelpHandler());
    }

    private static ch.talterio.common.ApplicationContext page() {
        return ch.talterio.common.ApplicationContext.getInstance();
    }

    /** getWertart: 1 percent, 2 per piece */
    public int w() {
        return page().getWertart();
    }

    /** isLoading */
    public boolean v() {
        // This is not SettingsView.v(): on E_2 itself, v() reports whether the page is loading.
        return page().isLoading();
    }

    /** getFormContext */
    public Object f() {
        return page().getFormContext();
    }

    // The names of 009's income page.

    /** isChangingPosition */
    public boolean V() {
        return dialog().isChangingPosition();
    }

    /** getMainFrame */
    public java.awt.Window z() {
        return dialog().getMainFrame();
    }

    /** getCurrentRow: the row of the position; null while none is open */
    public ch.talterio.jastine.E.g o() {
        // Reads the same current row as e() but hands it back as it is, without building or
        // caching a record.
        return context().getCurrentRow();
    }

    /** getBoolean: the yes/no value of the path */
    public boolean B(String path) {
        return page().getBoolean(path);
    }

    /** addChangesObserver: the entry dialog of 007 hears of its change rows and its icon. */
    public void A(ch.talterio.E.D_2 dialog) {
        // Here dialog() is the static helper and the bare dialog is the parameter. Java keeps
        // method and variable names apart, so the call registers the given object.
        dialog().addChangesObserver(dialog);
    }

}
