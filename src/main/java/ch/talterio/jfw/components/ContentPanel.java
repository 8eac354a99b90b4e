/*
 * Declares a text field subclass that adds nothing beyond TextField's binding, formatting and
 * behaviour handling.
 */
package ch.talterio.jfw.components;

/**
 * The remarks field of the dialog's "Weiteres" tab: the text field under the name the dialog
 * base uses.
 */
public class ContentPanel extends TextField {

    private static final long serialVersionUID = 1L;

}
