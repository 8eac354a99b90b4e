/*
 * Only hands the runnable to the BackgroundThread constructor and adds no behaviour of its own.
 */
package ch.talterio.jfw.A;

import ch.talterio.jfw.concurrent.BackgroundThread;

/**
 * The background thread of the forms (BackgroundThread) under the obfuscated name of 007 and 009.
 */
public class A extends BackgroundThread {

    public A(Runnable runnable) {
        super(runnable);
    }

}
