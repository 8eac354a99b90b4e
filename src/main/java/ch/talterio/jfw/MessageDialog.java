package ch.talterio.jfw;

/**
 * MessageBox under the name of the position dialog's pages.
 */
public class MessageDialog extends MessageBox {
}
