/*
 * Adds showOptionDialog, which passes every argument unchanged to MessageBox.showOptions and
 * returns its answer index.
 */
package ch.talterio.jfw;

/**
 * MessageBox under the name of the search dialog and the Kursliste reader.
 */
public class Dialogs extends MessageBox {

    public static int showOptionDialog(String title, String message, int messageType, int optionType,
            Object[] options, Object initial) {
        return showOptions(title, message, messageType, optionType, options, initial);
    }

}
