package ch.talterio.jfw.data;

/**
 * An object of the data the program works on (a security, a position), as a context holds it.
 */
public interface DataObject {
}
