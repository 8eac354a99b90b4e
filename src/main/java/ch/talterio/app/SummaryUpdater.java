/*
 * Gives the 003 form controller its own name for KurslisteBinder.bind, which it calls unchanged
 * with the same model.
 */
package ch.talterio.app;

import ch.talterio.core.PositionModel;

/**
 * KurslisteBinder under the name of the 003 form controller: takes the country code and the short
 * name of the Wertschriftart into the position.
 */
public final class SummaryUpdater {

    private SummaryUpdater() {
    }

    public static void update(PositionModel model) {
        KurslisteBinder.bind(model);
    }

}
