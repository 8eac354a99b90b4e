/*
 * A field that takes a new value and an int of flags.
 */
package ch.talterio.jastine.fields;

/**
 * A field whose value and flags can be set.
 */
public interface ValueField extends Field {

    void setValue(Object value);

    void setFlags(int flags);

}
