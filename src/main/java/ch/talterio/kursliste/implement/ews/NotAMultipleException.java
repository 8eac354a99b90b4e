/*
 * A checked exception with only the default constructor, so it carries no message.
 */
package ch.talterio.kursliste.implement.ews;

/**
 * A quantity of the IUP calculation is no multiple of the nominal value.
 */
public class NotAMultipleException extends Exception {

    private static final long serialVersionUID = 1L;
}
