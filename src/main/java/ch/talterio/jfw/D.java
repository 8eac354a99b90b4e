package ch.talterio.jfw;

/**
 * The application's end.
 */
public class D {

	/** Ends the application with the given exit status. */
	public static void H(int status) {
		System.exit(status);
	}
}
