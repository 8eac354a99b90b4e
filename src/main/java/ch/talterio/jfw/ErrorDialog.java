/*
 * A static-only holder that cannot be instantiated; show hands both texts to MessageBox.showError.
 */
package ch.talterio.jfw;

/**
 * The error message (MessageBox.showError) under the name of the 003 tax-value controller.
 */
public final class ErrorDialog {

    private ErrorDialog() {
    }

    public static void show(String title, String message) {
        MessageBox.showError(title, message);
    }

}
