/*
 * Runs the given Runnable as a BackgroundThread; the two-argument constructor also sets the
 * thread's name, and the one-argument constructor leaves the default name.
 */
package ch.talterio.jfw.thread;

import ch.talterio.jfw.concurrent.BackgroundThread;

/**
 * BackgroundThread under the name of the search dialog, with a name.
 */
public class WorkerThread extends BackgroundThread {

    public WorkerThread(Runnable runnable, String name) {
        super(runnable);
        setName(name);
    }

    // === The 003 tax-value controller
    public WorkerThread(Runnable runnable) {
        super(runnable);
    }

}
