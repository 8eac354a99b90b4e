/*
 * Hands a position model unchanged to KurslisteBinder.bind through the single static method A.
 */
package ch.talterio.C;

import ch.talterio.app.KurslisteBinder;
import ch.talterio.core.PositionModel;

/**
 * The update of a position's codes after its identity changed (KurslisteBinder) under the
 * obfuscated name of 007 and 009.
 */
public class I {

    public static void A(PositionModel model) {
        KurslisteBinder.bind(model);
    }

}
