/*
 * A static entry point that passes the position model to KurslisteBinder.bind and holds no state
 * of its own.
 */
package ch.talterio.context;

import ch.talterio.app.KurslisteBinder;
import ch.talterio.core.PositionModel;

/**
 * KurslisteBinder under the name the 003 security page calls it by.
 */
public final class SecurityRules {

    private SecurityRules() {
    }

    public static void apply(PositionModel model) {
        KurslisteBinder.bind(model);
    }

}
