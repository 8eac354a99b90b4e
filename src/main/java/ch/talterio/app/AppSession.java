package ch.talterio.app;

import ch.talterio.core.AppContext;
import ch.talterio.core.PositionModel;

/**
 * The session of the position entry dialog under the name of the 002 tax-value panel: hands on to
 * core.AppContext.
 */
public class AppSession {

    private static final AppSession INSTANCE = new AppSession();

    public static AppSession getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return new Context();
    }

    /** The tax model of the open position. */
    public static class Context {

        /** Builds the fields of the open position that nothing has read yet. */
        public void update() {
            PositionModel model = AppContext.getInstance().getPositionModel();
            if (model != null) {
                model.normalizeData();
            }
        }

    }

}
