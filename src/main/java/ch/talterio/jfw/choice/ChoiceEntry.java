/*
 * A one-method contract for entries that give back the object they stand for.
 */
package ch.talterio.jfw.choice;

/**
 * An entry of a choice list (a country, a code): the object it stands for.
 */
public interface ChoiceEntry {

    Object getObject();

}
