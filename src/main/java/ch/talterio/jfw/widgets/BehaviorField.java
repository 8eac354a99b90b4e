/*
 * Declares a single method that sets a behaviour given as an int.
 */
package ch.talterio.jfw.widgets;

/**
 * A widget of the 002 table cells that takes the behaviours of jfw.components.Behavior.
 */
public interface BehaviorField {

    void setBehavior(int behavior);

}
