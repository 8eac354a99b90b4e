package ch.talterio.jfw.concurrent;

/**
 * A thread for work beside the user interface (a delayed hint, a lookup); it does not keep the
 * program running when the windows are closed.
 */
public class BackgroundThread extends Thread {

    public BackgroundThread(Runnable runnable) {
        super(runnable, "background");
        setDaemon(true);
    }

}
