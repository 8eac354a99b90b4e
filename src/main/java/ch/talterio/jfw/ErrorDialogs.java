package ch.talterio.jfw;

/**
 * MessageBox under the name of the 002 panels (showError with text keys).
 */
public class ErrorDialogs extends MessageBox {
}
