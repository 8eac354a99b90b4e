package ch.talterio.core;

import ch.talterio.search.ResultView;

/**
 * The application context under the names of the search dialog's layout: hands on to AppContext.
 */
public class ApplicationState {

    private static final ApplicationState INSTANCE = new ApplicationState();

    public static ApplicationState getInstance() {
        return INSTANCE;
    }

    /** Registers the open view of the search's result; app.ApplicationState.setResultView clears it. */
    public void addResultView(ResultView view) {
        AppContext.getInstance().setResultView(view);
    }

    public ch.talterio.app.TaxPeriod getTaxPeriod() {
        return ch.talterio.app.ApplicationState.getInstance().getPeriod();
    }

}
