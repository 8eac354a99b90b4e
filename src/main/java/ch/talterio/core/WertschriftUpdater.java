/*
 * Applies SecurityRules to a position record; update is a static pass-through that adds no steps
 * of its own.
 */
package ch.talterio.core;

import ch.talterio.context.SecurityRules;

/**
 * The rules that keep a position's derived fields up to date, under the 002 name: hands on to
 * SecurityRules.
 */
public class WertschriftUpdater {

    public static void update(PositionModel record) {
        SecurityRules.apply(record);
    }

}
