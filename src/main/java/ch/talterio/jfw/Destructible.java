/*
 * A single no-argument hook; each widget decides what it releases.
 */
package ch.talterio.jfw;

/**
 * A widget that lets go of the model and listeners it holds when its form goes.
 */
public interface Destructible {

    void destruct();

}
