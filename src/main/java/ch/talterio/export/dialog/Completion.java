/*
 * Callback contract with a single no-argument complete() method, nothing else.
 */
package ch.talterio.export.dialog;

public interface Completion {
	
	void complete();
}
