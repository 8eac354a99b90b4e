/*
 * One call for each finished import step; no count is passed.
 */
package ch.talterio.estat.ui;

/**
 * Hears that one more step of an import is done.
 */
public interface ProgressListener {

    void advanceProgress();

}
